package cynovan;

import renmezo.IServiceProvider;

import torvotec.ConfigurationHierarchyService;
import torvotec.ConfigurationNode;
import torvotec.ConfigurationNodeCommand;
import torvotec.IConfigurationHierarchy;

public class SaveSimulationApplicationNodeCommand extends ConfigurationNodeCommand {

	public SaveSimulationApplicationNodeCommand(IServiceProvider serviceProvider, String name) {
		super(serviceProvider, name);
	}

	@Override
	public void execute(ConfigurationNode configurationNode) {
		
		// Saves the hierarchy of the node the command was invoked on, which the design manager
		// reaches as the selected one.
		ConfigurationHierarchyService hierarchyService = (ConfigurationHierarchyService)serviceProvider.getService(ConfigurationHierarchyService.CONFIGURATION_HIERARCHY_SERVICE);
		IConfigurationHierarchy currentHierarchy = configurationNode.getHierarchy();
		hierarchyService.setSelectedHierarchy(currentHierarchy);
		currentHierarchy.save();
		
	}
	
}
