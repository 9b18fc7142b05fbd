package ch.glue.proxylibrary.core.integration;

import ch.glue.proxylibrary.core.enums.ProxyConfigurationKind;

import java.io.Serializable;

/**
 * Ports are strings here and ProxySetting copies them into JVM properties without checking them.
 */
public interface ConfigAdapter extends Serializable {

	String getHttpProxyHost();

	String getHttpProxyPort();

	String getSslProxyHost();

	String getSslProxyPort();

	String getProxyExclusionValue();

	String getPacURI();

	/**
	 * ProxySetting switches on this value, so returning null throws NullPointerException there.
	 */
	ProxyConfigurationKind getProxyConfigurationKind();

	boolean getIsConfigEditable();

	// the config library instance that implements this interface should set the "restartNeeded"-flag
	// whenever one of the below setter methods is called
	void setHttpProxyHost(String host);

	void setHttpProxyPort(String port);

	void setSslProxyHost(String host);

	void setSslProxyPort(String port);

	void setProxyExclusion(String formattedExclusion);

	void setPacURI(String address);

	void setProxyConfigurationKind(ProxyConfigurationKind type);

	// this is here in case a restart is needed, but no change to the configuration was made
	void setRestartNeeded();
}
