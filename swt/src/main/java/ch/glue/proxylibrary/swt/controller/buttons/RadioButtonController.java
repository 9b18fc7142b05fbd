package ch.glue.proxylibrary.swt.controller.buttons;

import ch.glue.proxylibrary.core.enums.ProxyConfigurationKind;
import ch.glue.proxylibrary.gui.common.model.ProxyData;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * TODO Select and enable the Text elements of the respective proxy choice
 * Composite, deselect and disable text elements of unselected Composites. 
 *
 */
public class RadioButtonController implements SelectionListener {

    /**
     * One controller per radio button. It records its kind in the model and switches which
     * Composite is enabled.
     */
    private final ProxyData model;
    private final ProxyConfigurationKind proxyConfigurationKind;
    private final Composite composite;
    private final CompositeActivationHandler compositeActivationHandler;

    /**
     * For kinds without fields. Selecting one disables every registered Composite.
     */
    public RadioButtonController(ProxyData model, ProxyConfigurationKind proxyConfigurationKind, CompositeActivationHandler compositeActivationHandler) {
        // WARNING RadioButtonController() is constructed without Composite.
        this(model, proxyConfigurationKind, null, compositeActivationHandler);
    }
    
    public RadioButtonController(ProxyData model, ProxyConfigurationKind proxyConfigurationKind, Composite composite, CompositeActivationHandler compositeActivationHandler) {
        this.model = model;
        this.proxyConfigurationKind = proxyConfigurationKind;
        this.composite = composite;
        this.compositeActivationHandler = compositeActivationHandler;
   }

    @Override
    public void widgetSelected(SelectionEvent e) {
        // TODO send notification and PAC script URI string to Model
        if (!((Button) e.widget).getSelection()) {
            return;
        }
        model.setProxyConfigurationKind(proxyConfigurationKind);
        if (composite == null) {
            compositeActivationHandler.deactivateAllComposites();
        } else {
            compositeActivationHandler.activateSelectedComposite(composite);
        }
    }

    @Override
    public void widgetDefaultSelected(SelectionEvent e) {
        // WARNING RadioButtonController.widgetDefaultSelected() intentionally left empty
    }
    
}
