/*
 * Connects the installation's EtherNet/IP settings to the daemon process and to an XML-RPC client.
 * Legacy options are read into the underway installation's EthernetIPSettings component, which
 * calls back here to start or stop the daemon. Stopping happens only while UIStateHolder reports
 * ENABLED. Daemon IOExceptions are logged rather than thrown, and a failed state query yields
 * ERROR, while XML-RPC exceptions reach the caller.
 */
package com.ur.polyscope.ethernetip.impl.installation;

import com.ur.polyscope.ethernetip.WatchdogAction;
import com.ur.polyscope.ethernetip.impl.daemon.DaemonService;
import com.ur.polyscope.ethernetip.impl.daemon.DaemonState;
import com.ur.polyscope.ethernetip.installation.EthernetIPService;
import com.ur.polyscope.ethernetip.xmlrpc.EthernetIP;
import com.ur.polyscope.ethernetip.xmlrpc.UnknownResponseException;
import com.ur.polyscope.installation.domain.UnderwayInstallationProvider;
import com.ur.polyscope.persistence.TypedOptionsSection;
import com.ur.util.logging.Log;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import org.apache.xmlrpc.XmlRpcException;

public class EthernetIPServiceImpl implements EthernetIPService, EthernetIPServiceExt {
    /**
     * Appears only in log messages; the daemon itself is reached through DaemonService.
     */
    private static final String ETHERNET_SERVICE = "urethernetip";
    protected static final String WATCHDOG_ACTION_PROGRAM = "watchdogAction";
    protected static final String UN_SET = "UN_SET";
    protected static final String ENABLED_KEY = "enabled";

    private final UnderwayInstallationProvider underwayInstallationProvider;
    private final EthernetIP ethernetIP;
    private final DaemonService daemonService;
    private final UIStateHolder uiStateHolder;

    @Inject
    public EthernetIPServiceImpl(UIStateHolder uiStateHolder, UnderwayInstallationProvider underwayInstallationProvider, EthernetIP ethernetIP, DaemonService daemonService) {
        this.uiStateHolder = uiStateHolder;
        this.underwayInstallationProvider = underwayInstallationProvider;
        this.ethernetIP = ethernetIP;
        this.daemonService = daemonService;
    }

    public EthernetIPUIState getEthernetIPUIState() {
        return uiStateHolder.getCurrentUIState();
    }

    /**
     * The enabled flag is loaded first, and loading it also starts or stops the daemon. A section
     * without the enabled key counts as disabled, so it triggers a stop request.
     */
    public void loadLegacyEthernetIPSettings(TypedOptionsSection typedOptionsSection) {
        EthernetIPSettings ethernetIPSettings = getEthernetIPSettings();
        ethernetIPSettings.loadEnabled(typedOptionsSection.getBoolean(ENABLED_KEY, false));
        ethernetIPSettings.loadProgramAction(getWatchdogAction(WATCHDOG_ACTION_PROGRAM, typedOptionsSection));
    }

    @Override
    public EthernetIPSettings getEthernetIPSettings() {
        return underwayInstallationProvider.getUnderwayInstallation().getComponent(EthernetIPSettings.class);
    }

    /**
     * A missing key gives IGNORE, and an unrecognized name is logged and falls back to PAUSE.
     * valueOf is case-sensitive, so a stored "pause" is logged and still ends as PAUSE.
     */
    private WatchdogAction getWatchdogAction(String idKey, TypedOptionsSection typedOptionsSection) {
        WatchdogAction result = WatchdogAction.PAUSE;
        String watchdogActionName = typedOptionsSection.getString(idKey, UN_SET);
        if (watchdogActionName.equals(UN_SET)) {
            result = WatchdogAction.IGNORE;
        } else {
            try {
                result = WatchdogAction.valueOf(watchdogActionName);
            } catch (IllegalArgumentException e) {
                Log.error("ETHERNET/IP: Watchdog action " + watchdogActionName + " not recognized", e);
            }
        }
        return result;
    }

    @Override
    public void startEthernetIPDaemon() {
        try {
            daemonService.startService();
        } catch (IOException e) {
            Log.error("Failed to start service " + ETHERNET_SERVICE, e);
        }
    }

    @Override
    public void stopEthernetIPDaemon() {
        try {
            // While the UI state is DISABLED, a stop request does nothing.
            if (getEthernetIPUIState() == EthernetIPUIState.ENABLED) {
                daemonService.stopService();
            }
        } catch (IOException e) {
            Log.error("Failed to stop service " + ETHERNET_SERVICE, e);
        }
    }

    @Override
    public DaemonState getDaemonState() {
        try {
            return daemonService.getState();
        } catch (IOException e) {
            Log.error("Failed to get status of " + ETHERNET_SERVICE + " service", e);
            // Returning ERROR instead of throwing means callers always get a state.
            return DaemonState.ERROR;
        }
    }

    @Override
    public boolean isConnected() throws XmlRpcException, UnknownResponseException {
        return ethernetIP.isConnected();
    }

    @Override
    public List<Integer> getStatusMessages() throws XmlRpcException, UnknownResponseException {
        return ethernetIP.getStatusMessages();
    }

}
