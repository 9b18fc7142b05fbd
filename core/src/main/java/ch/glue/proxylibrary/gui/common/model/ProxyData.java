/*
 * Holds the proxy settings being edited as plain strings, copied once from the ConfigAdapter
 * registered with Bootstrapper when the object is built. Null values from the adapter become empty
 * strings, so later checks use isEmpty and equals without null guards. save first validates the
 * fields for the chosen kind and turns the first broken rule into a warning, then writes back only
 * the values that differ from the adapter's current ones. Exclusions are checked and written as
 * one list split on commas, semicolons and whitespace.
 */
package ch.glue.proxylibrary.gui.common.model;

import ch.glue.proxylibrary.core.enums.ProxyConfigurationKind;
import ch.glue.proxylibrary.core.integration.ConfigAdapter;
import ch.glue.proxylibrary.core.integration.LanguageAdapter;
import ch.glue.proxylibrary.core.integration.MessageBoxAdapter;
import ch.glue.proxylibrary.core.util.Bootstrapper;
import com.google.common.base.Splitter;
import com.google.common.net.InetAddresses;
import com.google.common.net.InternetDomainName;
import lombok.Getter;
import lombok.Setter;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import static com.google.common.base.Strings.nullToEmpty;

// the proxy configuration being edited, read from and saved to the host's ConfigAdapter
@Getter
@Setter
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
		httpProxyHost = nullToEmpty(config.getHttpProxyHost());
		httpProxyPort = nullToEmpty(config.getHttpProxyPort());
		sslProxyHost = nullToEmpty(config.getSslProxyHost());
		sslProxyPort = nullToEmpty(config.getSslProxyPort());
		proxyExclusion = nullToEmpty(config.getProxyExclusionValue());
		pacURI = nullToEmpty(config.getPacURI());
	}

	// false, after its warning, when a rule is broken
	public boolean save(MessageBoxAdapter messageBox) {
		ConfigAdapter config = Bootstrapper.getConfigAdapterImpl();
		// When the adapter reports the configuration as not editable, save skips validation,
		// writes nothing and still reports success.
		if (!config.getIsConfigEditable()) {
			return true;
		}
		LanguageAdapter text = Bootstrapper.getLanguageAdapterImpl();
		// Validation runs before any setter, so a rejected save leaves the adapter untouched.
		String error = findConfigError(text);
		if (error != null) {
			messageBox.warning(text.getTextForConfigurationWarningMessageTitle(), error);
			return false;
		}
		if (proxyConfigurationKind != config.getProxyConfigurationKind()) {
			config.setProxyConfigurationKind(proxyConfigurationKind);
		}
		writeIfChanged(httpProxyHost, config::getHttpProxyHost, config::setHttpProxyHost);
		writeIfChanged(httpProxyPort, config::getHttpProxyPort, config::setHttpProxyPort);
		writeIfChanged(sslProxyHost, config::getSslProxyHost, config::setSslProxyHost);
		writeIfChanged(sslProxyPort, config::getSslProxyPort, config::setSslProxyPort);
		// Exclusions are written in normalised form, so " localhost, *.local;\n10.*" is stored as
		// "localhost;*.local;10.*". A stored value that uses other separators is therefore
		// rewritten even when its entries are the same.
		writeIfChanged(String.join(";", splitExclusion()), config::getProxyExclusionValue, config::setProxyExclusion);
		writeIfChanged(pacURI, config::getPacURI, config::setPacURI);
		return true;
	}

	/**
	 * The current value is read with null treated as empty, so an empty field over a null setting
	 * causes no write.
	 */
	private static void writeIfChanged(String value, Supplier<String> current, Consumer<String> setter) {
		if (!value.equals(nullToEmpty(current.get()))) {
			setter.accept(value);
		}
	}

	/**
	 * Runs of separators count as one and empty pieces are dropped, so "a,,b " gives [a, b] and a
	 * blank text gives an empty list.
	 */
	private List<String> splitExclusion() {
		return Splitter.onPattern("[,;\\s]+").omitEmptyStrings().splitToList(proxyExclusion);
	}

	/**
	 * Returns the first broken rule's message, or null. PAC needs a non-empty URI, manual is
	 * checked below, and any other kind passes.
	 */
	private String findConfigError(LanguageAdapter text) {
		if (proxyConfigurationKind == ProxyConfigurationKind.PAC_PROXY) {
			return pacURI.isEmpty() ? text.getTextForConfigErrorProxyMissingPacScript() : null;
		}
		if (proxyConfigurationKind != ProxyConfigurationKind.MANUAL_PROXY) {
			return null;
		}
		// The concatenation is empty only when all four host and port fields are empty.
		if ((httpProxyHost + httpProxyPort + sslProxyHost + sslProxyPort).isEmpty()) {
			return text.getTextForConfigurationErrorAllFieldsEmptyMessage();
		}
		// The SSL pair is checked only when the HTTP pair is fine, so a single message is
		// reported.
		String error = findHostAndPortError(text, httpProxyHost, httpProxyPort, text.getLabelForHttpProxyHost(), text.getLabelForHttpProxyPort());
		if (error == null) {
			error = findHostAndPortError(text, sslProxyHost, sslProxyPort, text.getLabelForSslProxyHost(), text.getLabelForSslProxyPort());
		}
		for (String entry : splitExclusion()) {
			// Entries are checked only when no host or port error was found. Each entry may hold
			// letters, digits, dots, asterisks and hyphens only, so "bad/host" fails and, with the
			// example texts, yields "Invalid host: bad/host (no proxy for)".
			if (error == null && !entry.matches("[A-Za-z0-9.*-]+")) {
				return String.format(text.getTextFormatForConfigErrorProxyInvalidHost(), entry) + text.getTextForConfigErrorProxyInvalidHostExclusionSupplement();
			}
		}
		return error;
	}

	/**
	 * A pair with both fields empty is allowed and counts as unused. A pair with only one field
	 * filled reports the label of the empty field.
	 */
	private static String findHostAndPortError(LanguageAdapter text, String host, String port, String hostLabel, String portLabel) {
		if (host.isEmpty() || port.isEmpty()) {
			// Here at least one field is empty, so equal strings mean both are empty.
			return host.equals(port) ? null : String.format(text.getTextFormatForConfigErrorProxyEmptyTextfield(), host.isEmpty() ? hostLabel : portLabel);
		}
		// The host must be either a valid domain name or an IP address literal.
		if (!InternetDomainName.isValid(host) && !InetAddresses.isInetAddress(host)) {
			return String.format(text.getTextFormatForConfigErrorProxyInvalidHost(), host);
		}
		// The regex caps the port at five digits, so parseInt cannot overflow. The range check
		// then rejects "0" and "65536".
		if (!port.matches("[0-9]{1,5}") || Integer.parseInt(port) < 1 || Integer.parseInt(port) > 65535) {
			return String.format(text.getTextFormatForConfigErrorProxyInvalidPort(), port);
		}
		return null;
	}
}
