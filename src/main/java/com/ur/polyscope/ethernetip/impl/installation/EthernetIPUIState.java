/*
 * Two UI states; only ENABLED lets stopEthernetIPDaemon stop the daemon.
 */
package com.ur.polyscope.ethernetip.impl.installation;

public enum EthernetIPUIState {
    ENABLED,
    DISABLED
}
