/*
 * Keeps the host application's log, config and language adapters in static fields, so core classes
 * such as ProxySetting and ConcreteProxyFinder reach them without parameters.
 */
package ch.glue.proxylibrary.core.util;

import ch.glue.proxylibrary.core.integration.ConfigAdapter;
import ch.glue.proxylibrary.core.integration.LanguageAdapter;
import ch.glue.proxylibrary.core.integration.LogAdapter;

import java.io.Serializable;

/**
 * The state is all static, so a serialized instance carries none of the adapters.
 */
public class Bootstrapper implements Serializable {

	private static LogAdapter logAdapter;
	private static ConfigAdapter configAdapter;
	private static LanguageAdapter languageAdapter;

	/**
	 * Must run before any getter result is used; calling it again replaces all three adapters for
	 * every later caller.
	 */
	public static void initialize(LogAdapter logAdapterImpl, ConfigAdapter configAdapterImpl, LanguageAdapter languageAdapterImpl){
		logAdapter = logAdapterImpl;
		configAdapter = configAdapterImpl;
		languageAdapter = languageAdapterImpl;
	}

	public static ConfigAdapter getConfigAdapterImpl(){
		return configAdapter;
	}

	public static LanguageAdapter getLanguageAdapterImpl(){
		return languageAdapter;
	}

	public static LogAdapter getLogAdapterImpl(){
		return logAdapter;
	}
}
