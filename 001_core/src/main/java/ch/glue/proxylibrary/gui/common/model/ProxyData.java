package ch.glue.proxylibrary.gui.common.model;

import ch.glue.proxylibrary.core.enums.ProxyConfigurationKind;
import ch.glue.proxylibrary.core.integration.ConfigAdapter;
import ch.glue.proxylibrary.core.integration.LanguageAdapter;
import ch.glue.proxylibrary.core.integration.MessageBoxAdapter;
import ch.glue.proxylibrary.core.util.Bootstrapper;
import com.google.common.base.Strings;
import com.google.common.net.InetAddresses;
import com.google.common.net.InternetDomainName;

import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * The proxy configuration being edited in a dialog, read from and saved to the host's ConfigAdapter.
 */
public class ProxyData {

	private ProxyConfigurationKind proxyConfigurationKind;
	private String httpProxyHost;
	private String httpProxyPort;
	private String sslProxyHost;
	private String sslProxyPort;
	private String proxyExclusion;
	private String pacURI;

	public ProxyData() {
		ConfigAdapter config = Bootstrapper.getConfigAdapterImpl();
		proxyConfigurationKind = config.getProxyConfigurationKind();
		httpProxyHost = Strings.nullToEmpty(config.getHttpProxyHost());
		httpProxyPort = Strings.nullToEmpty(config.getHttpProxyPort());
		sslProxyHost = Strings.nullToEmpty(config.getSslProxyHost());
		sslProxyPort = Strings.nullToEmpty(config.getSslProxyPort());
		proxyExclusion = Strings.nullToEmpty(config.getProxyExclusionValue());
		pacURI = Strings.nullToEmpty(config.getPacURI());
	}

	/**
	 * Checks the values and writes those that changed to the ConfigAdapter.
	 *
	 * @param messageBox shows the warning for the first broken rule
	 * @return false when a rule was broken and nothing was written
	 */
	public boolean save(MessageBoxAdapter messageBox) {
		ConfigAdapter config = Bootstrapper.getConfigAdapterImpl();
		if (!config.getIsConfigEditable()) {
			return true;
		}
		String error = findConfigError(Bootstrapper.getLanguageAdapterImpl());
		if (error != null) {
			messageBox.warning(Bootstrapper.getLanguageAdapterImpl().getTextForConfigurationWarningMessageTitle(), error);
			return false;
		}
		if (proxyConfigurationKind != config.getProxyConfigurationKind()) {
			config.setProxyConfigurationKind(proxyConfigurationKind);
		}
		writeIfChanged(httpProxyHost, config::getHttpProxyHost, config::setHttpProxyHost);
		writeIfChanged(httpProxyPort, config::getHttpProxyPort, config::setHttpProxyPort);
		writeIfChanged(sslProxyHost, config::getSslProxyHost, config::setSslProxyHost);
		writeIfChanged(sslProxyPort, config::getSslProxyPort, config::setSslProxyPort);
		writeIfChanged(String.join(";", splitExclusion()), config::getProxyExclusionValue, config::setProxyExclusion);
		writeIfChanged(pacURI, config::getPacURI, config::setPacURI);
		return true;
	}

	private static void writeIfChanged(String value, Supplier<String> current, Consumer<String> setter) {
		if (!value.equals(Strings.nullToEmpty(current.get()))) {
			setter.accept(value);
		}
	}

	private String[] splitExclusion() {
		String trimmed = proxyExclusion.trim();
		return trimmed.isEmpty() ? new String[0] : trimmed.split("[,;\\s]+");
	}

	private String findConfigError(LanguageAdapter text) {
		if (proxyConfigurationKind == ProxyConfigurationKind.PAC_PROXY && pacURI.isEmpty()) {
			return text.getTextForConfigErrorProxyMissingPacScript();
		}
		if (proxyConfigurationKind != ProxyConfigurationKind.MANUAL_PROXY) {
			return null;
		}
		if ((httpProxyHost + httpProxyPort + sslProxyHost + sslProxyPort).isEmpty()) {
			return text.getTextForConfigurationErrorAllFieldsEmptyMessage();
		}
		String error = findHostAndPortError(text, httpProxyHost, httpProxyPort, text.getLabelForHttpProxyHost(), text.getLabelForHttpProxyPort());
		if (error == null) {
			error = findHostAndPortError(text, sslProxyHost, sslProxyPort, text.getLabelForSslProxyHost(), text.getLabelForSslProxyPort());
		}
		if (error != null) {
			return error;
		}
		for (String entry : splitExclusion()) {
			if (!entry.matches("[A-Za-z0-9.*-]+")) {
				return String.format(text.getTextFormatForConfigErrorProxyInvalidHost(), entry) + text.getTextForConfigErrorProxyInvalidHostExclusionSupplement();
			}
		}
		return null;
	}

	private static String findHostAndPortError(LanguageAdapter text, String host, String port, String hostLabel, String portLabel) {
		if (host.isEmpty() != port.isEmpty()) {
			return String.format(text.getTextFormatForConfigErrorProxyEmptyTextfield(), host.isEmpty() ? hostLabel : portLabel);
		}
		if (host.isEmpty()) {
			return null;
		}
		if (!InternetDomainName.isValid(host) && !InetAddresses.isInetAddress(host)) {
			return String.format(text.getTextFormatForConfigErrorProxyInvalidHost(), host);
		}
		if (!port.matches("[0-9]{1,5}") || Integer.parseInt(port) < 1 || Integer.parseInt(port) > 65535) {
			return String.format(text.getTextFormatForConfigErrorProxyInvalidPort(), port);
		}
		return null;
	}

	public ProxyConfigurationKind getProxyConfigurationKind() {
		return proxyConfigurationKind;
	}

	public void setProxyConfigurationKind(ProxyConfigurationKind proxyConfigurationKind) {
		this.proxyConfigurationKind = proxyConfigurationKind;
	}

	public String getHttpProxyHost() {
		return httpProxyHost;
	}

	public void setHttpProxyHost(String httpProxyHost) {
		this.httpProxyHost = httpProxyHost;
	}

	public String getHttpProxyPort() {
		return httpProxyPort;
	}

	public void setHttpProxyPort(String httpProxyPort) {
		this.httpProxyPort = httpProxyPort;
	}

	public String getSslProxyHost() {
		return sslProxyHost;
	}

	public void setSslProxyHost(String sslProxyHost) {
		this.sslProxyHost = sslProxyHost;
	}

	public String getSslProxyPort() {
		return sslProxyPort;
	}

	public void setSslProxyPort(String sslProxyPort) {
		this.sslProxyPort = sslProxyPort;
	}

	public String getProxyExclusion() {
		return proxyExclusion;
	}

	public void setProxyExclusion(String proxyExclusion) {
		this.proxyExclusion = proxyExclusion;
	}

	public String getPacURI() {
		return pacURI;
	}

	public void setPacURI(String pacURI) {
		this.pacURI = pacURI;
	}
}
