/*
 * Passes each new text of its field, still a string and not parsed as a number, to the model's SSL
 * proxy port setter.
 */
package ch.glue.proxylibrary.swt.controller.textfields;

import ch.glue.proxylibrary.gui.common.model.ProxyData;

public class SSLPortController extends AbstractTextfieldController {

   private final ProxyData model;

   public SSLPortController(ProxyData model) {
      this.model = model;
   }

   @Override
   public void updateModel(String newInput) {
      // TODO updateModel(String newInput)
      model.setSslProxyPort(newInput);
   }

}
