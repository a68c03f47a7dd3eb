/*
 * Stand-in of the PolyScope host program (not PolyScope's code): it starts an OSGi framework whose system
 * bundle runs the bundle's Activator, wires the ServicesBinder that the Activator registers into the host's
 * injector, and shows the Installation menu, the screen picked in it, and a menu bar that saves, loads and
 * imports installations, shows the program's preamble and sets the EtherNet/IP UI state.
 */
package com.ur.polyscope.standin;

import com.google.inject.Injector;
import com.ur.injection.Builder;
import com.ur.injection.ServicesBinder;
import com.ur.polyscope.ethernetip.impl.Activator;
import com.ur.polyscope.ethernetip.impl.installation.EthernetIPUIState;
import com.ur.polyscope.ethernetip.impl.installation.UIStateHolder;
import com.ur.polyscope.ethernetip.installation.EthernetIPService;
import com.ur.polyscope.installation.InstallationComponent;
import com.ur.polyscope.installation.InstallationComponentConversionStrategy;
import com.ur.polyscope.installation.domain.Installation;
import com.ur.polyscope.installation.domain.UnderwayInstallationProvider;
import com.ur.polyscope.installation.menu.InstallationMenuCategory;
import com.ur.polyscope.installation.menu.InstallationMenuContribution;
import com.ur.polyscope.persistence.PersistReader;
import com.ur.polyscope.persistence.PersistWriter;
import com.ur.polyscope.persistence.TypedOptionsSection;
import com.ur.polyscope.scriptwriter.PreambleScript;
import com.ur.polyscope.scriptwriter.ScriptGeneratorLookup;
import com.ur.polyscope.scriptwriter.ScriptWriter;
import com.ur.swing.CardPanel;
import com.ur.swing.ShowScreenActionImpl;
import com.ur.swing.extensible.MenuExtension;

import java.awt.BorderLayout;
import java.awt.EventQueue;
import java.io.File;
import java.io.Reader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.felix.framework.Felix;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;

@SuppressWarnings({"rawtypes", "unchecked"})
public class PolyScope {

    private final Injector injector;
    private final JPanel screenArea = new JPanel(new BorderLayout());
    CardPanel screen;

    public PolyScope() throws Exception {
        Map<String, Object> configuration = new HashMap<>();
        configuration.put(Constants.FRAMEWORK_STORAGE, Files.createTempDirectory("polyscope-felix").toString());
        configuration.put("felix.systembundle.activators", Collections.singletonList(new Activator()));
        Felix framework = new Felix(configuration);
        framework.start();
        BundleContext context = framework.getBundleContext();
        ServicesBinder servicesBinder = context.getService(context.getServiceReference(ServicesBinder.class));
        injector = HostInjector.create(servicesBinder);
        servicesBinder.load(new Builder() { });
        ShowScreenActionImpl.screenHost = this::show;
    }

    private void show(Class<? extends CardPanel> screenType, Object argument) {
        if (screen != null) {
            screen.exit();
        }
        screen = injector.getInstance(screenType);
        screenArea.removeAll();
        screenArea.add(screen);
        screenArea.revalidate();
        screenArea.repaint();
        screen.enter(argument);
    }

    List<InstallationMenuContribution> installationMenu() {
        List<InstallationMenuContribution> menu = new ArrayList<>();
        for (MenuExtension extension : HostInjector.extensions(injector, MenuExtension.class)) {
            menu.add((InstallationMenuContribution) extension.create());
        }
        menu.sort(Comparator.comparing(InstallationMenuContribution::getCategory).thenComparing(InstallationMenuContribution::isLocatedLast));
        return menu;
    }

    Installation installation() {
        return injector.getInstance(UnderwayInstallationProvider.class).getUnderwayInstallation();
    }

    void save(File file) throws Exception {
        Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Element root = (Element) document.appendChild(document.createElement("Installation"));
        for (InstallationComponentConversionStrategy strategy : HostInjector.extensions(injector, InstallationComponentConversionStrategy.class)) {
            Map<String, Class<?>> aliases = strategy.getClassAliases(true);
            for (Map.Entry<String, Class<?>> alias : aliases.entrySet()) {
                Object component = installation().getComponent(alias.getValue());
                if (component != null) {
                    PersistWriter writer = new PersistWriter();
                    strategy.marshal(component, writer);
                    Element element = (Element) root.appendChild(document.createElement(alias.getKey()));
                    writer.getAttributes().forEach(element::setAttribute);
                }
            }
        }
        TransformerFactory.newInstance().newTransformer().transform(new DOMSource(document), new StreamResult(file));
    }

    void load(File file) throws Exception {
        NodeList elements = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file).getDocumentElement().getElementsByTagName("*");
        Set<InstallationComponentConversionStrategy> strategies = HostInjector.extensions(injector, InstallationComponentConversionStrategy.class);
        for (int i = 0; i < elements.getLength(); i++) {
            Element element = (Element) elements.item(i);
            Map<String, String> attributes = new HashMap<>();
            NamedNodeMap nodes = element.getAttributes();
            for (int j = 0; j < nodes.getLength(); j++) {
                attributes.put(nodes.item(j).getNodeName(), nodes.item(j).getNodeValue());
            }
            for (InstallationComponentConversionStrategy strategy : strategies) {
                if (strategy.getClassAliases(false).containsKey(element.getTagName())) {
                    installation().setComponent((InstallationComponent) strategy.unmarshal(new PersistReader(attributes)));
                }
            }
        }
    }

    void importLegacy(File file) throws Exception {
        Properties properties = new Properties();
        try (Reader reader = Files.newBufferedReader(file.toPath())) {
            properties.load(reader);
        }
        injector.getInstance(EthernetIPService.class).loadLegacyEthernetIPSettings(new TypedOptionsSection(properties));
    }

    List<String> script() {
        ScriptWriter writer = new ScriptWriter();
        for (InstallationComponent component : installation().getComponents()) {
            if (component instanceof PreambleScript && ((PreambleScript) component).canGenerateScriptCode()) {
                ((PreambleScript) component).generatePreambleScript(writer, new ScriptGeneratorLookup() { });
            }
        }
        return writer.getLines();
    }

    private JFrame createWindow() {
        JFrame frame = new JFrame("PolyScope (stand-in)");
        JPanel menu = new JPanel();
        menu.setLayout(new BoxLayout(menu, BoxLayout.Y_AXIS));
        menu.add(new JLabel("Installation"));
        InstallationMenuCategory category = null;
        for (InstallationMenuContribution contribution : installationMenu()) {
            if (contribution.getCategory() != category) {
                category = contribution.getCategory();
                menu.add(new JLabel("  " + category.getTitle()));
            }
            menu.add(new JButton(contribution.getAction()));
        }

        JFileChooser chooser = new JFileChooser();
        JMenu fileMenu = new JMenu("File");
        fileMenu.add(fileItem(frame, chooser, "Save installation…", true, this::save));
        fileMenu.add(fileItem(frame, chooser, "Load installation…", false, this::load));
        fileMenu.add(fileItem(frame, chooser, "Import legacy installation…", false, this::importLegacy));
        JMenu programMenu = new JMenu("Program");
        programMenu.add(new JMenuItem("Show script")).addActionListener(event -> {
            String script = String.join("\n", script());
            System.out.println(script);
            JOptionPane.showMessageDialog(frame, script.isEmpty() ? "(no preamble lines)" : script, "Preamble", JOptionPane.PLAIN_MESSAGE);
        });
        JMenu installationMenu = new JMenu("Installation");
        JCheckBoxMenuItem uiEnabled = new JCheckBoxMenuItem("EtherNet/IP UI enabled", true);
        uiEnabled.addActionListener(event -> injector.getInstance(UIStateHolder.class)
                .setCurrentUIState(uiEnabled.isSelected() ? EthernetIPUIState.ENABLED : EthernetIPUIState.DISABLED));
        installationMenu.add(uiEnabled);
        JMenuBar menuBar = new JMenuBar();
        menuBar.add(fileMenu);
        menuBar.add(programMenu);
        menuBar.add(installationMenu);

        frame.setJMenuBar(menuBar);
        frame.add(menu, BorderLayout.WEST);
        frame.add(screenArea, BorderLayout.CENTER);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setSize(1400, 900);
        return frame;
    }

    private interface FileJob {
        void run(File file) throws Exception;
    }

    private static JMenuItem fileItem(JFrame frame, JFileChooser chooser, String name, boolean save, FileJob job) {
        JMenuItem item = new JMenuItem(name);
        item.addActionListener(event -> {
            int answer = save ? chooser.showSaveDialog(frame) : chooser.showOpenDialog(frame);
            if (answer == JFileChooser.APPROVE_OPTION) {
                try {
                    job.run(chooser.getSelectedFile());
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(frame, e.toString(), name, JOptionPane.ERROR_MESSAGE);
                }
            }
        });
        return item;
    }

    public static void main(String[] args) throws Exception {
        PolyScope polyScope = new PolyScope();
        EventQueue.invokeLater(() -> polyScope.createWindow().setVisible(true));
    }
}
