/*
 * Creates a simulation application node from the default file and gives it its own configuration
 * hierarchy wired to the CynoVan manager. It makes that hierarchy the selected one, loads it, and
 * attaches the node under the node the command ran on. The hierarchy is selected before load is
 * called, which is the same order the open and save commands use.
 */
package cynovan;

import renmezo.IConfigurationSource;
import renmezo.IServiceProvider;

import torvotec.AddChildNodeCommand;
import torvotec.ConfigurationHierarchy;
import torvotec.ConfigurationHierarchyService;
import torvotec.ConfigurationNode;
import torvotec.IConfigurationHierarchy;

import simulation.SimulationData;

public class AddSimulationApplicationNodeCommand extends AddChildNodeCommand {

	/**
	 * This is a relative path, so every added node starts from this same file rather than one the
	 * user picks.
	 */
	private final static String DEFAULT_SIMULATION_FILE = "data/DefaultSimulation.xml";
	
	private IConfigurationSource<SimulationData> configurationSource;
	private CynoVanManager cynoVanManager;
	
	public AddSimulationApplicationNodeCommand(IServiceProvider serviceProvider, 
												IConfigurationSource<SimulationData> configurationSource,
												CynoVanManager cynoVanManager) {
		super(serviceProvider, SimulationApplicationNode.class, "Add Simulation Application");
		this.cynoVanManager = cynoVanManager;
		this.configurationSource = configurationSource;
	}
	
	public void execute(ConfigurationNode configurationNode) {
		SimulationApplicationNode simulationApplicationNode = new SimulationApplicationNode(DEFAULT_SIMULATION_FILE, configurationSource);
		IConfigurationHierarchy configHierarchy = new ConfigurationHierarchy(simulationApplicationNode, serviceProvider);
		configHierarchy.setConfigDesignManager(this.cynoVanManager);
		
		ConfigurationHierarchyService hierarchyService = (ConfigurationHierarchyService)serviceProvider.getService(ConfigurationHierarchyService.CONFIGURATION_HIERARCHY_SERVICE);
		hierarchyService.setSelectedHierarchy(configHierarchy);
		
		// Runs only after the hierarchy has been selected and given the manager.
		configHierarchy.load();
		
		configurationNode.addChild(simulationApplicationNode);
		// addChild hands on the parent's hierarchy; the application node keeps its own.
		simulationApplicationNode.setHierarchy(configHierarchy);
	}
	
}
