package com.ur.polyscope.ethernetip.impl.installation;

/**
 * Callback for updating the UI.
 */
public interface UIUpdateCallBack {
    /**
     * Carries no data; the implementation decides what to refresh.
     */
    void updateUICallBack();
}
