/*
 * Builds an installation tab once, in the constructor, and refreshes it from the service while it
 * is shown. A refresh reads the settings, the daemon state, the connection and the daemon's status
 * codes from serviceExt. It then sets the enable and disable buttons, the header LED and its text,
 * the selected action in the combo box, and a warning label built as HTML. While the tab is
 * entered, a timer posts a refresh to the Swing event thread every second, and exit stops it.
 * UI-state changes and action callbacks run the same updateComponents refresh. The flag
 * shouldShowWarningStatusLabel is shared state: each refresh resets it, and appendStatusMessages
 * sets it.
 */
package com.ur.polyscope.ethernetip.impl.installation;

import com.ur.polyscope.ethernetip.WatchdogAction;
import com.ur.polyscope.ethernetip.generated.ImageResource;
import com.ur.polyscope.ethernetip.generated.i18n.TextLabels;
import com.ur.polyscope.ethernetip.impl.daemon.DaemonState;
import com.ur.polyscope.ethernetip.xmlrpc.UnknownResponseException;
import com.ur.polyscope.java.logger.LogFactory;
import com.ur.polyscope.java.logger.Logger;
import com.ur.swing.CardPanel;
import com.ur.swing.ComboBox;
import com.ur.swing.ViewContext;
import com.ur.swing.WidgetFactory;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListSelectionModel;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

import org.apache.xmlrpc.XmlRpcException;
import org.jdesktop.swingx.JXLabel;

/**
 * Single shared instance. Every refresh path ends in updateComponents, which uses the widget
 * fields, so initComponents must have run first, as the constructor makes sure.
 */
@Singleton
public class EthernetIPConfigurationTab extends CardPanel implements EthernetIPUIStateListener, UIUpdateCallBack {

    /**
     * Component names are given with setName below. They identify widgets and are never shown as
     * text.
     */
    private static final String STATUS_ICON_LABEL = "statusIconLabel";
    private static final String INFO_ICON_LABEL = "infoIconLabel";
    private static final String STATUS_LABEL = "statusLabel";
    private static final String ENABLE_BUTTON = "enableButton";
    private static final String DISABLE_BUTTON = "disableButton";
    private static final String PROGRAM_ACTION_COMBOBOX = "programActionOCombobox";
    private static final Logger LOG = LogFactory.createLogger(EthernetIPConfigurationTab.class);
    /**
     * Fixed sizes that setComponentSizes applies as minimum, preferred and maximum, so layouts
     * cannot stretch or shrink these widgets.
     */
    private static final Dimension BUTTON_SIZE = new Dimension(250, 40);
    private static final Dimension COMBO_SIZE = new Dimension(150, 29);
    private static final Dimension DESCRIPTION_SIZE = new Dimension(1080, 120);
    private final TextLabels textLabels;
    private final WidgetFactory widgetFactory;
    private final UIStateHolder uiStateHolder;
    private final EthernetIPServiceExt serviceExt;
    private final DaemonStatusMessages daemonStatusMessages;
    private JLabel statusIcon;
    private JButton enableButton;
    private JButton disableButton;
    private JLabel statusLabel;
    private ComboBox actionCombo;
    private JXLabel warningStatusLabel;
    /**
     * Recomputed on every information refresh: reset to false, then set to true only when at least
     * one status message exists.
     */
    private boolean shouldShowWarningStatusLabel;
    /**
     * Non-null only between enter and exit.
     */
    private Timer uiTimer;

    @Inject
    public EthernetIPConfigurationTab(ViewContext viewContext, TextLabels textLabels, EthernetIPServiceExt serviceExt, DaemonStatusMessages daemonStatusMessages, UIStateHolder uiStateHolder) {
        this.textLabels = textLabels;
        this.widgetFactory = viewContext.createWidgetFactory();
        this.uiStateHolder = uiStateHolder;
        this.serviceExt = serviceExt;
        this.daemonStatusMessages = daemonStatusMessages;
        // Builds the whole widget tree before anything can call a refresh.
        initComponents();
    }

    @Override
    public void stateChanged(UIStateHolder stateHolder) {
        // Any UI-state change triggers a full refresh, whichever state it moved to.
        updateComponents();
    }

    @Override
    public void enter(Object o) {
        super.enter(o);
        // A daemon timer thread, so a forgotten timer does not keep the JVM alive.
        uiTimer = new Timer(true);
        // Timer tasks run off the Swing event thread, so each tick hands the refresh to
        // invokeLater. The first tick comes after 500 ms, then one every 1000 ms.
        uiTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                EventQueue.invokeLater(EthernetIPConfigurationTab.this::updateComponents);
            }
        }, 500, 1000);
        // Refreshes at once so the tab does not show stale values until the first timer tick.
        updateComponents();
    }


    @Override
    public Object exit() {
        // The null check allows exit without a prior enter, or a second exit. A refresh already
        // queued with invokeLater may still run once after cancel.
        if (uiTimer != null) {
            uiTimer.cancel();
            uiTimer = null;
        }
        return super.exit();
    }


    @Override
    public void updateUICallBack() {
        updateComponents();
    }

    /**
     * Example: settings enabled and UI state ENABLED gives enable off, disable on and combo on.
     * Any other UI state turns both buttons and the combo off, whatever the settings say.
     */
    void updateComponents() {
        EthernetIPSettings settings = serviceExt.getEthernetIPSettings();
        // main buttons
        enableButton.setEnabled(!settings.isEnabled() && uiStateEnabled());
        disableButton.setEnabled(settings.isEnabled() && uiStateEnabled());

        updatePageHeader();
        // combo box
        updateComboBox();

        updateInformationText();
    }

    /**
     * Only the ENABLED state counts; any other state, or null, gives false because equals is
     * called on the constant.
     */
    private boolean uiStateEnabled() {
        return EthernetIPUIState.ENABLED.equals(uiStateHolder.getCurrentUIState());
    }

    private void updatePageHeader() {
        DaemonState daemonState = serviceExt.getDaemonState();
        EthernetIPSettings ethernetSettings = serviceExt.getEthernetIPSettings();
        boolean isConnected = isConnected();
        boolean isEthernetEnabled = ethernetSettings.isEnabled();

        updateStatusLabelAndIcon(daemonState, isConnected, isEthernetEnabled);
    }

    /**
     * Starts from gray LED and disabled text, and looks at the daemon state only when the adapter
     * is enabled. Example: enabled, RUNNING, not connected gives a yellow LED with the
     * daemon-running text; a connection turns it green. Any daemon state not listed keeps the gray
     * defaults.
     */
    void updateStatusLabelAndIcon(DaemonState daemonState, boolean isConnected, boolean isEthernetEnabled) {
        String statusText = textLabels.connectionStatusDisabled();
        Icon statusIcon = ImageResource.grayLed24();

        if (isEthernetEnabled) {
            switch (daemonState) {
                case RUNNING:
                    statusText = isConnected ? textLabels.connectionStatusConnected() : textLabels.connectionStatusDaemonRunning();
                    statusIcon = isConnected ? ImageResource.greenLed24() : ImageResource.yellowLed24();
                    break;
                case STOPPED:
                    statusText = textLabels.connectionStatusDaemonNotRunning();
                    statusIcon = ImageResource.redLed24();
                    break;
                case ERROR:
                    statusText = textLabels.errorNoControllerConnection();
                    statusIcon = ImageResource.redLed24();
                    break;
                default:
                    break;
            }
        }
        this.statusLabel.setText(statusText);
        this.statusIcon.setIcon(statusIcon);
    }

    /**
     * UNKNOWN, from a failed query, is treated the same as NOT_CONNECTED.
     */
    protected boolean isConnected() {
        if (getConnectionStatus() == ConnectionStatus.CONNECTED) {
            return true;
        }
        return false;
    }

    protected enum ConnectionStatus {
        UNKNOWN, NOT_CONNECTED, CONNECTED
    }

    /**
     * CONNECTED needs both enabled settings and a positive answer from the service; the service is
     * asked even when disabled. XML-RPC or unknown-response failures become UNKNOWN instead of
     * escaping into the timer-driven refresh.
     */
    protected ConnectionStatus getConnectionStatus() {
        try {
            EthernetIPSettings ethernetSettings = serviceExt.getEthernetIPSettings();
            boolean isConnected = serviceExt.isConnected();

            if (ethernetSettings.isEnabled() && isConnected) {
                return ConnectionStatus.CONNECTED;
            }
            return ConnectionStatus.NOT_CONNECTED;
        } catch (UnknownResponseException | XmlRpcException e) {
            logConnectionException(e);
            return ConnectionStatus.UNKNOWN;
        }
    }

    /**
     * Logged at trace level, so a query failing on every one-second tick adds output only when
     * trace logging is on.
     */
    private static void logConnectionException(Exception e) {
        LOG.trace("Ethernet/IP: Querying for connection state failed", e);
    }

    /**
     * The selection always follows the stored program action. The combo is editable only when the
     * adapter is enabled and the UI state is ENABLED.
     */
    private void updateComboBox() {
        EthernetIPSettings settings = serviceExt.getEthernetIPSettings();
        actionCombo.setSelectedItem(settings.getProgramAction());
        actionCombo.setEnabled(settings.isEnabled() && uiStateEnabled());
    }

    /**
     * The order of add calls is the top-to-bottom order of the sections in the vertical BoxLayout.
     */
    private void initComponents() {
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        setAlignmentX(Component.LEFT_ALIGNMENT);

        add(createPageHeader());
        add(createButtonPanel());
        add(createServiceMessagePanel());
        add(createDescriptionTextPanel());
        add(createDropDownPanel());
        add(createWarningPanel());
    }

    /**
     * The gray LED and the not-running text are only placeholders until the first refresh replaces
     * them.
     */
    private JPanel createPageHeader() {
        statusIcon = widgetFactory.createLabel(ImageResource.grayLed24());
        statusIcon.setName(STATUS_ICON_LABEL);

        JLabel staticStatusLabel = widgetFactory.createPageTitle(textLabels.ethernetIPAdapter() + ":");
        statusLabel = widgetFactory.createPageTitle(textLabels.connectionStatusDaemonNotRunning());

        statusLabel.setName(STATUS_LABEL);

        JPanel pageHeaderPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
        pageHeaderPanel.add(Box.createHorizontalStrut(10));
        pageHeaderPanel.add(statusIcon);
        pageHeaderPanel.add(staticStatusLabel);
        pageHeaderPanel.add(Box.createHorizontalStrut(5));
        pageHeaderPanel.add(statusLabel);
        return pageHeaderPanel;
    }

    private JPanel createButtonPanel() {
        // Each button action gets the service and this tab as its UIUpdateCallBack; calling
        // updateUICallBack on it reruns updateComponents.
        enableButton = widgetFactory.createButton(new EnableButtonAction(serviceExt, this));
        enableButton.setName(ENABLE_BUTTON);
        enableButton.setText(textLabels.enable());
        setComponentSizes(enableButton, BUTTON_SIZE);

        disableButton = widgetFactory.createButton(new DisableButtonAction(serviceExt, this));
        disableButton.setName(DISABLE_BUTTON);
        disableButton.setText(textLabels.disable());
        setComponentSizes(disableButton, BUTTON_SIZE);

        JPanel buttonsPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
        // The left inset of 40 is repeated on the later panels so their left edges line up.
        buttonsPanel.setBorder(BorderFactory.createEmptyBorder(50, 40, 0, 0));

        buttonsPanel.add(enableButton);
        buttonsPanel.add(Box.createHorizontalStrut(8));
        buttonsPanel.add(disableButton);
        return buttonsPanel;
    }

    private JPanel createServiceMessagePanel() {
        JLabel infoIcon = widgetFactory.createLabel(ImageResource.infoIcon());
        infoIcon.setName(INFO_ICON_LABEL);

        JLabel serviceMessageLabel = widgetFactory.createLabel(textLabels.warningEnableServiceMessageLabel());

        JPanel messagePanel = new JPanel(new BorderLayout());
        messagePanel.setBorder(BorderFactory.createEmptyBorder(0, 40, 15, 0));

        infoIcon.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 5));
        messagePanel.add(infoIcon, BorderLayout.WEST);
        messagePanel.add(serviceMessageLabel, BorderLayout.CENTER);

        JPanel messageTextPanel = new JPanel();
        messageTextPanel.setLayout(new BoxLayout(messageTextPanel, BoxLayout.PAGE_AXIS));
        messageTextPanel.add(leftAlignWithFlow(messagePanel));
        return messageTextPanel;
    }

    private JPanel createDescriptionTextPanel() {
        String descriptionTitle = textLabels.installationScreenDescriptionTitle();
        String descriptionGrayIndicator = textLabels.installationScreenDescriptionGrayIndicator();
        String descriptionYellowIndicator = textLabels.installationScreenDescriptionYellowIndicator();
        String descriptionGreenIndicator = textLabels.installationScreenDescriptionGreenIndicator();

        JLabel titleLabel = widgetFactory.createLabel(descriptionTitle);
        // The three bullets follow the gray, yellow and green LED states that
        // updateStatusLabelAndIcon shows.
        JList<String> statusList = new JList<>(new String[]{
                "• " + descriptionGrayIndicator,
                "• " + descriptionYellowIndicator,
                "• " + descriptionGreenIndicator,});
        statusList.setCellRenderer(new BulletPointListCellRenderer());
        statusList.setBorder(BorderFactory.createEmptyBorder());
        // With this selection model the list cannot be selected, so it acts as static bullet text.
        statusList.setSelectionModel(new DisabledItemSelectionModel());
        statusList.setForeground(UIManager.getColor("UR.foreground"));

        JPanel actionTextPanel = new JPanel();
        actionTextPanel.setLayout(new BoxLayout(actionTextPanel, BoxLayout.Y_AXIS));
        actionTextPanel.setBorder(BorderFactory.createEmptyBorder(0, 40, 25, 0));
        // Preferred and maximum size are both 1080x120, so the vertical BoxLayout cannot grow this
        // panel.
        actionTextPanel.setPreferredSize(DESCRIPTION_SIZE);
        actionTextPanel.setMaximumSize(actionTextPanel.getPreferredSize());
        actionTextPanel.add(leftAlignWithFlow(titleLabel));
        actionTextPanel.add(createIndentationPanel(statusList));
        return actionTextPanel;
    }

    private JPanel createIndentationPanel(Component component) {
        JPanel indentationPanel = new JPanel(new BorderLayout());
        // A 28-pixel strut indents the bullet list under its title.
        indentationPanel.add(Box.createHorizontalStrut(28), BorderLayout.WEST);
        indentationPanel.add(component, BorderLayout.CENTER);
        indentationPanel.setBorder(BorderFactory.createEmptyBorder());
        return indentationPanel;
    }

    private JPanel createDropDownPanel() {
        JLabel watchdogActionLabel = widgetFactory.createLabel(textLabels.watchdogActionLabel());
        // Offers every WatchdogAction value, with text from WatchDogLabelProvider. The listener
        // gets the service and this tab as callback.
        actionCombo = widgetFactory.createComboBox(new WatchDogLabelProvider(textLabels), WatchdogAction.values());
        actionCombo.addActionListener(new ActionComboListener(serviceExt, this));
        setComponentSizes(actionCombo, COMBO_SIZE);
        actionCombo.setName(PROGRAM_ACTION_COMBOBOX);

        JPanel comboAndTextPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
        comboAndTextPanel.add(createComboWithLabelPanel(actionCombo, watchdogActionLabel));
        comboAndTextPanel.setBorder(BorderFactory.createEmptyBorder(0, 40, 20, 0));
        return comboAndTextPanel;
    }

    private JPanel createComboWithLabelPanel(ComboBox comboBox, JLabel label) {
        JPanel comboLabelPanel = new JPanel();
        comboLabelPanel.setLayout(new BoxLayout(comboLabelPanel, BoxLayout.PAGE_AXIS));
        comboLabelPanel.add(leftAlignWithFlow(label));
        comboLabelPanel.add(leftAlignWithFlow(comboBox));
        return comboLabelPanel;
    }

    private JPanel createWarningPanel() {
        JPanel warningPanel = new JPanel(new BorderLayout());
        // The JXLabel wraps long HTML lines and starts hidden. It is shown only after a refresh
        // finds status messages.
        warningStatusLabel = new JXLabel();
        warningStatusLabel.setLineWrap(true);
        warningStatusLabel.setIcon(ImageResource.warningBigger());
        warningStatusLabel.add(Box.createHorizontalStrut(8));
        // Aligns the text with the top of the tall warning icon when the message wraps to several
        // lines.
        warningStatusLabel.setVerticalTextPosition(SwingConstants.TOP);
        warningStatusLabel.setVisible(false);
        warningPanel.add(warningStatusLabel, BorderLayout.WEST);
        warningPanel.setBorder(BorderFactory.createEmptyBorder(0, 40, 130, 0));

        return leftAlignWithFlow(warningPanel);
    }

    /**
     * Each code is turned into text in the order received; duplicates are kept, so codes [a, b, a]
     * give three strings. A disabled adapter or a failed query gives an empty list, which later
     * hides the warning.
     */
    List<String> getStatusMessages(EthernetIPSettings settings) {
        try {
            if (settings.isEnabled()) {
                List<Integer> msgCodes = serviceExt.getStatusMessages();
                ArrayList<String> result = new ArrayList<>();

                for (Integer i : msgCodes) {
                    result.add(daemonStatusMessages.getStatusMessage(i));
                }
                return result;
            }
        } catch (UnknownResponseException | XmlRpcException e) {
            logConnectionException(e);
        }
        return new ArrayList<>();
    }

    /**
     * prev is captured before rebuilding, so the label text is replaced only when the new HTML
     * differs. With no messages the built text is just the opening tag and the header, and the
     * label ends up hidden.
     */
    private void updateInformationText() {
        EthernetIPSettings settings = serviceExt.getEthernetIPSettings();
        shouldShowWarningStatusLabel = false;
        String prev = warningStatusLabel.getText();

        StringBuilder statusMessageStringBuilder = createStatusMessageStringBuilder();
        appendStatusMessages(statusMessageStringBuilder, getStatusMessages(settings));
        updateWarningStatusLabelIfTextHasChanged(prev, statusMessageStringBuilder);
        setWarningStatusLabelVisibleIfStatusTextShouldBeShown();
    }

    private StringBuilder createStatusMessageStringBuilder() {
        // The header is written for every refresh, even one that ends with no messages.
        StringBuilder sb = new StringBuilder("<html>");
        sb.append(textLabels.warningHeader()).append(":<br><br>");
        return sb;
    }

    /**
     * Each message is split on the exact "<br/>" token and each part becomes a trimmed bullet.
     * Example: "A<br/> B" gives "• A<br>• B<br>". The closing html tag is added only when at least
     * one message exists.
     */
    void appendStatusMessages(StringBuilder statusMessageStringBuilder, List<String> statusMessages) {
        if (statusMessages.isEmpty()) {
            return;
        }

        shouldShowWarningStatusLabel = true;
        for (String message : statusMessages) {
            String[] lines = message.split("<br/>");

            for (String line : lines) {
                statusMessageStringBuilder.append("• ").append(line.trim()).append("<br>");
            }
        }
        statusMessageStringBuilder.append("</html>");
    }

    /**
     * setVisible is called only when the wanted state differs from the current one, so a steady
     * state causes no visibility change on each tick.
     */
    private void setWarningStatusLabelVisibleIfStatusTextShouldBeShown() {
        if (warningStatusLabel.isVisible() != shouldShowWarningStatusLabel) {
            warningStatusLabel.setVisible(shouldShowWarningStatusLabel);
        }
    }

    /**
     * Comparing the full HTML with the previous text avoids calling setText on every one-second
     * tick when nothing changed.
     */
    void updateWarningStatusLabelIfTextHasChanged(String prev, StringBuilder stringBuilder) {
        if (!stringBuilder.toString().equals(prev)) {
            warningStatusLabel.setText(stringBuilder.toString());
        }
    }

    /**
     * Wrapping in a left-aligned FlowLayout panel keeps the component at its preferred size
     * against the left edge of a BoxLayout column.
     */
    private JPanel leftAlignWithFlow(JComponent component) {
        JPanel leftAlignedPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        leftAlignedPanel.add(component);
        return leftAlignedPanel;
    }

    /**
     * Pinning all three sizes keeps the component's size fixed under any layout manager that
     * honours them.
     */
    private void setComponentSizes(JComponent component, Dimension dimension) {
        component.setMinimumSize(dimension);
        component.setPreferredSize(dimension);
        component.setMaximumSize(dimension);
    }

    /**
     * Package-private accessors that expose the built widgets, and the flag from the last refresh,
     * to code in this package.
     */
    ComboBox getCombo() {
        return actionCombo;
    }

    JButton getDisableButton() {
        return disableButton;
    }

    JButton getEnableButton() {
        return enableButton;
    }

    JLabel getStatusIcon() {
        return statusIcon;
    }

    JLabel getStatusLabel() {
        return statusLabel;
    }

    JLabel getWarningLabel() {
        return warningStatusLabel;
    }

    /**
     * Holds the result of the latest updateInformationText and stays false until a refresh has
     * found messages.
     */
    boolean shouldShowWarningStatusLabel() {
        return shouldShowWarningStatusLabel;
    }

    private static class BulletPointListCellRenderer extends DefaultListCellRenderer {

        @Override
        public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
            // A zero-width line border replaces whatever border the default renderer set,
            // including any focus outline.
            JLabel renderer = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
            renderer.setBorder(BorderFactory.createLineBorder(null, 0));
            return renderer;
        }
    }

    static private class DisabledItemSelectionModel extends DefaultListSelectionModel {

        @Override
        public void setSelectionInterval(int index0, int index1) {
            // Every selection request is replaced by indices of -1, which
            // DefaultListSelectionModel ignores, so no row ever becomes selected.
            super.setSelectionInterval(-1, -1);
        }
    }
}
