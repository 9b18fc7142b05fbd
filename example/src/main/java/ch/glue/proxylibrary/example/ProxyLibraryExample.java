/*
 * Runs the proxy dialog as a host application would. The first argument names a properties file
 * that serves as the configuration store, and it is registered with Bootstrapper along with a
 * standard-error logger and English texts. The dialog is shown until its shell is disposed, and
 * the stored settings are then applied with ProxySetting.setupProxy. Finally it prints the
 * resulting JVM proxy properties, whether any setting was written, and the proxies found for each
 * further argument URI.
 */
package ch.glue.proxylibrary.example;

import ch.glue.proxylibrary.core.enums.*;
import ch.glue.proxylibrary.core.integration.*;
import ch.glue.proxylibrary.core.system.ProxySetting;
import ch.glue.proxylibrary.core.util.*;
import ch.glue.proxylibrary.swt.view.SWTProxyGUI;

import java.io.*;
import java.net.URI;
import java.util.Properties;

import org.eclipse.swt.widgets.*;

// the host's part; arguments: a properties file, then target URIs
public class ProxyLibraryExample {

	public static void main(String[] args) throws IOException {
		// The first argument is required. Without it, indexing args throws before anything else
		// happens.
		PropertiesConfig config = new PropertiesConfig(new File(args[0]));
		// The adapters are registered before the dialog is built, so they are in place when the
		// library looks them up.
		Bootstrapper.initialize(new StandardErrorLog(), config, new EnglishTexts());
		Display display = new Display();
		Shell shell = new Shell(display);
		new SWTProxyGUI(shell, null, null);
		shell.open();
		// Standard SWT event loop: readAndDispatch returns false when no event is pending, and
		// sleep waits for the next one.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
		// Runs only after the dialog has closed, so it applies whatever OK saved.
		ProxySetting.setupProxy();
		for (String key : new String[] {"http.proxyHost", "http.proxyPort", "https.proxyHost", "https.proxyPort"}) {
			System.out.println(key + "=" + System.getProperty(key));
		}
		// restartNeeded turns true as soon as any setter writes a value, because every write goes
		// through setRestartNeeded.
		System.out.println("restart needed: " + config.restartNeeded);
		// Starts at index 1 because args[0] is the properties file.
		for (int i = 1; i < args.length; i++) {
			System.out.println(args[i] + " -> " + ConcreteProxyFinder.getProxyHostAndPortForURI(URI.create(args[i])));
		}
	}

	/**
	 * Keeps each setting under a fixed key in a Properties object that mirrors the file. It
	 * extends Properties, so load, store and getProperty come from the JDK class.
	 */
	static class PropertiesConfig extends Properties implements ConfigAdapter {
		private final File file;
		private boolean restartNeeded;

		PropertiesConfig(File file) throws IOException {
			this.file = file;
			// Creating the file when it is missing lets the first run read an empty file instead
			// of failing; an existing file is left as it is.
			file.createNewFile();
			try (Reader reader = new FileReader(file)) {
				load(reader);
			}
		}

		/**
		 * A missing key reads as "", so these getters never return null.
		 */
		private String read(String key) {
			return getProperty(key, "");
		}

		/**
		 * Each setter stores the whole property set to the file right away. An IOException is
		 * rethrown unchecked, since these setters declare no checked exception.
		 */
		private void write(String key, String value) {
			setProperty(key, value);
			setRestartNeeded();
			try (Writer writer = new FileWriter(file)) {
				store(writer, null);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}

		public String getHttpProxyHost() { return read("httpProxyHost"); }
		public String getHttpProxyPort() { return read("httpProxyPort"); }
		public String getSslProxyHost() { return read("sslProxyHost"); }
		public String getSslProxyPort() { return read("sslProxyPort"); }
		public String getProxyExclusionValue() { return read("proxyExclusion"); }
		public String getPacURI() { return read("pacURI"); }
		/**
		 * The kind is stored as its string representation by the setter below and parsed back
		 * here.
		 */
		public ProxyConfigurationKind getProxyConfigurationKind() { return ProxyConfigurationKind.value(read("kind")); }
		/**
		 * Always editable, so ProxyData.save always validates and writes.
		 */
		public boolean getIsConfigEditable() { return true; }
		public void setHttpProxyHost(String host) { write("httpProxyHost", host); }
		public void setHttpProxyPort(String port) { write("httpProxyPort", port); }
		public void setSslProxyHost(String host) { write("sslProxyHost", host); }
		public void setSslProxyPort(String port) { write("sslProxyPort", port); }
		public void setProxyExclusion(String exclusion) { write("proxyExclusion", exclusion); }
		public void setPacURI(String address) { write("pacURI", address); }
		public void setProxyConfigurationKind(ProxyConfigurationKind type) { write("kind", type.getStringRepresentation()); }
		public void setRestartNeeded() { restartNeeded = true; }
	}

	/**
	 * The format texts carry one %s that ProxyData fills with String.format. The exclusion
	 * supplement is appended after the invalid-host text and so starts with a space.
	 */
	static class EnglishTexts implements LanguageAdapter {
		public String getWindowTitle() { return "Proxy settings"; }
		public String getLabelForNoProxy() { return "No proxy"; }
		public String getLabelForManualProxy() { return "Manual proxy"; }
		public String getLabelForSystemProxy() { return "System proxy"; }
		public String getLabelForAutoProxy() { return "Detect automatically"; }
		public String getLabelForPacProxy() { return "PAC script"; }
		public String getLabelForHttpProxyHost() { return "HTTP proxy"; }
		public String getLabelForHttpProxyPort() { return "HTTP port"; }
		public String getLabelForSslProxyHost() { return "SSL proxy"; }
		public String getLabelForSslProxyPort() { return "SSL port"; }
		public String getLabelForProxyExclusion() { return "No proxy for"; }
		public String getTooltipForProxyHost() { return "Host or IP"; }
		public String getTooltipForProxyPort() { return "1 to 65535"; }
		public String getTooltipForProxyExclusions() { return "Hosts; * is a wildcard"; }
		public String getTooltipForPacScriptURI() { return "URL"; }
		public String getTextForCancelButton() { return "Cancel"; }
		public String getTextForOkButton() { return "OK"; }
		public String getTextForConfigurationErrorAllFieldsEmptyMessage() { return "No proxy given"; }
		public String getTextForConfigErrorProxyMissingPacScript() { return "No PAC script given"; }
		public String getTextFormatForConfigErrorProxyEmptyTextfield() { return "%s is empty."; }
		public String getTextFormatForConfigErrorProxyInvalidHost() { return "Invalid host: %s"; }
		public String getTextFormatForConfigErrorProxyInvalidPort() { return "Invalid port: %s"; }
		public String getTextForConfigErrorProxyInvalidHostExclusionSupplement() { return " (no proxy for)"; }
		public String getTextForConfigurationWarningMessageTitle() { return "Proxy settings"; }
		public String getTextForInvalidHttpPort() { return "Invalid HTTP port"; }
		public String getTextForInvalidSslPort() { return "Invalid SSL port"; }
	}

	static class StandardErrorLog implements LogAdapter {
		public void log(Class<?> clazz, LogLevel level, String message) {
			System.err.println(level + " " + clazz.getName() + ": " + message);
		}

		public void log(Class<?> clazz, LogLevel level, String message, Throwable throwable) {
			// String concatenation adds the throwable's toString to the message, and the result
			// goes to the three-argument overload.
			log(clazz, level, message + ": " + throwable);
		}
	}
}
