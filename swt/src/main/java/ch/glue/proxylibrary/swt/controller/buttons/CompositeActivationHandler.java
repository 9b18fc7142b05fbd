package ch.glue.proxylibrary.swt.controller.buttons;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;

/**
 * FIXME Common handling of selecting Composites to be activated or deactivated
 */
public class CompositeActivationHandler {

   /**
    * Only Composites registered through addComposite are switched by activateSelectedComposite.
    */
   private final List<Composite> composites = new ArrayList<>();

   public CompositeActivationHandler() {

   }

   /**
    * TODO Activate or deactivate a Composite and its components, if any.
    * 
    * @param targetComposite
    *           The target Composite to be activated or deactivated.
    * @param activation
    *           Whether the target Composite is to be activated.
    */
   public void activationHandling(Composite targetComposite, boolean activation) {
      // TODO activationHandling(Composite, boolean)
      targetComposite.setEnabled(activation);
      // Each Button and Text child is switched itself so its own getEnabled reports the state.
      // Labels and deeper descendants keep their flag.
      for (Control control : targetComposite.getChildren()) {
         if (control instanceof Button || control instanceof Text) {
            control.setEnabled(activation);
         }
      }
   }

   /**
    * TODO Deactivate all Composites and their elements
    */
   public void deactivateAllComposites() {
      // TODO disable all Composite elements (Buttons, Text)
      activateSelectedComposite(null);
   }

   /**
    * TODO Activate the chosen proxy mode, disable all others
    * 
    * @param compositeToActivate
    *           The Composite to be activated
    */
   public void activateSelectedComposite(Composite compositeToActivate) {
      // TODO Enables the target Composite elements (Buttons, Text)
      for (Composite composite : composites) {
         // Compared by identity, so at most one registered Composite ends up enabled.
         activationHandling(composite, composite == compositeToActivate);
      }
   }

   /**
    * TODO Collect all proxy choice Composites to be disabled, if the target
    * radio button is selected.
    * 
    * @param targetComposite
    *           The Composite to be added to Composites to be disabled.
    */
   public void addComposite(Composite targetComposite) {
      // TODO addComposite(Composite)
      composites.add(targetComposite);
   }
}
