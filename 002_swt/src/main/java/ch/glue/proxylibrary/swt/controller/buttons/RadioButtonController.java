package ch.glue.proxylibrary.swt.controller.buttons;

import ch.glue.proxylibrary.core.enums.ProxyConfigurationKind;
import ch.glue.proxylibrary.gui.common.model.ProxyData;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;

/**
 * TODO Select and enable the Text elements of the respective proxy choice
 * Composite, deselect and disable text elements of unselected Composites. 
 *
 */
public class RadioButtonController implements SelectionListener {

    public RadioButtonController(ProxyData model, ProxyConfigurationKind proxyConfigurationKind, CompositeActivationHandler compositeActivationHandler) {
        // WARNING RadioButtonController() is constructed without Composite.
    }
    
    public RadioButtonController(ProxyData model, ProxyConfigurationKind proxyConfigurationKind, Composite composite, CompositeActivationHandler compositeActivationHandler) {
   }

    @Override
    public void widgetSelected(SelectionEvent e) {
        // TODO send notification and PAC script URI string to Model
    }

    @Override
    public void widgetDefaultSelected(SelectionEvent e) {
        // WARNING RadioButtonController.widgetDefaultSelected() intentionally left empty
    }
    
}
