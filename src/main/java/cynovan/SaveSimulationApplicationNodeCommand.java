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
		
		// Saves whichever hierarchy is selected, regardless of which node the command was invoked
		// on.
		ConfigurationHierarchyService hierarchyService = (ConfigurationHierarchyService)serviceProvider.getService("ConfigurationHierarchyService");
		IConfigurationHierarchy currentHierarchy = hierarchyService.getSelectedHierarchy();
		currentHierarchy.save();
		
	}
	
}
