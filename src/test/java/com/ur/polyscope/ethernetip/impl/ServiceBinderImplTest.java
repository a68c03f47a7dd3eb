/*
 * Checks which implementations the injector built from ServiceBinderImpl's bindings hands out on
 * each platform, read from the system property polyscope.platform. With the property unset (PC),
 * the daemon service and the EtherNet/IP link are the simulated classes; with ROBOT they are
 * EthernetIPDaemonService and XMLRPCEthernetIP. The PC test also checks the service, the text
 * labels and the first extension bound to each of the three extension points.
 */
package com.ur.polyscope.ethernetip.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.inject.Injector;
import com.ur.polyscope.ethernetip.generated.i18n.TextLabels;
import com.ur.polyscope.ethernetip.impl.daemon.DaemonService;
import com.ur.polyscope.ethernetip.impl.daemon.EthernetIPDaemonService;
import com.ur.polyscope.ethernetip.impl.daemon.SimulatedDaemonService;
import com.ur.polyscope.ethernetip.impl.installation.EthernetIPConversionStrategy;
import com.ur.polyscope.ethernetip.impl.installation.EthernetIPInstallationMenuExtension;
import com.ur.polyscope.ethernetip.impl.installation.EthernetIPServiceImpl;
import com.ur.polyscope.ethernetip.impl.installation.EthernetIPSettings;
import com.ur.polyscope.ethernetip.installation.EthernetIPService;
import com.ur.polyscope.ethernetip.xmlrpc.EthernetIP;
import com.ur.polyscope.ethernetip.xmlrpc.SimulatedEthernetIP;
import com.ur.polyscope.ethernetip.xmlrpc.XMLRPCEthernetIP;
import com.ur.polyscope.installation.InstallationComponent;
import com.ur.polyscope.installation.InstallationComponentConversionStrategy;
import com.ur.polyscope.standin.HostInjector;
import com.ur.swing.extensible.MenuExtension;

import org.junit.After;
import org.junit.Test;

public class ServiceBinderImplTest {

    /**
     * The property is JVM-wide, so it is cleared after each test; a ROBOT left set would change
     * the platform of every injector built later in the same run.
     */
    @After
    public void backToPc() {
        System.clearProperty("polyscope.platform");
    }

    @Test
    public void pcGetsTheSimulatedDaemonAndLinkAndTheBundleResolves() {
        Injector injector = HostInjector.create(new ServiceBinderImpl());
        assertTrue(injector.getInstance(DaemonService.class) instanceof SimulatedDaemonService);
        assertTrue(injector.getInstance(EthernetIP.class) instanceof SimulatedEthernetIP);
        assertTrue(injector.getInstance(EthernetIPService.class) instanceof EthernetIPServiceImpl);
        assertEquals("EtherNet/IP", injector.getInstance(TextLabels.class).ethernetIP());
        assertTrue(HostInjector.extensions(injector, InstallationComponent.class).iterator().next() instanceof EthernetIPSettings);
        assertTrue(HostInjector.extensions(injector, InstallationComponentConversionStrategy.class).iterator().next() instanceof EthernetIPConversionStrategy);
        assertTrue(HostInjector.extensions(injector, MenuExtension.class).iterator().next() instanceof EthernetIPInstallationMenuExtension);
    }

    @Test
    public void robotGetsTheSystemdDaemonAndTheXmlRpcLink() {
        // Set before the injector is built; the @After method clears it again.
        System.setProperty("polyscope.platform", "ROBOT");
        Injector injector = HostInjector.create(new ServiceBinderImpl());
        // Compares exact classes, so a subclass bound in their place would fail these checks.
        assertEquals(EthernetIPDaemonService.class, injector.getInstance(DaemonService.class).getClass());
        assertEquals(XMLRPCEthernetIP.class, injector.getInstance(EthernetIP.class).getClass());
    }
}
