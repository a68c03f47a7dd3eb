/*
 * Runs PolyScope with the bundle and checks two paths end to end. The Fieldbus entry of the
 * Installation menu, named EtherNet/IP, makes EthernetIPConfigurationTab the screen, and settings
 * saved to a file come back when that file is loaded.
 */
package com.ur.polyscope.standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ur.polyscope.ethernetip.WatchdogAction;
import com.ur.polyscope.ethernetip.impl.installation.EthernetIPConfigurationTab;
import com.ur.polyscope.ethernetip.impl.installation.EthernetIPSettings;
import com.ur.polyscope.installation.menu.InstallationMenuCategory;
import com.ur.polyscope.installation.menu.InstallationMenuContribution;

import java.io.File;

import javax.swing.Action;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PolyScopeTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void frameworkStartsTheBundleWhoseFieldbusEntryShowsItsScreen() throws Exception {
        PolyScope polyScope = new PolyScope();
        InstallationMenuContribution entry = polyScope.installationMenu().get(0);
        assertEquals(InstallationMenuCategory.FIELDBUS, entry.getCategory());
        assertEquals("EtherNet/IP", entry.getAction().getValue(Action.NAME));

        entry.getAction().actionPerformed(null);
        // exit comes before the assertion, so it still runs when the assertion fails.
        polyScope.screen.exit();
        assertTrue(polyScope.screen instanceof EthernetIPConfigurationTab);
    }

    @Test
    public void savedInstallationLoadsBack() throws Exception {
        PolyScope polyScope = new PolyScope();
        EthernetIPSettings settings = polyScope.installation().getComponent(EthernetIPSettings.class);
        settings.setEnabled(true);
        settings.setProgramAction(WatchdogAction.STOP);
        File file = folder.newFile("installation.xml");
        polyScope.save(file);
        // Changed after saving, so only loading the file can bring back enabled and STOP.
        settings.setEnabled(false);
        settings.setProgramAction(WatchdogAction.PAUSE);

        polyScope.load(file);
        // Fetched again from the installation, since loading may put a new component in place of
        // the old one.
        EthernetIPSettings loaded = polyScope.installation().getComponent(EthernetIPSettings.class);
        assertTrue(loaded.isEnabled());
        assertEquals(WatchdogAction.STOP, loaded.getProgramAction());
    }
}
