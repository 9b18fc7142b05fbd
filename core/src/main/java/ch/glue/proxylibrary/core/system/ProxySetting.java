/*
 * Applies the stored proxy configuration to the JVM-wide proxy system properties, which the
 * standard java.net HTTP and HTTPS connections read.
 */
package ch.glue.proxylibrary.core.system;

import ch.glue.proxylibrary.core.integration.ConfigAdapter;
import ch.glue.proxylibrary.core.util.Bootstrapper;

public class ProxySetting {

	/**
	 * Needs Bootstrapper.initialize to have run first, since the config adapter is read from its
	 * static field.
	 */
	public static void setupProxy() {
		ConfigAdapter configAdapter = Bootstrapper.getConfigAdapterImpl();

		switch (configAdapter.getProxyConfigurationKind()) {
			case NO_PROXY:
				// do not set any proxy
				break;
			case MANUAL_PROXY:
				// HTTP
				if (configAdapter.getHttpProxyHost()!=null && !configAdapter.getHttpProxyHost().isEmpty()) {
					System.setProperty("http.proxyHost", configAdapter.getHttpProxyHost());
					// Only the host is checked; the port is passed on exactly as the adapter
					// returns it.
					System.setProperty("http.proxyPort", configAdapter.getHttpProxyPort());
				}
				// HTTPS (SSL)
				if (configAdapter.getSslProxyHost()!=null && !configAdapter.getSslProxyHost().isEmpty()) {
					System.setProperty("https.proxyHost", configAdapter.getSslProxyHost());
					System.setProperty("https.proxyPort", configAdapter.getSslProxyPort());
				}
				break;
			// SYSTEM_PROXY, AUTO_PROXY and PAC_PROXY set no properties here.
			default:
				// guess that the system proxy settings are correct
				break;
		}
	}
}
