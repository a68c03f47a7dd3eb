package com.ur.polyscope.ethernetip.generated.i18n;

import com.ur.lang.resources.Key;
import com.ur.polyscope.ethernetip.WatchdogAction;
import com.ur.swing.i18n.LocalizationResource;

import org.osgi.annotation.versioning.ProviderType;

@ProviderType
public interface TextLabels extends LocalizationResource {

    /**
     *  Use as initial description for a yellow LED for the module/network status
     */

    @Key("installationScreenDescriptionYellowIndicator")
    String installationScreenDescriptionYellowIndicator();

    /**
     *  Use as initial description for a GREEN LED for the module/network status
     */

    @Key("installationScreenDescriptionGreenIndicator")
    String installationScreenDescriptionGreenIndicator();

    /**
     *  Title for installation screen
     */

    @Key("installationScreenDescriptionTitle")
    String installationScreenDescriptionTitle();

    /**
     *  Title for WatchdogAction STOP
     */

    @Key("STOP")
    String STOP();

    /**
     *  Title for Warning Service
     */

    @Key("warningHeader")
    String warningHeader();

    /**
     *  Title for installation screen tabs
     */

    @Key("ethernetIPAdapter")
    String ethernetIPAdapter();

    /**
     *  Header for warning status, when the plugin of ethernetIP is failed
     */

    @Key("warningPlugInOfPLCFailed")
    String warningPlugInOfPLCFailed();

    /**
     *  Title for WatchdogAction Ignore
     */

    @Key("IGNORE")
    String IGNORE();

    /**
     *  Module URName.
     */

    @Key("ethernetIP")
    String ethernetIP();

    /**
     *  Title for WatchdogAction PAUSE
     */

    @Key("PAUSE")
    String PAUSE();

    /**
     *  Info label text for connection status
     */

    @Key("connectionStatusDisabled")
    String connectionStatusDisabled();

    /**
     *  Warning Header when no controller is connected.
     */

    @Key("errorNoControllerConnection")
    String errorNoControllerConnection();

    /**
     *  Info label text for connection status
     */

    @Key("connectionStatusDaemonRunning")
    String connectionStatusDaemonRunning();

    /**
     *  Text for button to set selected WatchdogAction
     */

    @Key("watchdogActionLabel")
    String watchdogActionLabel();

    /**
     *  Info label text for connection status
     */

    @Key("connectionStatusDaemonNotRunning")
    String connectionStatusDaemonNotRunning();

    /**
     *  Label for enable service warning
     */

    @Key("enable")
    String enable();

    /**
     *  Label for disable service warning
     */

    @Key("disable")
    String disable();

    /**
     *  Label for enable service warning
     */

    @Key("warningEnableServiceMessageLabel")
    String warningEnableServiceMessageLabel();

    /**
     *  Use as initial description for a gray LED for the module/network status
     */

    @Key("installationScreenDescriptionGrayIndicator")
    String installationScreenDescriptionGrayIndicator();

    /**
     *  Text for label with currently selected WatchdogAction.
     *  The placeholder {watchdogAction:Enum<com.ur.polyscope.ethernetip.WatchdogAction>}
     *  is replaced by the label whose key is the enum constant's name.
     *
     * @param watchdogAction   Possible values: IGNORE, PAUSE, STOP
     */

    @Key("watchdogAction")
    String watchdogAction(Enum<WatchdogAction> watchdogAction);

    /**
     *  Label for connection status text
     */

    @Key("connectionStatusConnected")
    String connectionStatusConnected();

    String get(String key);

    boolean contains(String key);

    Iterable<String> getKeys();
}
