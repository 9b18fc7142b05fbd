/*
 * Passes each new text of its field to the model's PAC URI setter as typed; no URI parsing happens
 * here.
 */
package ch.glue.proxylibrary.swt.controller.textfields;

import ch.glue.proxylibrary.gui.common.model.ProxyData;

public class PacController extends AbstractTextfieldController {

   private final ProxyData model;

   public PacController(ProxyData model) {
      this.model = model;
   }

   @Override
   public void updateModel(String newInput) {
      // TODO updateModel(String newInput)
      model.setPacURI(newInput);
   }

}
