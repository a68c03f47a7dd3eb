/*
 * Imitates the daemon off-robot with an in-memory flag; start and stop only flip it, and nothing
 * here throws IOException.
 */
package com.ur.polyscope.ethernetip.impl.daemon;

import com.google.inject.Singleton;

import java.io.IOException;

@Singleton
public class SimulatedDaemonService implements DaemonService {

    /**
     * Defaults to false, so getState reports STOPPED until startService is called.
     */
    private boolean started;

    @Override
    public void startService() throws IOException {
        started  = true;
    }

    @Override
    public void stopService() throws IOException {
        started  = false;
    }

    @Override
    public DaemonState getState() throws IOException {
        if(started){
            return DaemonState.RUNNING;
        } else {
            return DaemonState.STOPPED;
        }
    }
}
