package ch.glue.proxylibrary.swt.view;

import ch.glue.proxylibrary.core.enums.ProxyConfigurationKind;
import ch.glue.proxylibrary.gui.common.model.ProxyData;

import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * TODO GUI displays  
 */
public class SWTProxyGUI {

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
   }

   /**
    * Gets the PAC script location Text; currently always null.
    * 
    * @return null
    */
   public Text getPacScriptURIText() {
      return null;
      // TODO Fix returning null
   }

   /**
    * Gets the proxy HTTP host name Text; currently always null.
    * 
    * @return null
    */
   public Text getProxyHttpHostText() {
      return null;
      // TODO Fix returning null
   }

   /**
    * Gets the proxy HTTP port Text; currently always null.
    * 
    * @return null
    */
   public Text getProxyHttpPortText() {
      return null;
      // TODO Fix returning null
   }

   /**
    * Gets the proxy HTTPS host name Text; currently always null.
    * 
    * @return null
    */
   public Text getProxyHttpsHostText() {
      return null;
      // TODO Fix returning null
   }

   /**
    * Gets the proxy HTTPS port Text; currently always null.
    * 
    * @return null
    */
   public Text getProxyHttpsPortText() {
      return null;
      // TODO Fix returning null
   }

   /**
    * Gets the proxy exclusions Text; currently always null.
    * 
    * @return null
    */
   public Text getProxyExclusionsText() {
      return null;
      // TODO Fix returning null
   }

   /**
    * Gets the selected proxy configuration kind; currently always null.
    * 
    * @return null
    */
   public ProxyConfigurationKind getProxyConfigurationKind() {
      return null;
      // TODO Fix returning null
   }

   public ProxyData getProxyData() {
      return null;
      // TODO Fix returning null
   }
}
