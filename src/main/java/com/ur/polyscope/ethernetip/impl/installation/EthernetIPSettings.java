/*
 * Holds the installation's EtherNet/IP enabled flag and the watchdog action used during programs.
 * Changing the flag immediately starts or stops the daemon through the service extension. When
 * enabled, the preamble gets one rtde_set_watchdog line on the speed slider mask register at 10
 * Hz, unless the action is IGNORE.
 */
package com.ur.polyscope.ethernetip.impl.installation;

import com.ur.polyscope.ethernetip.RTInputData;
import com.ur.polyscope.ethernetip.WatchdogAction;
import com.ur.polyscope.installation.InstallationChangedEvent;
import com.ur.polyscope.installation.InstallationComponent;
import com.ur.polyscope.scriptwriter.PreambleScript;
import com.ur.polyscope.scriptwriter.ScriptGeneratorLookup;
import com.ur.polyscope.scriptwriter.ScriptWriter;

import java.util.Locale;

import javax.inject.Inject;

public class EthernetIPSettings implements InstallationComponent, PreambleScript {

    private static final float WATCHDOG_MINIMAL_FREQUENCY = 10.0f;
    private final EthernetIPServiceExt serviceExt;
    private boolean enabled = false;
    private WatchdogAction programAction = WatchdogAction.PAUSE;

    @Inject
    public EthernetIPSettings(EthernetIPServiceExt serviceExt) {
        this.serviceExt = serviceExt;
    }

    @Override
    public Class<?> getType() {
        return EthernetIPSettings.class;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Both load and set paths end here, so every change of the flag reaches the daemon, even if
     * the value is unchanged.
     */
    public void loadEnabled(boolean enabled) {
        this.enabled = enabled;
        if (enabled) {
            serviceExt.startEthernetIPDaemon();
        } else {
            serviceExt.stopEthernetIPDaemon();
        }
    }

    public void loadProgramAction(WatchdogAction programAction) {
        this.programAction = programAction;
    }

    /**
     * Same effect as loadEnabled, but annotated as an installation change, unlike the load path
     * used when reading legacy settings.
     */
    @InstallationChangedEvent
    public void setEnabled(boolean enabled) {
        this.loadEnabled(enabled);
    }

    @InstallationChangedEvent
    public void setProgramAction(WatchdogAction action) {
        this.loadProgramAction(action);
    }

    public WatchdogAction getProgramAction() {
        return programAction;
    }

    @Override
    public boolean canGenerateScriptCode() {
        return true;
    }

    @Override
    public void generatePreambleScript(ScriptWriter writer, ScriptGeneratorLookup scriptGeneratorLookup) {
        if(isEnabled()) {
            appendWatchdogActionScript(writer, programAction, RTInputData.speed_slider_mask.name());
        }
    }

    /**
     * For PAUSE this writes rtde_set_watchdog("speed_slider_mask", 10.0, "pause"). Locale.ENGLISH
     * keeps the lowercasing independent of the default locale.
     */
    private void appendWatchdogActionScript(ScriptWriter scriptWriter, WatchdogAction watchdogAction, String moduleRegister) {
        if (!watchdogAction.equals(WatchdogAction.IGNORE)) {
            scriptWriter.appendLine("rtde_set_watchdog(\"" + moduleRegister + "\", " + WATCHDOG_MINIMAL_FREQUENCY + ", \"" + watchdogAction.name().toLowerCase(Locale.ENGLISH) + "\")");
        }
    }
}
