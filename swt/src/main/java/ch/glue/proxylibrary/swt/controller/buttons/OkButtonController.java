package ch.glue.proxylibrary.swt.controller.buttons;

import ch.glue.proxylibrary.gui.common.model.ProxyData;
import ch.glue.proxylibrary.swt.view.MessageBoxAdapterImpl;

import org.eclipse.swt.widgets.Shell;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;

/**
 * TODO Confirm the user choices and end the GUI dialog.
 */
public class OkButtonController implements SelectionListener {

    private final ProxyData model;
    private final Shell mainShell;

    public OkButtonController(ProxyData model, Shell mainShell) {
      // TODO remove window
      this.model = model;
      this.mainShell = mainShell;
   }

    @Override
    public void widgetSelected(SelectionEvent e) {
        // WARNING OkButtonController.widgetSelected() intentionally left empty
        // TODO walk through stored components, save values in ProxyData model
        if (model.save(new MessageBoxAdapterImpl())) {
            mainShell.close();
        }
    }

    @Override
    public void widgetDefaultSelected(SelectionEvent e) {
        // WARNING OkButtonController.widgetDefaultSelected() intentionally left empty
    }
    
}
