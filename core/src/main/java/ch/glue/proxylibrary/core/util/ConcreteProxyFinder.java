/*
 * Finds the proxy host and port to use for a target URI under the configured mode, returning a
 * list that may be empty. Manual mode reads host, port and exclusions from the config adapter;
 * system, automatic and PAC modes ask the proxy search library's selectors and keep only results
 * with socket addresses.
 */
package ch.glue.proxylibrary.core.util;

import ch.glue.proxylibrary.core.enums.LogLevel;
import ch.glue.proxylibrary.core.integration.*;
import com.github.markusbernhardt.proxy.ProxySearch;
import com.github.markusbernhardt.proxy.search.wpad.WpadProxySearchStrategy;
import com.github.markusbernhardt.proxy.selector.pac.*;
import com.github.markusbernhardt.proxy.util.ProxyException;
import com.google.common.base.Strings;
import com.google.common.net.HostAndPort;
import com.google.common.primitives.Ints;

import java.net.*;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class ConcreteProxyFinder {

	/**
	 * Needs Bootstrapper initialized; NO_PROXY and any other mode not listed return an empty list.
	 */
	public static List<HostAndPort> getProxyHostAndPortForURI(URI targetUri){
		ConfigAdapter config = Bootstrapper.getConfigAdapterImpl();
		List<HostAndPort> proxies = new ArrayList<>();
		switch (config.getProxyConfigurationKind()) {
			case MANUAL_PROXY:
				addManualProxy(config, targetUri, proxies);
				break;
			case SYSTEM_PROXY:
				// A null selector is treated by addProxies as yielding no proxies.
				addProxies(ProxySearch.getDefaultProxySearch().getProxySelector(), targetUri, proxies);
				break;
			case AUTO_PROXY:
				try {
					addProxies(new WpadProxySearchStrategy().getProxySelector(), targetUri, proxies);
				} catch (ProxyException e) {
					// A failed WPAD lookup is only logged, leaving the list empty.
					Bootstrapper.getLogAdapterImpl().log(ConcreteProxyFinder.class, LogLevel.WARNING, e.getMessage(), e);
				}
				break;
			case PAC_PROXY:
				addProxies(new PacProxySelector(new UrlPacScriptSource(config.getPacURI())), targetUri, proxies);
				break;
			default:
				break;
		}
		return proxies;
	}

	private static void addProxies(ProxySelector selector, URI targetUri, List<HostAndPort> proxies) {
		// Entries without a socket address, such as direct connections, are skipped and add
		// nothing.
		for (Proxy proxy : selector == null ? List.<Proxy>of() : selector.select(targetUri)) {
			if (proxy.address() instanceof InetSocketAddress address) {
				proxies.add(HostAndPort.fromParts(address.getHostString(), address.getPort()));
			}
		}
	}

	private static void addManualProxy(ConfigAdapter config, URI targetUri, List<HostAndPort> proxies) {
		// Only the scheme https picks the SSL settings; any other scheme, including null, uses the
		// HTTP ones.
		boolean ssl = "https".equalsIgnoreCase(targetUri.getScheme());
		String host = ssl ? config.getSslProxyHost() : config.getHttpProxyHost();
		if (Strings.isNullOrEmpty(host) || isExcluded(targetUri.getHost(), config.getProxyExclusionValue())) {
			return;
		}
		// Ints.tryParse returns null for empty, non-numeric or out-of-int-range text, e.g. "80a"
		// or an empty string, which leads to the warning below.
		Integer port = Ints.tryParse(Strings.nullToEmpty(ssl ? config.getSslProxyPort() : config.getHttpProxyPort()));
		if (port == null) {
			LanguageAdapter text = Bootstrapper.getLanguageAdapterImpl();
			Bootstrapper.getLogAdapterImpl().log(ConcreteProxyFinder.class, LogLevel.WARNING, ssl ? text.getTextForInvalidSslPort() : text.getTextForInvalidHttpPort());
			return;
		}
		proxies.add(HostAndPort.fromParts(host, port));
	}

	private static boolean isExcluded(String targetHost, String exclusions) {
		// Entries are split on commas, semicolons or whitespace, so "localhost, *.intra" gives two
		// entries; leading separators give an empty first entry, which is skipped.
		for (String entry : Strings.nullToEmpty(exclusions).split("[,;\\s]+")) {
			// Each entry is taken literally except that * becomes .*, and must match the whole
			// host ignoring case: "*.intra" matches "srv.INTRA" but not "intra". A null target
			// host is never excluded.
			if (!entry.isEmpty() && targetHost != null && targetHost.matches("(?i)" + Pattern.quote(entry).replace("*", "\\E.*\\Q"))) {
				return true;
			}
		}
		return false;
	}

}
