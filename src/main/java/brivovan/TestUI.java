/*
 * Shows a time line of the simulation's time elements in a window. It then loads an ontology,
 * creates the simulator for it and opens the run simulation window.
 */
package brivovan;

import core.OntologyModel;
import core.OntologyModelLoader;

import java.io.File;

import javax.management.RuntimeErrorException;
import javax.swing.JFrame;

import simulation.SimulationManager;

import ui.RunSimulationWindow;
import ui.components.TimeLine;

/**
 * Test application class.
 */
public class TestUI {

	public static void main(String[] args) {
		try {

			SimulationManager simulationManager = new SimulationManager();
			// Simulation data must be loaded first, because the time line below reads its time
			// collection.
			simulationManager.loadSimulationData("data/Simulation.xml");

			JFrame window = new JFrame("Test window");

			TimeLine timeLine = new TimeLine(
					simulationManager.getSimulationData()
					.getSimulationTimeCollection().getElementsList(), 0, 30);
			window.add(timeLine);
			window.setSize(500, 300);
			window.setVisible(true);

			// As the Run simulation command does: the ontology is loaded and the simulator created
			// before the window, which observes it.
			OntologyModel model = OntologyModelLoader.getInstance()
					.loadModelFromURI(new File("data/PolicyEvaluation.owl").toURI());
			simulationManager.createSimulator(model);

			// The window gets the manager whose simulator was just created, along with the same
			// model.
			RunSimulationWindow simulationWindow =
					new RunSimulationWindow(simulationManager, model);
			simulationWindow.setVisible(true);

		} catch (RuntimeErrorException e) { e.printStackTrace();
		} catch (Exception e) { e.printStackTrace();
		}
	}
}
