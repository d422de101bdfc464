package brivovan;

import core.OntologyModel;
import core.OntologyModelLoader;

import java.io.File;

import javax.management.RuntimeErrorException;
import javax.swing.JFrame;

import ui.components.InstancesExplorer;

/**
 * Test application class.
 */
public class TestEval {

	/**
	 * Main test method; all test features are started here.
	 * @param args ignored
	 */
	public static void main(String[] args) {
		// Only stack traces are printed; the second catch takes every exception the first does
		// not.
		try {
			OntologyModel model = OntologyModelLoader.getInstance()
					.loadModelFromURI(
							new File("data/sensors.owl").toURI());

			JFrame frame = new JFrame();
			frame.setVisible(true);
			// The explorer is built over the model loaded from sensors.owl.
			frame.add(new InstancesExplorer(model));
			// Added after the frame is shown, which has no size yet: pack lays it out.
			frame.pack();

		} catch (RuntimeErrorException e) { e.printStackTrace();
		} catch (Exception e) { e.printStackTrace();
		}
	}
}
