/*
 * Exercises SimulationEditorWindow through its context-menu commands, calling them directly rather
 * than clicking menu items. One long test builds a simulation application tree, saves it to XML,
 * opens the file again as a second application, removes and re-adds steps, saves both applications
 * to separate files and finally runs one; each check depends on the state left by the previous
 * one. The commands are read from the window's private commandService by reflection and run on the
 * Swing event thread. A second test checks that a failed node creation leaves the parent without
 * children.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.After;
import org.junit.Test;

import core.OntologyModelLoader;
import cynovan.DatatypePropertyNode;
import cynovan.SimulationApplicationNode;
import cynovan.TimeStepNode;
import simulation.SimulationManager;
import torvotec.AddChildNodeCommand;
import torvotec.ConfigurationNode;
import torvotec.ConfigurationTreeNode;
import torvotec.UICommandService;

public class SimulationEditorWindowTest {

	private SimulationEditorWindow window;
	private UICommandService commands;

	@After
	public void closeWindows() {
		Windows.disposeAll();
	}

	/**
	 * Picks the first command with this display name from those registered for the node's type and
	 * runs it on the event thread, waiting for it to finish. An unknown name makes get() throw
	 * NoSuchElementException, which invokeAndWait wraps in an InvocationTargetException.
	 */
	private void execute(String command, ConfigurationNode node) throws Exception {
		SwingUtilities.invokeAndWait(() -> commands.getConfigurationNodeCommands(node.getType()).stream()
				.filter(c -> c.getName().equals(command)).findFirst().get().execute(node));
	}

	private DefaultMutableTreeNode root() {
		return (DefaultMutableTreeNode) window.getEditorTree().getModel().getRoot();
	}

	/**
	 * Each tree node holds a ConfigurationTreeNode as its user object, which wraps the
	 * configuration node that the commands act on.
	 */
	private static ConfigurationNode node(DefaultMutableTreeNode treeNode) {
		return ((ConfigurationTreeNode) treeNode.getUserObject()).getConfigurationNode();
	}

	/** The labels of the tree below a tree node, depth first. */
	private static List<String> labels(DefaultMutableTreeNode treeNode) {
		List<String> labels = new ArrayList<String>();
		for (Object child : java.util.Collections.list(treeNode.preorderEnumeration())) labels.add(child.toString());
		// preorderEnumeration yields the start node first, so it is dropped. For the application
		// built below, this gives TimeStep 2, TimeStep 5 and then the two property labels under
		// step 5.
		labels.remove(0);
		return labels;
	}

	@Test
	public void madeSavedOpenedAndRemovedThroughTheCommands() throws Exception {
		window = new SimulationEditorWindow(new SimulationManager(),
				OntologyModelLoader.getInstance().loadModelFromFile("data/PolicyEvaluation.owl"));
		// commandService is private, so it is read by reflection, and renaming that field breaks
		// this test.
		Field field = SimulationEditorWindow.class.getDeclaredField("commandService");
		field.setAccessible(true);
		commands = (UICommandService) field.get(window);
		window.setVisible(true);
		File file = File.createTempFile("simulation", ".xml");
		file.deleteOnExit();

		// A right-button release 5 pixels inside the first row, the root, must open a popup at
		// that exact spot listing the two root commands.
		java.awt.Rectangle row = window.getEditorTree().getRowBounds(0);
		MouseEvent rightClick = new MouseEvent(window.getEditorTree(), MouseEvent.MOUSE_RELEASED, 0,
				InputEvent.BUTTON3_DOWN_MASK, row.x + 5, row.y + 5, 1, false, MouseEvent.BUTTON3);
		SwingUtilities.invokeAndWait(() -> window.mouseReleased(rightClick));
		JPopupMenu popup = Windows.showing(JPopupMenu.class);
		java.awt.Point tree = window.getEditorTree().getLocationOnScreen();
		assertEquals(new java.awt.Point(tree.x + row.x + 5, tree.y + row.y + 5), popup.getLocationOnScreen());
		assertEquals(List.of("Add Simulation Application", "OpenSimulationApplication"),
				Windows.find(popup, JMenuItem.class).stream().map(JMenuItem::getText).toList());
		SwingUtilities.invokeAndWait(() -> popup.setVisible(false));

		ConfigurationNode solution = node(root());
		execute("Add Simulation Application", solution);
		// The new application is the root's first child, and it is pointed at the temporary file
		// that Save writes.
		SimulationApplicationNode application = (SimulationApplicationNode) solution.getChildNodes().get(0);
		application.setConfigurationApplicationFile(file.getPath());
		execute("Add TimeStep node", application);
		execute("Add TimeStep node", application);
		((TimeStepNode) application.getChildNodes().get(0)).setTimeValue(2);
		((TimeStepNode) application.getChildNodes().get(1)).setTimeValue(5);
		// Both DatatypeProperty nodes go under the second step (time 5), so step 2 stays without
		// children.
		execute("Add DatatypeProperty node", application.getChildNodes().get(1));
		execute("Add DatatypeProperty node", application.getChildNodes().get(1));
		((DatatypePropertyNode) application.getChildNodes().get(1).getChildNodes().get(0)).setIndividual("TemperatureSensorI");
		((DatatypePropertyNode) application.getChildNodes().get(1).getChildNodes().get(0)).setProperty("TemperatureValueP");
		((DatatypePropertyNode) application.getChildNodes().get(1).getChildNodes().get(0)).setValue("35.0");
		((DatatypePropertyNode) application.getChildNodes().get(1).getChildNodes().get(1)).setIndividual("PresenceSensorI");
		((DatatypePropertyNode) application.getChildNodes().get(1).getChildNodes().get(1)).setProperty("PersonCountP");
		((DatatypePropertyNode) application.getChildNodes().get(1).getChildNodes().get(1)).setValue("0");
		// Labels show the time value and individual.property=value, so they reflect the setters
		// above.
		List<String> made = labels((DefaultMutableTreeNode) root().getChildAt(0));
		assertEquals(List.of("TimeStep 2", "TimeStep 5", "DatatypeProperty TemperatureSensorI.TemperatureValueP=35.0",
				"DatatypeProperty PresenceSensorI.PersonCountP=0"), made);

		execute("Save simulation application", application);
		String xml = Files.readString(file.toPath());
		// Only order is checked: step 2, then step 5, then the two property elements in the order
		// they were added. A missing piece gives -1 from indexOf, which fails the comparison
		// chain.
		int time2 = xml.indexOf("<Time value=\"2\""), time5 = xml.indexOf("<Time value=\"5\"");
		int temperature = xml.indexOf("individual=\"TemperatureSensorI\" property=\"TemperatureValueP\" value=\"35.0\"");
		int presence = xml.indexOf("individual=\"PresenceSensorI\" property=\"PersonCountP\" value=\"0\"");
		assertTrue(xml, 0 < time2 && time2 < time5 && time5 < temperature && temperature < presence);

		// invokeLater leaves the event thread free to show the chooser while this thread waits for
		// it in Windows.showing.
		SwingUtilities.invokeLater(window::openSimulationApplication);
		JFileChooser chooser = Windows.showing(JFileChooser.class);
		SwingUtilities.invokeAndWait(() -> {
			chooser.setSelectedFile(file);
			chooser.approveSelection();
		});
		// Polls up to five seconds (100 tries, 50 ms apart) until the opened file appears as the
		// root's second child.
		for (int i = 0; i < 100 && root().getChildCount() < 2; i++) Thread.sleep(50);
		DefaultMutableTreeNode opened = (DefaultMutableTreeNode) root().getChildAt(1);
		assertEquals(made, labels(opened));
		// The opened application must also be expanded in the tree.
		assertTrue(window.getEditorTree().isExpanded(new javax.swing.tree.TreePath(opened.getPath())));

		// a file that cannot be read adds no application
		SwingUtilities.invokeLater(window::openSimulationApplication);
		JFileChooser missing = Windows.showing(JFileChooser.class);
		SwingUtilities.invokeAndWait(() -> {
			missing.setSelectedFile(new File("no-such-simulation.xml"));
			missing.approveSelection();
		});
		// An empty task runs only after everything queued before it, so event-thread work started
		// by the failed open is done before the count is checked.
		SwingUtilities.invokeAndWait(() -> { });
		assertEquals(2, root().getChildCount());

		// Removing the first step leaves step 5, whose index in its parent must now be 0.
		execute("Remove TimeStep node", node((DefaultMutableTreeNode) opened.getChildAt(0)));
		assertEquals(List.of("TimeStep 5", "DatatypeProperty TemperatureSensorI.TemperatureValueP=35.0",
				"DatatypeProperty PresenceSensorI.PersonCountP=0"), labels(opened));
		assertEquals(0, node(opened).getChildNodes().get(0).getIndexInParent());
		// a step moved out and back in shows once, and its removal later updates the tree
		ConfigurationNode step5 = node(opened).getChildNodes().get(0);
		// The node is removed and added again on the model directly, not through a command, and
		// the tree must still show it only once.
		SwingUtilities.invokeAndWait(() -> {
			node(opened).removeChild(step5);
			node(opened).addChild(step5);
		});
		assertEquals(List.of("TimeStep 5", "DatatypeProperty TemperatureSensorI.TemperatureValueP=35.0",
				"DatatypeProperty PresenceSensorI.PersonCountP=0"), labels(opened));

		// Two applications in the tree: Save on each writes its own steps to its own file.
		File other = File.createTempFile("simulation", ".xml");
		other.deleteOnExit();
		((SimulationApplicationNode) node(opened)).setConfigurationApplicationFile(other.getPath());
		// The first file is deleted so that its content afterwards can only come from the Save
		// below.
		assertTrue(file.delete());
		execute("Save simulation application", application);
		execute("Save simulation application", node(opened));
		xml = Files.readString(file.toPath());
		assertTrue(xml, xml.contains("<Time value=\"2\"") && xml.contains("<Time value=\"5\""));
		xml = Files.readString(other.toPath());
		// The opened application lost step 2 earlier, so its own file holds only step 5.
		assertTrue(xml, !xml.contains("<Time value=\"2\"") && xml.contains("<Time value=\"5\""));

		// step5 was re-added directly on the model, and removing it through the command must still
		// update the tree, leaving no labels under the opened application.
		execute("Remove TimeStep node", step5);
		assertEquals(List.of(), labels(opened));

		// Running opens a RunSimulationWindow, and showing fails the test if none appears within
		// five seconds.
		execute("Run simulation application", application);
		Windows.showing(RunSimulationWindow.class);
	}

	@Test
	public void aNodeClassThatCannotBeCreatedAddsNothing() {
		// Creating a child of class ConfigurationNode is expected to fail with an
		// IllegalStateException caused by InstantiationException, and nothing may be added to the
		// parent.
		ConfigurationNode parent = new ConfigurationNode("parent");
		try {
			new AddChildNodeCommand(null, ConfigurationNode.class, "Add").execute(parent);
			fail();
		} catch (IllegalStateException e) {
			assertTrue(e.getCause() instanceof InstantiationException);
		}
		assertTrue(parent.getChildNodes().isEmpty());
	}
}
