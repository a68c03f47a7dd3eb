/*
 * Tests EthernetIPSettings and EthernetIPServiceImpl together: the preamble line the settings
 * write into a program, saving and loading through EthernetIPConversionStrategy, import of a
 * legacy installation, and when the daemon may be stopped and how its state is read. All objects
 * come from one injector built from ServiceBinderImpl's bindings, which on PC gives the simulated
 * daemon. settings is the object the service itself returns, so a change made through either one
 * is seen by the other.
 */
package com.ur.polyscope.ethernetip.impl.installation;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static java.util.Collections.singleton;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.inject.Injector;
import com.ur.polyscope.ethernetip.WatchdogAction;
import com.ur.polyscope.ethernetip.impl.ServiceBinderImpl;
import com.ur.polyscope.ethernetip.impl.daemon.DaemonService;
import com.ur.polyscope.ethernetip.impl.daemon.DaemonState;
import com.ur.polyscope.ethernetip.installation.EthernetIPService;
import com.ur.polyscope.persistence.PersistReader;
import com.ur.polyscope.persistence.PersistWriter;
import com.ur.polyscope.persistence.TypedOptionsSection;
import com.ur.polyscope.scriptwriter.ScriptWriter;
import com.ur.polyscope.standin.HostInjector;

import java.io.IOException;
import java.io.StringReader;
import java.util.List;
import java.util.Properties;

import org.junit.Test;

public class EthernetIPSettingsTest {

    private final Injector injector = HostInjector.create(new ServiceBinderImpl());
    private final EthernetIPServiceImpl service = (EthernetIPServiceImpl) injector.getInstance(EthernetIPService.class);
    private final EthernetIPSettings settings = service.getEthernetIPSettings();
    private final DaemonService daemon = injector.getInstance(DaemonService.class);

    @Test
    public void preambleSetsTheWatchdogWhileEnabledUnlessTheActionIsIgnore() {
        // With enabled settings and PAUSE or STOP, exactly one line sets the watchdog on
        // speed_slider_mask with 10.0 and the action's lower-case name; IGNORE or disabled
        // settings give no line.
        assertEquals(asList("rtde_set_watchdog(\"speed_slider_mask\", 10.0, \"pause\")"), preamble(true, WatchdogAction.PAUSE));
        assertEquals(asList("rtde_set_watchdog(\"speed_slider_mask\", 10.0, \"stop\")"), preamble(true, WatchdogAction.STOP));
        assertEquals(emptyList(), preamble(true, WatchdogAction.IGNORE));
        assertEquals(emptyList(), preamble(false, WatchdogAction.PAUSE));
    }

    private List<String> preamble(boolean enabled, WatchdogAction action) {
        settings.setEnabled(enabled);
        settings.setProgramAction(action);
        ScriptWriter writer = new ScriptWriter();
        // A null ScriptGeneratorLookup is enough for this line.
        settings.generatePreambleScript(writer, null);
        return writer.getLines();
    }

    @Test
    public void installationSavesAndLoadsTheSettingsAndLoadingEnabledStartsTheDaemon() throws IOException {
        EthernetIPConversionStrategy strategy = injector.getInstance(EthernetIPConversionStrategy.class);
        settings.setEnabled(true);
        settings.setProgramAction(WatchdogAction.STOP);
        PersistWriter writer = new PersistWriter();
        strategy.marshal(settings, writer);
        // Stopped after saving, so RUNNING afterwards can only come from unmarshal, which starts
        // the daemon when the loaded settings are enabled.
        daemon.stopService();

        EthernetIPSettings loaded = strategy.unmarshal(new PersistReader(writer.getAttributes()));
        // The writer keeps every attribute as text: the boolean as "true" and the enum by its
        // name.
        assertEquals("true", writer.getAttributes().get("enabled"));
        assertEquals("STOP", writer.getAttributes().get("programAction"));
        assertTrue(loaded.isEnabled());
        assertEquals(WatchdogAction.STOP, loaded.getProgramAction());
        assertEquals(DaemonState.RUNNING, daemon.getState());
        // When marshalling, the component is saved under the single alias EthernetIP.
        assertEquals(singleton("EthernetIP"), strategy.getClassAliases(true).keySet());
    }

    @Test
    public void legacyImportTakesEnabledAndTheWatchdogActionByName() throws IOException {
        // A text with only enabled=true leaves the action at IGNORE, STOP is taken by its name,
        // and HALT comes out as PAUSE.
        assertEquals(WatchdogAction.IGNORE, importLegacy("enabled=true"));
        assertTrue(settings.isEnabled());
        assertEquals(WatchdogAction.STOP, importLegacy("watchdogAction=STOP"));
        assertEquals(WatchdogAction.PAUSE, importLegacy("watchdogAction=HALT"));
    }

    private WatchdogAction importLegacy(String legacyInstallation) throws IOException {
        Properties properties = new Properties();
        properties.load(new StringReader(legacyInstallation));
        service.loadLegacyEthernetIPSettings(new TypedOptionsSection(properties));
        return settings.getProgramAction();
    }

    @Test
    public void daemonIsOnlyStoppedWhileTheUIIsEnabledAndAnUnreadableStateIsError() throws IOException {
        UIStateHolder uiStateHolder = injector.getInstance(UIStateHolder.class);
        // Started first, so the DISABLED case has a running daemon that the stop must leave alone.
        service.startEthernetIPDaemon();
        uiStateHolder.setCurrentUIState(EthernetIPUIState.DISABLED);
        service.stopEthernetIPDaemon();
        assertEquals(DaemonState.RUNNING, service.getDaemonState());
        uiStateHolder.setCurrentUIState(EthernetIPUIState.ENABLED);
        service.stopEthernetIPDaemon();
        assertEquals(DaemonState.STOPPED, service.getDaemonState());

        // A DaemonService whose getState always throws IOException; the service gives
        // DaemonState.ERROR for it rather than passing the exception on.
        DaemonService unreadable = new DaemonService() {
            public void startService() {
            }

            public void stopService() {
            }

            public DaemonState getState() throws IOException {
                throw new IOException("systemctl failed");
            }
        };
        // Built by hand with null for the two middle arguments, which reading the state does not
        // need here.
        assertEquals(DaemonState.ERROR, new EthernetIPServiceImpl(uiStateHolder, null, null, unreadable).getDaemonState());
    }
}
