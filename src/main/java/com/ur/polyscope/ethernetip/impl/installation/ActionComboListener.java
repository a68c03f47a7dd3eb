/*
 * Copies the watchdog action picked in a combo box into the EthernetIP settings, then asks the UI
 * to refresh.
 */
package com.ur.polyscope.ethernetip.impl.installation;

import com.ur.polyscope.ethernetip.WatchdogAction;
import com.ur.swing.ComboBox;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionComboListener implements ActionListener
{
  private final UIUpdateCallBack uiUpdateCallBack;
  EthernetIPServiceExt serviceExt;

  public ActionComboListener(EthernetIPServiceExt serviceExt, UIUpdateCallBack uiUpdateCallBack) {
    this.uiUpdateCallBack = uiUpdateCallBack;
    this.serviceExt = serviceExt;
  }

  @Override
  public void actionPerformed(ActionEvent actionEvent) {
    ComboBox comboBox = (ComboBox) actionEvent.getSource();

    // Only react to selections made by the user
    if (!comboBox.hasFocus())
      return;

    // The event source must be a ComboBox holding WatchdogAction items, otherwise these casts
    // throw ClassCastException.
    WatchdogAction watchdogAction = (WatchdogAction) comboBox.getSelectedItem();
    EthernetIPSettings settings = serviceExt.getEthernetIPSettings();
    settings.setProgramAction(watchdogAction);
    uiUpdateCallBack.updateUICallBack();
  }
}
