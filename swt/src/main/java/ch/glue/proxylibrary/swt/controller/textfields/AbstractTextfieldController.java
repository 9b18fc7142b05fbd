/*
 * Turns each modification of an SWT Text widget into an updateModel call carrying the widget's
 * full current text.
 */
package ch.glue.proxylibrary.swt.controller.textfields;

import ch.glue.proxylibrary.core.integration.LogAdapter;
import ch.glue.proxylibrary.core.util.Bootstrapper;

import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Text;

public abstract class AbstractTextfieldController implements ModifyListener {
    
    private static final LogAdapter LOGGER = Bootstrapper.getLogAdapterImpl();

   public AbstractTextfieldController() {
   }

   public abstract void updateModel(String newInput);

   /**
    * The cast means this listener only works on Text widgets; any other widget throws
    * ClassCastException.
    */
   @Override
   public void modifyText(ModifyEvent e) {
      // Intentionally left blank
      updateModel(((Text) e.widget).getText());
   }
}
