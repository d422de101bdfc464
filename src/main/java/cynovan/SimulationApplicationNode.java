/*
 * Tree node for one simulation application, tied to its file and to an IConfigurationSource of
 * SimulationData, with its own type string.
 */
package cynovan;

import renmezo.IConfigurationSource;

import torvotec.ConfigurationApplicationNode;

import simulation.SimulationData;

public class SimulationApplicationNode extends ConfigurationApplicationNode {

	/**
	 * Returned by getType as the node's type identifier.
	 */
	public static final String SIMULATION_APPLICATION_NODE_TYPE = "SimulationApplicationNode";
	
	public SimulationApplicationNode(String configurationApplicationFile, IConfigurationSource<SimulationData> configurationSource) {
		super("SimulationApplication", configurationApplicationFile, configurationSource);
	}

	@Override
	public String getType() {
		return SIMULATION_APPLICATION_NODE_TYPE;
	}

}
