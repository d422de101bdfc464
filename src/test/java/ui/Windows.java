/*
 * Lookup helpers shared by the UI tests. find walks a container's component tree recursively,
 * showing polls the open windows until one of them is or contains the wanted type, and disposeAll
 * closes the frames between tests.
 */
package ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.ListModel;

/**
 * Finds the windows and components a test drives.
 */
public class Windows {

	/**
	 * Searches depth first, adding a parent before its descendants. A matching container is both
	 * added and searched, so matches nested inside it are listed too.
	 */
	public static <T> List<T> find(Container container, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Component component : container.getComponents()) {
			if (type.isInstance(component)) found.add(type.cast(component));
			if (component instanceof Container) found.addAll(find((Container) component, type));
		}
		return found;
	}

	public static <T extends AbstractButton> T button(Container container, Class<T> type, String text) {
		// Throws NoSuchElementException if no button of the type has exactly this text.
		return find(container, type).stream().filter(b -> text.equals(b.getText())).findFirst().get();
	}

	/** The first showing window of the type, or holding a component of the type, waiting up to five seconds. */
	public static <T> T showing(Class<T> type) throws InterruptedException {
		// 100 tries, 50 ms apart, make up the five seconds. Windows that exist but are not showing
		// are skipped.
		for (int i = 0; i < 100; i++) {
			for (Window window : Window.getWindows()) {
				if (!window.isShowing()) continue;
				if (type.isInstance(window)) return type.cast(window);
				List<T> inside = find(window, type);
				if (!inside.isEmpty()) return inside.get(0);
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no window with a " + type.getSimpleName());
	}

	public static List<String> names(ListModel model) {
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < model.getSize(); i++) names.add(model.getElementAt(i).toString());
		return names;
	}

	public static void disposeAll() {
		// Only frames are listed here, but disposing a window also disposes the windows it owns.
		for (Frame frame : Frame.getFrames()) frame.dispose();
	}
}
