/*
 * Shared single holder of the EtherNet/IP UI state. It starts at ENABLED and broadcasts every set
 * to listeners through the event manager.
 */
package com.ur.polyscope.ethernetip.impl.installation;

import com.ur.util.event.EventManager;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UIStateHolder {
    private final EventManager eventManager;

    private EthernetIPUIState currentUIState;

    @Inject
    public UIStateHolder(EventManager eventManager) {
        currentUIState = EthernetIPUIState.ENABLED;
        this.eventManager = eventManager;
    }

    public EthernetIPUIState getCurrentUIState() {
        return currentUIState;
    }

    /**
     * Fires even when the new state equals the old one; listeners read the value back from the
     * holder.
     */
    public void setCurrentUIState(EthernetIPUIState newUIState) {
        currentUIState = newUIState;
        notifyStateChange();
    }

    private void notifyStateChange() {
        eventManager.fireEvent(EthernetIPUIStateListener.class, uiStateListener -> uiStateListener.stateChanged(this));
    }

}
