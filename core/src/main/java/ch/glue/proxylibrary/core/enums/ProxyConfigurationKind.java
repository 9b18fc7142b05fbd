/*
 * Proxy modes, each paired with a stored text form that toString returns and value parses back, so
 * a mode can be saved and restored as a string.
 */
package ch.glue.proxylibrary.core.enums;

public enum ProxyConfigurationKind {
	NO_PROXY("NO_PROXY"),
	MANUAL_PROXY("MANUAL_CONFIGURATION"),
	SYSTEM_PROXY("SYSTEM_PROXY"),
	AUTO_PROXY("AUTOMATIC_DETECTION"),
	PAC_PROXY("PAC_SCRIPT");

	private String stringRepresentation;

	ProxyConfigurationKind(String stringRepresentation) {
		this.stringRepresentation = stringRepresentation;
	}

	public String getStringRepresentation() {
		return stringRepresentation;
	}

	@Override
	public String toString() {
		return getStringRepresentation();
	}

	/**
	 * Matches case-insensitively on the text forms only, so "pac_script" gives PAC_PROXY but
	 * "MANUAL_PROXY" falls to the NO_PROXY default, as does any unknown text; a null argument
	 * throws from toUpperCase.
	 */
	public static ProxyConfigurationKind value(String stringRepresentation) {
		switch (stringRepresentation.toUpperCase()){
			case "MANUAL_CONFIGURATION":
				return MANUAL_PROXY;
			case "SYSTEM_PROXY":
				return SYSTEM_PROXY;
			case "NO_PROXY":
				return NO_PROXY;
			case "AUTOMATIC_DETECTION":
				return AUTO_PROXY;
			case "PAC_SCRIPT":
				return PAC_PROXY;
			default:
				return NO_PROXY;
		}
	}

}
