/*
 * Supplies every user-visible text the host application shows for proxy settings: the window
 * title, labels for the modes and fields, tooltips, button captions, and error and warning
 * messages, so these can be localised by the implementer.
 */
package ch.glue.proxylibrary.core.integration;

import java.io.Serializable;

public interface LanguageAdapter extends Serializable {
    // labels and tooltips/hints
    String getWindowTitle();

    String getLabelForNoProxy();

    String getLabelForManualProxy();

    String getLabelForSystemProxy();

    String getLabelForAutoProxy();

    String getLabelForPacProxy();

    String getLabelForHttpProxyHost();

    String getLabelForHttpProxyPort();

    String getLabelForSslProxyHost();

    String getLabelForSslProxyPort();

    String getLabelForProxyExclusion();

    String getTooltipForProxyHost();

    String getTooltipForProxyPort();

    String getTooltipForProxyExclusions();

    String getTooltipForPacScriptURI();


    //button texts
    String getTextForCancelButton();

    String getTextForOkButton();


    // error & warning messages
    String getTextForConfigurationErrorAllFieldsEmptyMessage();

    String getTextForConfigErrorProxyMissingPacScript();

    /**
     * The returned format string is meant for String.format, with the placeholder filled by the
     * name of the field concerned.
     */
    String getTextFormatForConfigErrorProxyEmptyTextfield();      //use with %s placeholder

    String getTextFormatForConfigErrorProxyInvalidHost();                   //use with %s placeholder

    String getTextFormatForConfigErrorProxyInvalidPort();                   //use with %s placeholder

    String getTextForConfigErrorProxyInvalidHostExclusionSupplement();    //used in invalid Host Exclusion messages

    String getTextForConfigurationWarningMessageTitle();

    /**
     * ConcreteProxyFinder logs this text, or the SSL one below, as a warning when the configured
     * port can't be parsed as an integer.
     */
    String getTextForInvalidHttpPort();

    String getTextForInvalidSslPort();
}
