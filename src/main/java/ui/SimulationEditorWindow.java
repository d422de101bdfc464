/*
 * Builds a frame with a JTree of configuration nodes rooted at a solution node, and sets up the
 * services that the tree's commands use. The constructor creates the widgets first. It then makes
 * a service provider holding a hierarchy service, a command service, an ontology service and this
 * frame as the UI service, and finally builds the tree model and registers two commands for the
 * solution type. A right-button release selects the nearest row and fills the popup menu with the
 * commands registered for that node's type. Choosing an item runs that command on the node's
 * configuration node. openSimulationApplication runs the open command on the root without the
 * menu.
 */
package ui;

import core.OntologyModel;

import renmezo.IConfigurationSource;
import renmezo.IServiceProvider;
import renmezo.ServiceProvider;

import torvotec.ConfigurationHierarchyService;
import torvotec.ConfigurationNodeCommand;
import torvotec.ConfigurationTreeNode;
import torvotec.OntologyService;
import torvotec.SolutionNode;
import torvotec.SolutionTreeCellRenderer;
import torvotec.TreeNodeFactory;
import torvotec.UICommandService;
import torvotec.UIService;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.GroupLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import simulation.SimulationData;

import cynovan.AddSimulationApplicationNodeCommand;
import cynovan.OpenSimulationApplicationNodeCommand;
import cynovan.CynoVanManager;
import cynovan.DatatypePropertyNode;
import cynovan.SimulationApplicationNode;
import cynovan.TimeStepNode;

public class SimulationEditorWindow extends JFrame implements UIService, MouseListener {

    private JTree editorTree;
    private JScrollPane jScrollPane1;
    private JPopupMenu popupMenu;

    private TreeNodeFactory treeNodeFactory;
    private SolutionNode solutionNode;
    private ConfigurationTreeNode solutionTreeNode;
    private IServiceProvider serviceProvider;
    private ConfigurationHierarchyService hierarchyService;
    private UICommandService commandService;
    private IConfigurationSource<SimulationData> configurationSource;
    private CynoVanManager cynoVanManager;

    /**
     * The node picked by the last mouse release. A left release that leaves nothing selected keeps
     * the previous value, and createPopupMenu reads its user object.
     */
    private DefaultMutableTreeNode selectedTreeNode;
    private OntologyModel ontologyModel;

    public SimulationEditorWindow(IConfigurationSource<SimulationData> configurationSource, OntologyModel ontologyModel) {

        this.configurationSource = configurationSource;
        this.ontologyModel = ontologyModel;
        // initComponents must run first, because it creates editorTree, which the listener, the
        // model and the renderer attach to. initServiceProvider must come before initHierarchy,
        // because the factory and the command registration use the provider and the command
        // service.
        initComponents();
        // Replaces the size that pack() chose inside initComponents.
        this.setSize(600, 500);
        editorTree.addMouseListener(this);
        popupMenu = new JPopupMenu();
        initServiceProvider();
        initHierarchy();
        editorTree.setCellRenderer(new SolutionTreeCellRenderer(createIconsMap()));
    }

    /**
     * Maps each node type constant to an icon loaded by file name, so the paths resolve against
     * the process working directory, not the classpath.
     */
    private Map<String, Icon> createIconsMap() {
        Map<String, Icon> icons = new HashMap<String, Icon>();
        icons.put(SolutionNode.SOLUTION_NODE_TYPE, new ImageIcon("icons/solutionnode.png"));
        icons.put(SimulationApplicationNode.SIMULATION_APPLICATION_NODE_TYPE, new ImageIcon("icons/applicationnode.png"));
        icons.put(TimeStepNode.TIME_STEP_NODE_TYPE, new ImageIcon("icons/timenode.png"));
        icons.put(DatatypePropertyNode.DATATYPE_PROPERTY_NODE_TYPE, new ImageIcon("icons/datatypepropertynode.png"));
        return icons;
    }

    /**
     * One provider is shared by the tree node factory and both solution commands. The command
     * service is given the hierarchy service when it is constructed.
     */
    private void initServiceProvider() {
        serviceProvider = new ServiceProvider();
        hierarchyService = new ConfigurationHierarchyService();
        commandService = new UICommandService(hierarchyService);
        // Services are registered under their key constants, which every lookup uses too.
        serviceProvider.addService(ConfigurationHierarchyService.CONFIGURATION_HIERARCHY_SERVICE, hierarchyService);
        serviceProvider.addService(UICommandService.UI_COMMAND_SERVICE, commandService);
        serviceProvider.addService(UIService.UI_SERVICE, this);
        serviceProvider.addService(OntologyService.ONTOLOGY_SERVICE, new OntologyService(ontologyModel));
    }

    private void initHierarchy() {
        cynoVanManager = new CynoVanManager();
        treeNodeFactory = new TreeNodeFactory(serviceProvider);

        registerSolutionNodeCommands();

        solutionNode = new SolutionNode("Solution");

        solutionTreeNode = treeNodeFactory.createTreeNode(solutionNode);
        // The factory-built root goes into a fresh DefaultTreeModel, which replaces the sample
        // model a no-argument JTree starts with.
        editorTree.setModel(new DefaultTreeModel(solutionTreeNode.getTreeNode()));
    }

    /**
     * Both commands are keyed by the solution node type, the key createPopupMenu looks up through
     * a node's getType(). They share the configuration source and one CynoVanManager instance.
     */
    private void registerSolutionNodeCommands() {
        commandService.addUICommand(SolutionNode.SOLUTION_NODE_TYPE, new AddSimulationApplicationNodeCommand(
                serviceProvider, configurationSource, cynoVanManager));
        commandService.addUICommand(SolutionNode.SOLUTION_NODE_TYPE, new OpenSimulationApplicationNodeCommand(
                serviceProvider, configurationSource, cynoVanManager));
    }

    private void createPopupMenu() {
        // Clearing first means that when a type has no commands, the early return leaves an empty
        // menu, which mouseReleased then does not show.
        this.popupMenu.removeAll();

        // Every tree node's user object must be a ConfigurationTreeNode, or this cast fails.
        final ConfigurationTreeNode configTreeNode = (ConfigurationTreeNode) selectedTreeNode.getUserObject();

        String registerType = configTreeNode.getConfigurationNode().getType();

        List<ConfigurationNodeCommand> list = commandService.getConfigurationNodeCommands(registerType);
        if (list == null) {
            return;
        }

        // Adds one item per command, in list order. The final locals let each listener run its own
        // command on the node that was selected when the menu was built.
        for (final ConfigurationNodeCommand c : list) {

            JMenuItem menuItem = new JMenuItem(c.getName());
            menuItem.addActionListener(
                    new ActionListener() {

                        @Override
                        public void actionPerformed(ActionEvent ev) {
                            c.execute(configTreeNode.getConfigurationNode());
                        }
                    });
            popupMenu.add(menuItem);
        }
    }

    /**
     * Runs the open command on the solution root with no menu, so the constructor must already
     * have registered that command.
     */
    public void openSimulationApplication() {
        ConfigurationNodeCommand c = 
                commandService.getSpecificNodeCommand(SolutionNode.SOLUTION_NODE_TYPE, 
                OpenSimulationApplicationNodeCommand.class);
        c.execute(solutionNode);
    }

    @Override
    public JFrame getEditorFrame() {
        return this;
    }

    @Override
    public void refreshUI() {
        // Only repaints the tree and fires no tree model event.
        editorTree.repaint();
    }

    public JTree getEditorTree() {
        return editorTree;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {

        jScrollPane1 = new JScrollPane();
        editorTree = new JTree();

        // The constructor keeps this setting, so closing the frame ends the application.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);

        jScrollPane1.setViewportView(editorTree);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The scroll pane prefers 223 by 397 pixels and has no maximum size, so it fills the frame
        // between the container gaps when the frame is resized.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 223, Short.MAX_VALUE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 397, Short.MAX_VALUE)
                .addContainerGap())
        );

        pack();
    }

    @Override
    public void mouseClicked(MouseEvent event) { }

    @Override
    public void mouseEntered(MouseEvent event) { }

    @Override
    public void mouseExited(MouseEvent event) { }

    /**
     * Which event is the popup trigger depends on the platform, so the menu is shown on release,
     * once it is built for the clicked node, and not here from the previous right-click.
     */
    @Override
    public void mousePressed(MouseEvent event) { }

    @Override
    public void mouseReleased(MouseEvent event) {
        if (SwingUtilities.isRightMouseButton(event)) {
            // Takes the row nearest the pointer, so a right-click below the last row selects the
            // last row rather than nothing.
            int row = editorTree.getClosestRowForLocation(event.getX(), event.getY());
            editorTree.setSelectionRow(row);

            TreePath path = editorTree.getSelectionPath();

            this.selectedTreeNode = (DefaultMutableTreeNode) path.getLastPathComponent();

            createPopupMenu();
        } else {
            // A left release keeps the selection the tree made itself.
            TreePath path = editorTree.getSelectionPath();

            if (path != null) {
                this.selectedTreeNode = (DefaultMutableTreeNode) path.getLastPathComponent();
            }
        }

        System.out.println(selectedTreeNode);

        // The menu is shown on every platform's right-click release, and only when the selected
        // type has at least one command.
        if (SwingUtilities.isRightMouseButton(event) && popupMenu.getComponents().length > 0) {
            this.popupMenu.show(editorTree, event.getX(), event.getY());
        }
    }
}
