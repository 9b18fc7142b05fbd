/*
 * Tests the library against Mockito mocks registered through Bootstrapper. A ConfigAdapter mock
 * supplies the settings, a LogAdapter mock records warnings, and the LanguageAdapter answers each
 * call with the method's own name so expected messages can be spelled out. The tests cover proxy
 * lookup from a PAC script and from a manual setup with exclusions, the JVM properties set by
 * ProxySetting, ProxyData's validation, and the SWT dialog driven by firing selections on buttons
 * found by child index. Bootstrapper is set up again in the constructor, which JUnit runs for each
 * test by default.
 */
package ch.glue.proxylibrary;

import ch.glue.proxylibrary.core.enums.*;
import ch.glue.proxylibrary.core.integration.*;
import ch.glue.proxylibrary.core.system.ProxySetting;
import ch.glue.proxylibrary.core.util.*;
import ch.glue.proxylibrary.gui.common.model.ProxyData;
import ch.glue.proxylibrary.swt.view.SWTProxyGUI;

import java.net.URI;
import java.nio.file.*;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.*;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import static ch.glue.proxylibrary.core.enums.ProxyConfigurationKind.*;
import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.Mockito.*;

// each text is its method's name, a format text's value behind it
class ProxyLibraryTest {

   private final ConfigAdapter config = mock(ConfigAdapter.class);
   private final LogAdapter log = mock(LogAdapter.class);
   private final MessageBoxAdapter messageBox = mock(MessageBoxAdapter.class);

   ProxyLibraryTest() {
      // A format text gets " %s" appended, so formatting the port text with "65536" gives
      // "getTextFormatForConfigErrorProxyInvalidPort 65536". Other texts, such as
      // getTextForInvalidSslPort, are just the name.
      Bootstrapper.initialize(log, config, mock(LanguageAdapter.class, call -> call.getMethod().getName() + (call.getMethod().getName().contains("Format") ? " %s" : "")));
      // Editable, so ProxyData.save goes through validation.
      when(config.getIsConfigEditable()).thenReturn(true);
   }

   /**
    * Stubs only the kind and compares the finder result through its toString, for example
    * "[proxy:80]".
    */
   private String find(ProxyConfigurationKind kind, String targetUri) {
      when(config.getProxyConfigurationKind()).thenReturn(kind);
      return ConcreteProxyFinder.getProxyHostAndPortForURI(URI.create(targetUri)).toString();
   }

   @Test
   void pacScriptGivesItsProxiesInOrderAndNoneForDirect(@TempDir Path dir) throws Exception {
      // The script answers DIRECT for host "intranet" and otherwise two proxies followed by
      // DIRECT. The expected list keeps their order, leaves DIRECT out, and is empty for the
      // intranet host.
      Path pacFile = Files.writeString(dir.resolve("proxy.pac"),
            "function FindProxyForURL(url, host) { return host == 'intranet' ? 'DIRECT' : 'PROXY one:3128; PROXY two:80; DIRECT'; }");
      when(config.getPacURI()).thenReturn(pacFile.toUri().toString());
      assertEquals("[one:3128, two:80]", find(PAC_PROXY, "http://www.example.com/"));
      assertEquals("[]", find(PAC_PROXY, "http://intranet/"));
   }

   @Test
   void manualConfigurationIsAppliedAndGivesTheProxyOfTheTargetUnlessExcluded() {
      when(config.getHttpProxyHost()).thenReturn("proxy");
      when(config.getHttpProxyPort()).thenReturn("80");
      when(config.getSslProxyHost()).thenReturn("ssl");
      when(config.getSslProxyPort()).thenReturn("443");
      // The space-separated exclusions include "*.Intranet", and the third lookup below expects
      // wiki.intranet to be excluded despite the different case.
      when(config.getProxyExclusionValue()).thenReturn("localhost *.Intranet");
      // An http target gets the HTTP pair and an https target gets the SSL pair.
      assertEquals("[proxy:80][ssl:443][]", find(MANUAL_PROXY, "http://a/") + find(MANUAL_PROXY, "https://a/") + find(MANUAL_PROXY, "https://wiki.intranet/"));
      ProxySetting.setupProxy();
      assertEquals("proxy 80 ssl 443", String.join(" ", System.getProperty("http.proxyHost"), System.getProperty("http.proxyPort"),
            System.getProperty("https.proxyHost"), System.getProperty("https.proxyPort")));

      // With an SSL port that is not a number, the lookup gives no proxy and logs a WARNING
      // carrying the mock's text.
      when(config.getSslProxyPort()).thenReturn("x");
      assertEquals("[]", find(MANUAL_PROXY, "https://a/"));
      verify(log).log(ConcreteProxyFinder.class, LogLevel.WARNING, "getTextForInvalidSslPort");
   }

   /**
    * Columns are kind, HTTP host, HTTP port, exclusion and expected warning, and '' gives an empty
    * string. Each row breaks one rule; in the last row the supplement follows the formatted text
    * with no space, because the mock's supplement is just its name.
    */
   @ParameterizedTest
   @CsvSource({
         "PAC_PROXY,'','','',getTextForConfigErrorProxyMissingPacScript",
         "MANUAL_PROXY,'','','',getTextForConfigurationErrorAllFieldsEmptyMessage",
         "MANUAL_PROXY,proxy,'','',getTextFormatForConfigErrorProxyEmptyTextfield getLabelForHttpProxyPort",
         "MANUAL_PROXY,bad_host!,80,'',getTextFormatForConfigErrorProxyInvalidHost bad_host!",
         "MANUAL_PROXY,proxy,65536,'',getTextFormatForConfigErrorProxyInvalidPort 65536",
         "MANUAL_PROXY,proxy,80,*.local bad/host,getTextFormatForConfigErrorProxyInvalidHost bad/hostgetTextForConfigErrorProxyInvalidHostExclusionSupplement"
   })
   void modelWarnsOfTheFirstBrokenRuleAndWritesNothing(ProxyConfigurationKind kind, String host, String port, String exclusion, String warning) {
      // Built after the config mock is stubbed, then overridden field by field through the
      // setters.
      ProxyData model = new ProxyData();
      model.setProxyConfigurationKind(kind);
      model.setHttpProxyHost(host);
      model.setHttpProxyPort(port);
      model.setProxyExclusion(exclusion);
      assertFalse(model.save(messageBox));
      verify(messageBox).warning("getTextForConfigurationWarningMessageTitle", warning);
      // Nothing is written because validation runs before any setter.
      verify(config, never()).setProxyConfigurationKind(any());
   }

   /**
    * Opens the dialog for a manual setup with port 80 from the config and types the host into the
    * field, so only the host differs from the configuration.
    */
   private SWTProxyGUI open() {
      when(config.getProxyConfigurationKind()).thenReturn(MANUAL_PROXY);
      when(config.getHttpProxyPort()).thenReturn("80");
      SWTProxyGUI gui = new SWTProxyGUI(new Shell(), null, null);
      gui.getProxyHttpHostText().setText("proxy");
      return gui;
   }

   // in the Shell: five radios, a Composite after manual and PAC, then OK and Cancel
   private static Shell press(SWTProxyGUI gui, int... path) {
      Shell shell = gui.getProxyHttpHostText().getShell();
      Control control = shell;
      // Each index picks a child of the current composite, and the last one reached must be a
      // Button.
      for (int index : path) {
         control = ((Composite) control).getChildren()[index];
      }
      ((Button) control).setSelection(true);
      // A programmatic setSelection sends no event in SWT, so the Selection listeners are notified
      // explicitly.
      control.notifyListeners(SWT.Selection, new Event());
      return shell;
   }

   @Test
   void dialogOpensFilledFromTheConfigurationAndChoosingPacEnablesOnlyThePacField() {
      SWTProxyGUI gui = open();
      assertEquals("80", gui.getProxyHttpPortText().getText());
      assertTrue(gui.getProxyHttpPortText().getEnabled());
      assertFalse(gui.getPacScriptURIText().getEnabled());
      // Index 5 selects the PAC radio, as the next assertion confirms.
      Shell shell = press(gui, 5);
      assertEquals(PAC_PROXY, gui.getProxyConfigurationKind());
      assertTrue(gui.getPacScriptURIText().getEnabled());
      assertFalse(gui.getProxyHttpPortText().getEnabled());
      // Disposing the shell frees its widgets before the next test.
      shell.dispose();
   }

   @Test
   void okWritesTheChangedValuesAndClosesCancelClosesAndWritesNothing() {
      // Pressing (7, 1), Cancel, closes the shell without calling any setter.
      assertTrue(press(open(), 7, 1).isDisposed());
      verify(config, never()).setHttpProxyHost(any());
      SWTProxyGUI gui = open();
      // With mixed separators, OK must write the normalised "localhost;*.local;10.*". The typed
      // host is written while the unchanged port 80 is not.
      gui.getProxyExclusionsText().setText(" localhost, *.local;\n10.*");
      assertTrue(press(gui, 7, 0).isDisposed());
      verify(config).setHttpProxyHost("proxy");
      verify(config).setProxyExclusion("localhost;*.local;10.*");
      verify(config, never()).setHttpProxyPort(any());
   }
}
