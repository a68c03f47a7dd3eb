/*
 * Called by UIStateHolder on every state set, passing the holder itself.
 */
package com.ur.polyscope.ethernetip.impl.installation;

public interface EthernetIPUIStateListener {
    void stateChanged(UIStateHolder uiStateHolder);
}
