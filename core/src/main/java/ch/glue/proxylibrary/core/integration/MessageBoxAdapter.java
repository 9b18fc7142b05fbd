/*
 * Callback the host application supplies to show a warning with a title.
 */
package ch.glue.proxylibrary.core.integration;

public interface MessageBoxAdapter {
    void warning(String windowTitle, String messageText);
}
