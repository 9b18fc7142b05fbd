package ch.glue.proxylibrary.core.util;

import ch.glue.proxylibrary.core.integration.ConfigAdapter;
import ch.glue.proxylibrary.core.integration.LanguageAdapter;
import ch.glue.proxylibrary.core.integration.LogAdapter;

import java.io.Serializable;

public class Bootstrapper implements Serializable {

	public static void initialize(LogAdapter logAdapterImpl, ConfigAdapter configAdapterImpl, LanguageAdapter languageAdapterImpl){

	}

	public static ConfigAdapter getConfigAdapterImpl(){
		return null;
	}

	public static LanguageAdapter getLanguageAdapterImpl(){
		return null;
	}

	public static LogAdapter getLogAdapterImpl(){
		return null;
	}
}
