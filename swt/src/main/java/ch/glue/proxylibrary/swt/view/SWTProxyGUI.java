package ch.glue.proxylibrary.swt.view;

import ch.glue.proxylibrary.core.enums.ProxyConfigurationKind;
import ch.glue.proxylibrary.core.integration.LanguageAdapter;
import ch.glue.proxylibrary.core.util.Bootstrapper;
import ch.glue.proxylibrary.gui.common.model.ProxyData;
import ch.glue.proxylibrary.swt.controller.buttons.*;
import ch.glue.proxylibrary.swt.controller.textfields.*;

import static ch.glue.proxylibrary.core.enums.ProxyConfigurationKind.*;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.*;

/**
 * TODO GUI displays  
 */
public class SWTProxyGUI {

   /**
    * Reads the configuration during construction, so the Bootstrapper must be initialized before
    * the dialog is built.
    */
   private final ProxyData proxyData = new ProxyData();
   private final CompositeActivationHandler compositeActivationHandler = new CompositeActivationHandler();
   /**
    * Read once. When false, the radios are disabled and no Composite is enabled.
    */
   private final boolean editable = Bootstrapper.getConfigAdapterImpl().getIsConfigEditable();
   private Text pacScriptURIText;
   private Text proxyHttpHostText;
   private Text proxyHttpPortText;
   private Text proxyHttpsHostText;
   private Text proxyHttpsPortText;
   private Text proxyExclusionsText;

   /**
    * Main GUI
    * 
    * @param mainShell
    *           Main Shell provided by application using the library.
    * @param iconFont
    *           Font for the symbol characters displayed on buttons.
    * @param customIconImage
    *           Icon displayed as application title icon.
    */
   public SWTProxyGUI(Shell mainShell, Font iconFont, Image customIconImage) {
      LanguageAdapter text = Bootstrapper.getLanguageAdapterImpl();
      mainShell.setText(text.getWindowTitle());
      mainShell.setImage(customIconImage);
      mainShell.setLayout(new GridLayout());
      addRadioButton(mainShell, NO_PROXY, text.getLabelForNoProxy(), 0);
      // Two columns, so each manual field sits in a row with its label.
      Composite manualComposite = addRadioButton(mainShell, MANUAL_PROXY, text.getLabelForManualProxy(), 2);
      proxyHttpHostText = addText(manualComposite, text.getLabelForHttpProxyHost(), text.getTooltipForProxyHost(), proxyData.getHttpProxyHost(), new HttpHostController(proxyData));
      proxyHttpPortText = addText(manualComposite, text.getLabelForHttpProxyPort(), text.getTooltipForProxyPort(), proxyData.getHttpProxyPort(), new HttpPortController(proxyData));
      proxyHttpsHostText = addText(manualComposite, text.getLabelForSslProxyHost(), text.getTooltipForProxyHost(), proxyData.getSslProxyHost(), new SSLHostController(proxyData));
      proxyHttpsPortText = addText(manualComposite, text.getLabelForSslProxyPort(), text.getTooltipForProxyPort(), proxyData.getSslProxyPort(), new SSLPortController(proxyData));
      proxyExclusionsText = addText(manualComposite, text.getLabelForProxyExclusion(), text.getTooltipForProxyExclusions(), proxyData.getProxyExclusion(), new ProxyExclusionController(proxyData));
      addRadioButton(mainShell, SYSTEM_PROXY, text.getLabelForSystemProxy(), 0);
      addRadioButton(mainShell, AUTO_PROXY, text.getLabelForAutoProxy(), 0);
      // One column holding only the text field. Its label is null and no Label is created.
      Composite pacComposite = addRadioButton(mainShell, PAC_PROXY, text.getLabelForPacProxy(), 1);
      pacScriptURIText = addText(pacComposite, null, text.getTooltipForPacScriptURI(), proxyData.getPacURI(), new PacController(proxyData));

      Composite buttonComposite = new Composite(mainShell, SWT.NONE);
      buttonComposite.setLayout(new GridLayout(2, true));
      // OK comes before Cancel inside the button Composite.
      addButton(buttonComposite, text.getTextForOkButton(), iconFont, new OkButtonController(proxyData, mainShell));
      addButton(buttonComposite, text.getTextForCancelButton(), iconFont, new CancelButtonController(mainShell));

      // setSelection fires no listener, so enabling has to match the stored kind here by hand.
      ProxyConfigurationKind kind = proxyData.getProxyConfigurationKind();
      Composite selectedComposite = kind == MANUAL_PROXY ? manualComposite : kind == PAC_PROXY ? pacComposite : null;
      // Without editing rights every Composite stays disabled.
      compositeActivationHandler.activateSelectedComposite(editable ? selectedComposite : null);
      mainShell.pack();
   }

   // a kind's radio button and, with columns, its Composite
   private Composite addRadioButton(Shell mainShell, ProxyConfigurationKind kind, String label, int columns) {
      Button radioButton = new Button(mainShell, SWT.RADIO);
      radioButton.setText(label);
      // The radio is preselected from the model's kind.
      radioButton.setSelection(kind == proxyData.getProxyConfigurationKind());
      radioButton.setEnabled(editable);
      // A kind with no fields gets no Composite and returns null.
      if (columns == 0) {
         radioButton.addSelectionListener(new RadioButtonController(proxyData, kind, compositeActivationHandler));
         return null;
      }
      Composite composite = new Composite(mainShell, SWT.NONE);
      composite.setLayout(new GridLayout(columns, false));
      compositeActivationHandler.addComposite(composite);
      radioButton.addSelectionListener(new RadioButtonController(proxyData, kind, composite, compositeActivationHandler));
      return composite;
   }

   /**
    * Adds an optional Label and a bordered Text field. The field is filled before the listener is
    * attached, so the initial value does not pass through the controller.
    */
   private static Text addText(Composite composite, String label, String tooltip, String value, AbstractTextfieldController controller) {
      if (label != null) {
         new Label(composite, SWT.NONE).setText(label);
      }
      Text text = new Text(composite, SWT.BORDER);
      text.setToolTipText(tooltip);
      text.setText(value);
      // Width hint of 250 pixels, with the default height.
      text.setLayoutData(new GridData(250, SWT.DEFAULT));
      text.addModifyListener(controller);
      return text;
   }

   private static void addButton(Composite composite, String label, Font iconFont, SelectionListener controller) {
      Button button = new Button(composite, SWT.PUSH);
      button.setText(label);
      // A null font leaves the default font in place.
      button.setFont(iconFont);
      button.addSelectionListener(controller);
   }

   /**
    * Gets the PAC script location Text.
    * 
    * @return the Text
    */
   public Text getPacScriptURIText() {
      return pacScriptURIText;
      // TODO Fix returning null
   }

   /**
    * Gets the proxy HTTP host name Text.
    * 
    * @return the Text
    */
   public Text getProxyHttpHostText() {
      return proxyHttpHostText;
      // TODO Fix returning null
   }

   /**
    * Gets the proxy HTTP port Text.
    * 
    * @return the Text
    */
   public Text getProxyHttpPortText() {
      return proxyHttpPortText;
      // TODO Fix returning null
   }

   /**
    * Gets the proxy HTTPS host name Text.
    * 
    * @return the Text
    */
   public Text getProxyHttpsHostText() {
      return proxyHttpsHostText;
      // TODO Fix returning null
   }

   /**
    * Gets the proxy HTTPS port Text.
    * 
    * @return the Text
    */
   public Text getProxyHttpsPortText() {
      return proxyHttpsPortText;
      // TODO Fix returning null
   }

   /**
    * Gets the proxy exclusions Text.
    * 
    * @return the Text
    */
   public Text getProxyExclusionsText() {
      return proxyExclusionsText;
      // TODO Fix returning null
   }

   /**
    * Gets the selected proxy configuration kind.
    * 
    * @return the kind
    */
   public ProxyConfigurationKind getProxyConfigurationKind() {
      // Reflects the current radio choice, which differs from the saved configuration until OK
      // succeeds.
      return proxyData.getProxyConfigurationKind();
      // TODO Fix returning null
   }

   public ProxyData getProxyData() {
      return proxyData;
      // TODO Fix returning null
   }
}
