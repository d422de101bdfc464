package ui.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.ListModel;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import brivovan.TestEval;
import brivovan.TestSimulationEditor;

public class OntologyWindowsTest {

	@After
	public void closeWindows() {
		for (Frame frame : Frame.getFrames()) frame.dispose();
	}

	static <T extends Component> List<T> find(Container container, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Component component : container.getComponents()) {
			if (type.isInstance(component)) found.add(type.cast(component));
			if (component instanceof Container) found.addAll(find((Container) component, type));
		}
		return found;
	}

	static <T> T frameShowing(Class<T> type) throws InterruptedException {
		for (int i = 0; i < 100; i++) {
			for (Frame frame : Frame.getFrames()) {
				if (frame.isShowing() && type.isInstance(frame)) return type.cast(frame);
				if (frame.isShowing() && frame instanceof JFrame) {
					List<? extends Component> inside = find(((JFrame) frame).getContentPane(), (Class<? extends Component>) type);
					if (!inside.isEmpty()) return type.cast(inside.get(0));
				}
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no window with a " + type.getSimpleName());
	}

	static List<String> names(ListModel model) {
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < model.getSize(); i++) names.add(model.getElementAt(i).toString());
		return names;
	}

	static int indexOf(ListModel model, String name) {
		return names(model).indexOf(name);
	}

	@Test
	public void explorerListsTheInstancesOfTheSelectedClassAndShowsTheSelectedOne() throws Exception {
		TestEval.main(new String[0]);
		InstancesExplorer explorer = frameShowing(InstancesExplorer.class);
		JTree classes = find(explorer, JTree.class).get(0);
		JList instances = find(explorer, JList.class).get(0);
		assertEquals(4, instances.getModel().getSize());

		SwingUtilities.invokeAndWait(() -> classes.setSelectionRow(2)); // TemperatureSensor
		assertEquals("TemperatureSensor", classes.getSelectionPath().getLastPathComponent().toString());
		assertEquals(List.of("TemperatureSensor1", "OutdoorSensor1"), names(instances.getModel()));

		SwingUtilities.invokeAndWait(() -> instances.setSelectedIndex(1));
		boolean shown = false;
		for (Frame frame : Frame.getFrames()) shown |= frame.isShowing() && "OutdoorSensor1".equals(frame.getTitle());
		assertTrue(shown);
	}

	@Test
	public void propertyEditorWritesTheChosenIndividualPropertyAndValueIntoTheNode() throws Exception {
		TestSimulationEditor.main(new String[0]);
		CustomPropertyEditor editor = frameShowing(CustomPropertyEditor.class);
		JList instances = editor.selectInstanceComp.getInstancesList();
		JList properties = find(editor.getContentPane(), JList.class).stream().filter(list -> list != instances).findFirst().get();

		SwingUtilities.invokeAndWait(() -> instances.setSelectedIndex(indexOf(instances.getModel(), "PresenceSensor1")));
		for (int i = 0; i < 100 && properties.getModel().getSize() == 0; i++) Thread.sleep(50);
		Thread.sleep(200);
		assertEquals(List.of("PresenceDetectedP"), names(properties.getModel()));

		SwingUtilities.invokeAndWait(() -> {
			properties.setSelectedIndex(0);
			find(editor.getContentPane(), JTextField.class).get(0).setText("false");
			find(editor.getContentPane(), JButton.class).stream().filter(b -> b.getText().equals("OK")).findFirst().get().doClick();
		});
		assertEquals("PresenceSensor1", editor.datatypePropertyNode.getIndividual());
		assertEquals("PresenceDetectedP", editor.datatypePropertyNode.getProperty());
		assertEquals("false", editor.datatypePropertyNode.getValue());
		assertFalse(editor.isDisplayable());
	}
}
