package ch.glue.proxylibrary.core.system;

import ch.glue.proxylibrary.core.enums.ProxyConfigurationKind;
import ch.glue.proxylibrary.core.integration.ConfigAdapter;
import ch.glue.proxylibrary.core.integration.LanguageAdapter;
import ch.glue.proxylibrary.core.integration.LogAdapter;
import ch.glue.proxylibrary.core.util.Bootstrapper;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.Mockito.*;

class ProxySettingTest {

	private static final String[] PROPERTIES = {"http.proxyHost", "http.proxyPort", "https.proxyHost", "https.proxyPort"};

	private final ConfigAdapter config = mock(ConfigAdapter.class);

	@BeforeEach
	void setUp() {
		Bootstrapper.initialize(mock(LogAdapter.class), config, mock(LanguageAdapter.class));
		when(config.getHttpProxyHost()).thenReturn("proxy");
		when(config.getHttpProxyPort()).thenReturn("8080");
		when(config.getSslProxyHost()).thenReturn("sslproxy");
		when(config.getSslProxyPort()).thenReturn("8443");
	}

	@AfterEach
	void clearProperties() {
		for (String property : PROPERTIES) {
			System.clearProperty(property);
		}
	}

	@Test
	void manualConfigurationSetsHttpAndHttpsProxy() {
		when(config.getProxyConfigurationKind()).thenReturn(ProxyConfigurationKind.MANUAL_PROXY);
		ProxySetting.setupProxy();
		assertEquals("proxy", System.getProperty("http.proxyHost"));
		assertEquals("8080", System.getProperty("http.proxyPort"));
		assertEquals("sslproxy", System.getProperty("https.proxyHost"));
		assertEquals("8443", System.getProperty("https.proxyPort"));
	}

	@Test
	void noProxySetsNothing() {
		when(config.getProxyConfigurationKind()).thenReturn(ProxyConfigurationKind.NO_PROXY);
		ProxySetting.setupProxy();
		for (String property : PROPERTIES) {
			assertNull(System.getProperty(property));
		}
	}
}
