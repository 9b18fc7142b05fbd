/*
 * Shows library warnings as application-modal SWT message boxes with a warning icon and one OK
 * button.
 */
package ch.glue.proxylibrary.swt.view;

import ch.glue.proxylibrary.core.integration.MessageBoxAdapter;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;

public class MessageBoxAdapterImpl implements MessageBoxAdapter {

	public MessageBoxAdapterImpl()
	{
		
	}

	@Override
	public void warning(String title, String message) 
	{
		// TODO MessageBoxAdapterImpl.warning(String,String)
		Display display = Display.getCurrent();
		// Must run on the UI thread, where Display.getCurrent() is non-null; the parent is the
		// active shell, else the display's first shell.
		Shell parent = display.getActiveShell() != null ? display.getActiveShell() : display.getShells()[0];
		MessageBox messageBox = new MessageBox(parent, SWT.ICON_WARNING | SWT.OK | SWT.APPLICATION_MODAL);
		messageBox.setText(title);
		messageBox.setMessage(message);
		messageBox.open();
	} 
}
