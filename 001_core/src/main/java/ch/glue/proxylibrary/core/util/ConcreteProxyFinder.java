package ch.glue.proxylibrary.core.util;

import com.google.common.net.HostAndPort;

import java.net.URI;
import java.util.List;

public class ConcreteProxyFinder {

	public static List<HostAndPort> getProxyHostAndPortForURI(URI targetUri){
		return null;
	}

}
