/*
 * Swing action behind the Disable button: it switches EthernetIP off in the settings and triggers
 * a UI refresh.
 */
package com.ur.polyscope.ethernetip.impl.installation;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class DisableButtonAction extends AbstractAction {
  private final EthernetIPServiceExt serviceExt;
  private final UIUpdateCallBack uiUpdateCallBack;

  public DisableButtonAction(EthernetIPServiceExt serviceExt, UIUpdateCallBack uiUpdateCallBack) {
    this.uiUpdateCallBack = uiUpdateCallBack;
    this.serviceExt = serviceExt;
    putValue(AbstractAction.NAME,"Disable");
  }

  @Override
  public void actionPerformed(ActionEvent actionEvent) {
    // Greys out this action, and any button using it, before the settings change, so further
    // clicks are not fired.
    setEnabled(false);
    serviceExt.getEthernetIPSettings().setEnabled(false);
    uiUpdateCallBack.updateUICallBack();
  }
}
