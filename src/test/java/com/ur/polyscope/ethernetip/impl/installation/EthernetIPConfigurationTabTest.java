/*
 * Drives EthernetIPConfigurationTab and checks that its buttons, combo, status label and warning
 * label follow the settings, the daemon state and the UI state. The tab, the labels and the
 * service all come from one injector built from ServiceBinderImpl's bindings, which on PC use the
 * simulated daemon. JUnit makes a new instance, and so a new injector, for each test.
 */
package com.ur.polyscope.ethernetip.impl.installation;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.inject.Injector;
import com.ur.polyscope.ethernetip.generated.i18n.TextLabels;
import com.ur.polyscope.ethernetip.impl.ServiceBinderImpl;
import com.ur.polyscope.ethernetip.impl.daemon.DaemonState;
import com.ur.polyscope.standin.HostInjector;

import org.junit.Test;

public class EthernetIPConfigurationTabTest {

    private final Injector injector = HostInjector.create(new ServiceBinderImpl());
    private final EthernetIPConfigurationTab tab = injector.getInstance(EthernetIPConfigurationTab.class);
    private final TextLabels labels = injector.getInstance(TextLabels.class);
    private final EthernetIPServiceExt service = injector.getInstance(EthernetIPServiceExt.class);

    @Test
    public void enableStartsTheDaemonAndDisableStopsIt() {
        // doClick runs the button's listeners on this thread, so the settings and the daemon state
        // can be checked right after.
        tab.getEnableButton().doClick();
        assertTrue(service.getEthernetIPSettings().isEnabled());
        assertEquals(DaemonState.RUNNING, service.getDaemonState());
        assertEquals(labels.connectionStatusConnected(), tab.getStatusLabel().getText());

        tab.getDisableButton().doClick();
        assertFalse(service.getEthernetIPSettings().isEnabled());
        assertEquals(DaemonState.STOPPED, service.getDaemonState());
        assertEquals(labels.connectionStatusDisabled(), tab.getStatusLabel().getText());
    }

    @Test
    public void statusTextFollowsTheDaemonState() {
        // The two booleans are the same in all three calls, so only the daemon state picks the
        // text; ERROR shows the no-controller-connection error.
        tab.updateStatusLabelAndIcon(DaemonState.RUNNING, false, true);
        assertEquals(labels.connectionStatusDaemonRunning(), tab.getStatusLabel().getText());
        tab.updateStatusLabelAndIcon(DaemonState.STOPPED, false, true);
        assertEquals(labels.connectionStatusDaemonNotRunning(), tab.getStatusLabel().getText());
        tab.updateStatusLabelAndIcon(DaemonState.ERROR, false, true);
        assertEquals(labels.errorNoControllerConnection(), tab.getStatusLabel().getText());
    }

    @Test
    public void warningsAreListedAsBulletsAndHiddenWhenThereAreNone() {
        DaemonStatusMessages messages = injector.getInstance(DaemonStatusMessages.class);
        StringBuilder text = new StringBuilder();
        tab.appendStatusMessages(text, asList(messages.getStatusMessage(0), messages.getStatusMessage(1)));
        // Each message becomes "• " plus its text plus <br>, and the appended text ends with
        // </html>.
        assertEquals("• " + labels.errorNoControllerConnection() + "<br>• " + labels.warningPlugInOfPLCFailed() + "<br></html>", text.toString());
        assertTrue(tab.shouldShowWarningStatusLabel());

        // Made visible by hand first, so the assertion shows that updateComponents itself hides
        // the label.
        tab.getWarningLabel().setVisible(true);
        tab.updateComponents();
        assertFalse(tab.getWarningLabel().isVisible());
    }

    @Test
    public void disabledUIStateDisablesTheButtonsAndTheCombo() {
        service.getEthernetIPSettings().setEnabled(true);
        // The settings stay enabled, yet the DISABLED UI state turns all three controls off.
        injector.getInstance(UIStateHolder.class).setCurrentUIState(EthernetIPUIState.DISABLED);
        assertFalse(tab.getEnableButton().isEnabled());
        assertFalse(tab.getDisableButton().isEnabled());
        assertFalse(tab.getCombo().isEnabled());
    }

    @Test
    public void enteredScreenShowsAChangeMadeElsewhere() throws InterruptedException {
        tab.enter(null);
        service.getEthernetIPSettings().setEnabled(true);
        long deadline = System.currentTimeMillis() + 5000;
        // After enter, a change made to the settings outside the tab reaches the label without a
        // direct call, so the loop polls every 100 ms for up to five seconds.
        while (!labels.connectionStatusConnected().equals(tab.getStatusLabel().getText()) && System.currentTimeMillis() < deadline) {
            Thread.sleep(100);
        }
        // exit comes before the assertion, so it still runs when the label never changed.
        tab.exit();
        assertEquals(labels.connectionStatusConnected(), tab.getStatusLabel().getText());
    }
}
