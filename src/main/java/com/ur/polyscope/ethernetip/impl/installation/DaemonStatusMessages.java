package com.ur.polyscope.ethernetip.impl.installation;

import com.ur.polyscope.ethernetip.generated.i18n.TextLabels;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * This class is responsible for converting a daemon status 0,1 into a human readable message
 */
public class DaemonStatusMessages {
  private Map<Integer,String> statusMap = new HashMap<>();


  @Inject
  public DaemonStatusMessages(final TextLabels textLabels) {
    statusMap.put(0, textLabels.errorNoControllerConnection());
    statusMap.put(1,textLabels.warningPlugInOfPLCFailed());

  }

  public String getStatusMessage(Integer errorCode){
    return statusMap.get(errorCode);
  }
}
