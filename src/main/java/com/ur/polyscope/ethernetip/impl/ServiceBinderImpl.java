/*
 * Declares which classes implement the EthernetIP plugin's interfaces and extension points, and
 * picks real or simulated backends from the platform type. bindToExtensionPoint registers a class
 * against an extension interface (settings component, conversion strategy, menu entry), while
 * bindClass maps one interface to one implementation. The daemon and EthernetIP bindings are
 * chosen together in one branch, so a run never pairs the simulated daemon with the XML-RPC client
 * or the systemctl daemon with the simulated client.
 */
package com.ur.polyscope.ethernetip.impl;

import com.ur.injection.Binder;
import com.ur.injection.Builder;
import com.ur.injection.ServicesBinder;
import com.ur.polyscope.ethernetip.generated.i18n.TextLabels;
import com.ur.polyscope.ethernetip.generated.i18n.impl.TextLabelsImpl;
import com.ur.polyscope.ethernetip.impl.daemon.DaemonService;
import com.ur.polyscope.ethernetip.impl.daemon.EthernetIPDaemonService;
import com.ur.polyscope.ethernetip.impl.daemon.SimulatedDaemonService;
import com.ur.polyscope.ethernetip.impl.installation.EthernetIPConversionStrategy;
import com.ur.polyscope.ethernetip.impl.installation.EthernetIPInstallationMenuExtension;
import com.ur.polyscope.ethernetip.impl.installation.EthernetIPServiceExt;
import com.ur.polyscope.ethernetip.impl.installation.EthernetIPServiceImpl;
import com.ur.polyscope.ethernetip.impl.installation.EthernetIPSettings;
import com.ur.polyscope.ethernetip.installation.EthernetIPService;
import com.ur.polyscope.ethernetip.xmlrpc.EthernetIP;
import com.ur.polyscope.ethernetip.xmlrpc.SimulatedEthernetIP;
import com.ur.polyscope.ethernetip.xmlrpc.XMLRPCEthernetIP;
import com.ur.polyscope.installation.InstallationComponent;
import com.ur.polyscope.installation.InstallationComponentConversionStrategy;
import com.ur.polyscope.platform.api.PlatformEnvironment;
import com.ur.polyscope.platform.api.PlatformType;
import com.ur.swing.extensible.MenuExtension;

public class ServiceBinderImpl implements ServicesBinder {

  public void bind(Binder binder) {
    binder.bindToExtensionPoint(InstallationComponent.class,EthernetIPSettings.class);
    binder.bindToExtensionPoint(InstallationComponentConversionStrategy.class,EthernetIPConversionStrategy.class);
    binder.bindToExtensionPoint(MenuExtension.class,EthernetIPInstallationMenuExtension.class);
    // Both the public EthernetIPService and the internal EthernetIPServiceExt resolve to
    // EthernetIPServiceImpl, so callers of either interface get that class.
    binder.bindClass(EthernetIPService.class, EthernetIPServiceImpl.class);
    binder.bindClass(EthernetIPServiceExt.class, EthernetIPServiceImpl.class);
    binder.bindClass(TextLabels.class, TextLabelsImpl.class);

    //Use simulated implementation for EthernetIP and daemon if running on a computer instead of a robot
    if (PlatformEnvironment.getPlatFormType() != PlatformType.ROBOT) {
      binder.bindClass(DaemonService.class,  SimulatedDaemonService.class);
      binder.bindClass(EthernetIP.class, SimulatedEthernetIP.class);
    } else {
      binder.bindClass(DaemonService.class, EthernetIPDaemonService.class);
      binder.bindClass(EthernetIP.class, XMLRPCEthernetIP.class);
    }
  }


  /**
   * Nothing is loaded here; every binding is made in bind.
   */
  public void load(Builder builder) {

  }
}
