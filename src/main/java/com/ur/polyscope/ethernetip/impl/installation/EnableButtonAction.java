/*
 * Swing action behind the Enable button, mirroring the Disable action but switching EthernetIP on
 * in the settings.
 */
package com.ur.polyscope.ethernetip.impl.installation;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class EnableButtonAction extends AbstractAction {
  private final EthernetIPServiceExt serviceExt;
  private final UIUpdateCallBack uiUpdateCallBack;

  public EnableButtonAction(EthernetIPServiceExt serviceExt, UIUpdateCallBack uiUpdateCallBack) {
    this.serviceExt = serviceExt;
    this.uiUpdateCallBack = uiUpdateCallBack;
    putValue(AbstractAction.NAME,"Enable");
  }

  @Override
  public void actionPerformed(ActionEvent actionEvent) {
    setEnabled(false);
    serviceExt.getEthernetIPSettings().setEnabled(true);
    // Called after the settings change, so the refresh happens with the new enabled value already
    // stored.
    uiUpdateCallBack.updateUICallBack();
  }
}
