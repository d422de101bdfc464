/*
 * Opens the ontology windows through the TestEval and TestSimulationEditor entry points and drives
 * them on the event thread. The first test checks that the instance explorer filters its list by
 * the selected class and shows a frame titled with the selected instance. The second test fills a
 * CustomPropertyEditor's node by choosing an instance, a property and a value, then pressing OK.
 * Lists that fill later are waited for by polling their size.
 */
package ui.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static ui.Windows.button;
import static ui.Windows.find;
import static ui.Windows.names;

import java.awt.Frame;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import brivovan.TestEval;
import brivovan.TestSimulationEditor;
import ui.Windows;

public class OntologyWindowsTest {

	@After
	public void closeWindows() {
		Windows.disposeAll();
	}

	@Test
	public void explorerListsTheInstancesOfTheSelectedClassAndShowsTheSelectedOne() throws Exception {
		TestEval.main(new String[0]);
		InstancesExplorer explorer = Windows.showing(InstancesExplorer.class);
		JTree classes = find(explorer, JTree.class).get(0);
		JList instances = find(explorer, JList.class).get(0);
		// Before any class is chosen, the explorer lists four instances.
		assertEquals(4, instances.getModel().getSize());

		// Row 2 of the class tree is TemperatureSensor in the loaded ontology, and selecting it
		// narrows the list to its two instances.
		SwingUtilities.invokeAndWait(() -> classes.setSelectionRow(2));
		assertEquals("TemperatureSensor", classes.getSelectionPath().getLastPathComponent().toString());
		assertEquals(List.of("TemperatureSensor1", "OutdoorSensor1"), names(instances.getModel()));

		SwingUtilities.invokeAndWait(() -> instances.setSelectedIndex(1));
		boolean shown = false;
		// Any showing frame titled with the selected instance's name counts as that instance being
		// shown.
		for (Frame frame : Frame.getFrames()) shown |= frame.isShowing() && "OutdoorSensor1".equals(frame.getTitle());
		assertTrue(shown);
	}

	@Test
	public void propertyEditorWritesTheChosenIndividualPropertyAndValueIntoTheNode() throws Exception {
		TestSimulationEditor.main(new String[0]);
		CustomPropertyEditor editor = Windows.showing(CustomPropertyEditor.class);
		JList instances = editor.selectInstanceComp.getInstancesList();
		// The property list is the other JList in the content pane besides the instance list.
		JList properties = find(editor.getContentPane(), JList.class).stream().filter(list -> list != instances).findFirst().get();
		// OK does nothing until an individual and a property are chosen
		SwingUtilities.invokeAndWait(() -> button(editor.getContentPane(), JButton.class, "OK").doClick());
		assertTrue(editor.isDisplayable());

		SwingUtilities.invokeAndWait(() -> instances.setSelectedIndex(names(instances.getModel()).indexOf("TemperatureSensor1")));
		// The property list fills some time after the selection, so this polls for up to five
		// seconds.
		for (int i = 0; i < 100 && properties.getModel().getSize() == 0; i++) Thread.sleep(50);
		// another class clears the instance selection, and with it the property list
		SwingUtilities.invokeAndWait(() -> editor.selectInstanceComp.getClassesTree().setSelectionRow(1));
		for (int i = 0; i < 100 && properties.getModel().getSize() > 0; i++) Thread.sleep(50);
		assertEquals(List.of(), names(properties.getModel()));

		SwingUtilities.invokeAndWait(() -> instances.setSelectedIndex(names(instances.getModel()).indexOf("PresenceSensor1")));
		for (int i = 0; i < 100 && properties.getModel().getSize() == 0; i++) Thread.sleep(50);
		// The extra wait lets a list that has just started filling finish before its exact content
		// is compared.
		Thread.sleep(200);
		assertEquals(List.of("PresenceDetectedP"), names(properties.getModel()));

		SwingUtilities.invokeAndWait(() -> {
			properties.setSelectedIndex(0);
			find(editor.getContentPane(), JTextField.class).get(0).setText("false");
			button(editor.getContentPane(), JButton.class, "OK").doClick();
		});
		// OK copies the choices into the editor's DatatypePropertyNode and disposes the editor,
		// which is why it is no longer displayable.
		assertEquals("PresenceSensor1", editor.datatypePropertyNode.getIndividual());
		assertEquals("PresenceDetectedP", editor.datatypePropertyNode.getProperty());
		assertEquals("false", editor.datatypePropertyNode.getValue());
		assertFalse(editor.isDisplayable());
	}
}
