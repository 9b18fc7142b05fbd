package ch.glue.proxylibrary.swt.controller.textfields;

import ch.glue.proxylibrary.gui.common.model.ProxyData;

public class HttpHostController extends AbstractTextfieldController {

   public HttpHostController(ProxyData model) {
   }

   @Override
   public void updateModel(String newInput) {
      // TODO updateModel(String newInput)
   }

}
