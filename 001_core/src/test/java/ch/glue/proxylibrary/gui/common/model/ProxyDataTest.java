package ch.glue.proxylibrary.gui.common.model;

import ch.glue.proxylibrary.core.enums.ProxyConfigurationKind;
import ch.glue.proxylibrary.core.integration.ConfigAdapter;
import ch.glue.proxylibrary.core.integration.LanguageAdapter;
import ch.glue.proxylibrary.core.integration.LogAdapter;
import ch.glue.proxylibrary.core.integration.MessageBoxAdapter;
import ch.glue.proxylibrary.core.util.Bootstrapper;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import static com.google.common.base.Strings.nullToEmpty;
import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.Mockito.*;

class ProxyDataTest {

	private final ConfigAdapter config = mock(ConfigAdapter.class);
	private final MessageBoxAdapter messageBox = mock(MessageBoxAdapter.class);

	@BeforeEach
	void setUp() {
		// every text is its method's name; the format texts take their value behind a space
		LanguageAdapter text = mock(LanguageAdapter.class, invocation -> invocation.getMethod().getName() + (invocation.getMethod().getName().contains("Format") ? " %s" : ""));
		Bootstrapper.initialize(mock(LogAdapter.class), config, text);
		when(config.getProxyConfigurationKind()).thenReturn(ProxyConfigurationKind.NO_PROXY);
		when(config.getIsConfigEditable()).thenReturn(true);
	}

	@ParameterizedTest
	@CsvSource({
			"PAC_PROXY,,,,,,getTextForConfigErrorProxyMissingPacScript",
			"MANUAL_PROXY,,,,,,getTextForConfigurationErrorAllFieldsEmptyMessage",
			"MANUAL_PROXY,proxy,,,,,getTextFormatForConfigErrorProxyEmptyTextfield getLabelForHttpProxyPort",
			"MANUAL_PROXY,proxy,80,,443,,getTextFormatForConfigErrorProxyEmptyTextfield getLabelForSslProxyHost",
			"MANUAL_PROXY,bad_host!,80,,,,getTextFormatForConfigErrorProxyInvalidHost bad_host!",
			"MANUAL_PROXY,proxy,80,10.0.0.1,65536,,getTextFormatForConfigErrorProxyInvalidPort 65536",
			"MANUAL_PROXY,proxy,80,,,*.local bad/host,getTextFormatForConfigErrorProxyInvalidHost bad/hostgetTextForConfigErrorProxyInvalidHostExclusionSupplement"
	})
	void brokenRuleWarnsAndWritesNothing(ProxyConfigurationKind kind, String httpHost, String httpPort, String sslHost, String sslPort, String exclusion, String warning) {
		ProxyData model = new ProxyData();
		model.setProxyConfigurationKind(kind);
		model.setHttpProxyHost(nullToEmpty(httpHost));
		model.setHttpProxyPort(nullToEmpty(httpPort));
		model.setSslProxyHost(nullToEmpty(sslHost));
		model.setSslProxyPort(nullToEmpty(sslPort));
		model.setProxyExclusion(nullToEmpty(exclusion));
		assertFalse(model.save(messageBox));
		verify(messageBox).warning("getTextForConfigurationWarningMessageTitle", warning);
		verify(config, never()).setProxyConfigurationKind(any());
		verify(config, never()).setHttpProxyHost(any());
	}

	@Test
	void validManualConfigurationWritesChangedValuesWithFormattedExclusions() {
		when(config.getHttpProxyPort()).thenReturn("8080");
		ProxyData model = new ProxyData();
		model.setProxyConfigurationKind(ProxyConfigurationKind.MANUAL_PROXY);
		model.setHttpProxyHost("proxy.example.com");
		model.setSslProxyHost("10.0.0.1");
		model.setSslProxyPort("443");
		model.setProxyExclusion(" localhost, *.example.org;\n192.168.*  ");
		assertTrue(model.save(messageBox));
		verifyNoInteractions(messageBox);
		verify(config).setProxyConfigurationKind(ProxyConfigurationKind.MANUAL_PROXY);
		verify(config).setHttpProxyHost("proxy.example.com");
		verify(config, never()).setHttpProxyPort(any());
		verify(config).setSslProxyHost("10.0.0.1");
		verify(config).setSslProxyPort("443");
		verify(config).setProxyExclusion("localhost;*.example.org;192.168.*");
		verify(config, never()).setPacURI(any());
	}

	@Test
	void configThatIsNotEditableIsNotWritten() {
		when(config.getIsConfigEditable()).thenReturn(false);
		ProxyData model = new ProxyData();
		model.setProxyConfigurationKind(ProxyConfigurationKind.PAC_PROXY);
		model.setPacURI("file:/proxy.pac");
		assertTrue(model.save(messageBox));
		verify(config, never()).setProxyConfigurationKind(any());
		verify(config, never()).setPacURI(any());
	}
}
