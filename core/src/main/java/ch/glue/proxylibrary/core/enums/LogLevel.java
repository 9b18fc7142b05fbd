/*
 * Five log severities, listed from ERROR down to DEBUG, passed to LogAdapter.log.
 */
package ch.glue.proxylibrary.core.enums;

public enum LogLevel {
	ERROR,
	WARNING,
	INFO,
	TRACE,
	DEBUG
}
