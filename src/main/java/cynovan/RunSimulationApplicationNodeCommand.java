/*
 * Runs the simulation stored in the selected application node's file. A fresh SimulationManager
 * reads that file and builds a Simulator against the ontology model, then hands both to a
 * RunSimulationWindow. Any exception along the way, including a wrong node type, is logged with
 * its stack trace instead of propagating.
 */
package cynovan;

import core.Utility;

import renmezo.IServiceProvider;

import torvotec.ConfigurationNode;
import torvotec.ConfigurationNodeCommand;
import torvotec.OntologyService;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import simulation.SimulationManager;

import ui.RunSimulationWindow;

public class RunSimulationApplicationNodeCommand extends ConfigurationNodeCommand {

	public RunSimulationApplicationNodeCommand(IServiceProvider serviceProvider, String name) {
		super(serviceProvider, name);
	}

	@Override
	public void execute(ConfigurationNode configurationNode) {
		try {
			SimulationApplicationNode simulationNode = (SimulationApplicationNode)configurationNode;
			String simulationFile = simulationNode.getConfigurationApplicationFile();
			
			OntologyService ontologyService = (OntologyService)serviceProvider.getService(OntologyService.ONTOLOGY_SERVICE);
			
			SimulationManager simulationManager = new SimulationManager();
			// Reads from disk, so the run uses the file's stored content.
			simulationManager.loadSimulationData(simulationFile);
			// The simulator is built but not started here.
			simulationManager.createSimulator(ontologyService.getOntologyModel());
			
			RunSimulationWindow window = new RunSimulationWindow(simulationManager, ontologyService.getOntologyModel());
			window.setVisible(true);
		} catch(Exception e) {
			Utility.logMessage("Exception thrown: " + e.toString());
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			e.printStackTrace(new PrintStream(stream));
			String stackTrace = new String(stream.toByteArray());
			Utility.logMessage("Stack trace: " + stackTrace);
		}
	}

}
