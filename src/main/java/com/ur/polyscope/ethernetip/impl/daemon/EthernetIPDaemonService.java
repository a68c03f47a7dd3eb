/*
 * Controls the urethernetip systemd unit through systemctl commands and reports whether it is
 * running.
 */
package com.ur.polyscope.ethernetip.impl.daemon;

import com.google.inject.Singleton;
import com.ur.polyscope.ethernetip.util.Utility;

@Singleton
public class EthernetIPDaemonService implements DaemonService{


    @Override
    public void startService() {
        Utility.runScript("systemctl start urethernetip.service");
    }

    @Override
    public void stopService() {
        Utility.runScript("systemctl stop urethernetip.service");
    }

    @Override
    public DaemonState getState(){
        // Only a whole "active" answer, ignoring case, counts as running; inactive, failed,
        // activating, empty or null output all map to STOPPED.
        String status = Utility.runScriptAndGetResult("systemctl is-active urethernetip.service");
        if("active".equalsIgnoreCase(status)) {
            return DaemonState.RUNNING;
        } else {
            return DaemonState.STOPPED;
        }
    }
}
