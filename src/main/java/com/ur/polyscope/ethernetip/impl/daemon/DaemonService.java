package com.ur.polyscope.ethernetip.impl.daemon;

import java.io.IOException;

/**
 * This interface represents a daemon service e.g. ethernetip that can be started and stopped
 */
public interface DaemonService {

    /**
     * start the daemon service
     */
    void startService() throws IOException;

    /**
     * stop the daemon service
     */
    void stopService() throws IOException;

    /**
     * retrieve the state of the daemon service
     *
     * @return the current state of the daemon service
     * @throws IOException if the state cannot be retrieved
     */
    DaemonState getState() throws IOException;
}
