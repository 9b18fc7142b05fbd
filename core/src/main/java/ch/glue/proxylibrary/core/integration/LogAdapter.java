package ch.glue.proxylibrary.core.integration;

import ch.glue.proxylibrary.core.enums.LogLevel;

import java.io.Serializable;

/**
 * Serializable, so an implementation holding a non-serializable, non-transient field makes
 * serialization of its holder fail.
 */
public interface LogAdapter extends Serializable{
	/**
	 * log the send message using using the specified LogLevel and class
	 * @param clazz             the class that wants to log
	 * @param level             the LogLevel of the message
	 * @param message           the message which should be logged
	 */
	void log(Class<?> clazz, LogLevel level, String message);

	/**
	 * log the send message using using the specified LogLevel and class including a throwable
	 * @param clazz             the class that wants to log
	 * @param level             the LogLevel of the message
	 * @param message           the message which should be logged
	 * @param throwable         the throwable
	 */
	void log(Class<?> clazz, LogLevel level, String message, Throwable throwable);

}
