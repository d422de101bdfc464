/*
 * Connects simulation configuration files to an editable node tree. Opening reads a SimulationData
 * file and builds nodes from it; saving walks the nodes back into SimulationData and writes it to
 * the same file. Both paths cast the incoming node to SimulationApplicationNode and use that
 * node's own configuration source and file, so the node carries all the I/O state. Registration
 * attaches UI commands per node type, which gives the tree its shape: an application node,
 * TimeStep children and DatatypeProperty grandchildren, each with edit and remove actions.
 */
package cynovan;

import renmezo.IConfigurationSource;
import renmezo.IServiceProvider;

import torvotec.AddChildNodeCommand;
import torvotec.ConfigurationApplicationNode;
import torvotec.ConfigurationDesignManager;
import torvotec.RemoveNodeCommand;
import torvotec.UICommandService;

import java.io.IOException;
import java.io.UncheckedIOException;

import simulation.SimulationData;

public class CynoVanManager extends ConfigurationDesignManager {

	@Override
	protected void openCore(IServiceProvider serviceProvider, ConfigurationApplicationNode appNode) {

		// A node of any other ConfigurationApplicationNode subclass fails here with
		// ClassCastException.
		SimulationApplicationNode simulationAppNode = (SimulationApplicationNode)appNode;
		IConfigurationSource<SimulationData> simSource = simulationAppNode.getConfigurationSource();

		try {
			SimulationData simulationData = simSource.loadConfigurationData(simulationAppNode.getConfigurationApplicationFile());
			// The builder fills the existing application node from the loaded data; nothing is
			// returned or assigned from buildNode.
			SimulationApplicationNodeBuilder nodeBuilder = new SimulationApplicationNodeBuilder(simulationAppNode, simulationData);
			nodeBuilder.buildNode();
		}
		catch (IOException e) {
			// The caller stops here, so no empty node is added in place of an unread file.
			throw new UncheckedIOException(e);
		}
	}

	@Override
	protected void registerCore(IServiceProvider serviceProvider) {

		// Commands are keyed by each node class's type constant, so a key always matches the
		// node's getType().
		UICommandService commandService = (UICommandService)serviceProvider.getService(
				UICommandService.UI_COMMAND_SERVICE);

		// Five commands go to the application node type, three to TimeStep and two to
		// DatatypeProperty, so several commands can share one type key.
		commandService.addUICommand(SimulationApplicationNode.SIMULATION_APPLICATION_NODE_TYPE, 
				new AddChildNodeCommand(serviceProvider, TimeStepNode.class, "Add TimeStep node"));
		// AddChildNodeCommand takes the child class, so each level only offers the next level
		// down: TimeStep under the application, DatatypeProperty under TimeStep.
		commandService.addUICommand(TimeStepNode.TIME_STEP_NODE_TYPE, 
				new AddChildNodeCommand(serviceProvider, DatatypePropertyNode.class, "Add DatatypeProperty node"));
		commandService.addUICommand(SimulationApplicationNode.SIMULATION_APPLICATION_NODE_TYPE, 
				new EditSingleValueCommand(serviceProvider, "Edit simulation file name"));
		commandService.addUICommand(TimeStepNode.TIME_STEP_NODE_TYPE, 
				new EditSingleValueCommand(serviceProvider, "Edit time value"));
		commandService.addUICommand(DatatypePropertyNode.DATATYPE_PROPERTY_NODE_TYPE, 
				new EditDatatypePropertyCommand(serviceProvider));
		commandService.addUICommand(SimulationApplicationNode.SIMULATION_APPLICATION_NODE_TYPE, 
				new SaveSimulationApplicationNodeCommand(serviceProvider, "Save simulation application"));
		commandService.addUICommand(SimulationApplicationNode.SIMULATION_APPLICATION_NODE_TYPE, 
				new RunSimulationApplicationNodeCommand(serviceProvider, "Run simulation application"));
		commandService.addUICommand(DatatypePropertyNode.DATATYPE_PROPERTY_NODE_TYPE, 
				new RemoveNodeCommand(serviceProvider, "Remove DatatypeProperty node"));
		commandService.addUICommand(TimeStepNode.TIME_STEP_NODE_TYPE, 
				new RemoveNodeCommand(serviceProvider, "Remove TimeStep node"));
		commandService.addUICommand(SimulationApplicationNode.SIMULATION_APPLICATION_NODE_TYPE, 
				new RemoveNodeCommand(serviceProvider, "Remove Simulation Application"));
	}

	@Override
	protected void saveCore(IServiceProvider serviceProvider, ConfigurationApplicationNode appNode) {

		SimulationApplicationNode simulationAppNode = (SimulationApplicationNode)appNode;
		IConfigurationSource<SimulationData> simSource = simulationAppNode.getConfigurationSource();

		// This mirrors openCore: data is rebuilt from the current node tree and written back
		// through the same source to the same file getter that opening read from.
		SimulationDataBuilder simDataBuilder = new SimulationDataBuilder(simulationAppNode);
		SimulationData simulationData = simDataBuilder.buildSimulationData();
		simSource.storeConfigurationData(simulationAppNode.getConfigurationApplicationFile(), simulationData);
	}

}
