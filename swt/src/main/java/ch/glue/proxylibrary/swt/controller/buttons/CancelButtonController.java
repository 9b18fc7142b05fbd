package ch.glue.proxylibrary.swt.controller.buttons;

import org.eclipse.swt.widgets.Shell;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;

/**
 * TODO The configuration editing operation can be cancled by the user.
 */
public class CancelButtonController implements SelectionListener {

    private final Shell mainShell;

    public CancelButtonController(Shell mainShell) {
      // TODO cancel, quit, close
      this.mainShell = mainShell;
   }

    @Override
    public void widgetSelected(SelectionEvent e) {
        // WARNING CancelButtonController.widgetSelected() intentionally left empty
        mainShell.close();
    }

    @Override
    public void widgetDefaultSelected(SelectionEvent e) {
        // WARNING CancelButtonController.widgetDefaultSelected() intentionally left empty
    }
    
}
