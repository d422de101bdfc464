/*
 * Lets the user pick a simulation file, then creates a simulation application node for it with its
 * own configuration hierarchy wired to the CynoVan manager. It makes that hierarchy the selected
 * one, opens it, and attaches the node under the node the command ran on. It differs from the add
 * command only in where the file comes from and in calling open where that command calls load.
 */
package cynovan;

import renmezo.IConfigurationSource;
import renmezo.IServiceProvider;

import torvotec.AddChildNodeCommand;
import torvotec.ConfigurationHierarchy;
import torvotec.ConfigurationHierarchyService;
import torvotec.ConfigurationNode;
import torvotec.IConfigurationHierarchy;
import torvotec.UIService;

import java.io.File;

import javax.swing.JFileChooser;

import simulation.SimulationData;

public class OpenSimulationApplicationNodeCommand extends AddChildNodeCommand {

	private IConfigurationSource<SimulationData> configurationSource;
	private CynoVanManager cynoVanManager;
	
	public OpenSimulationApplicationNodeCommand(IServiceProvider serviceProvider, 
												IConfigurationSource<SimulationData> configurationSource,
												CynoVanManager cynoVanManager) {
		super(serviceProvider, SimulationApplicationNode.class, "OpenSimulationApplication");
		this.cynoVanManager = cynoVanManager;
		this.configurationSource = configurationSource;
	}
	
	public void execute(ConfigurationNode configurationNode) {
		UIService uiService = (UIService)serviceProvider.getService(UIService.UI_SERVICE);
		
        JFileChooser fileChooser = new JFileChooser();
        int returnVal = fileChooser.showOpenDialog(uiService.getEditorFrame());
        // Cancel or a dialog error leaves the tree untouched.
        if(returnVal == JFileChooser.APPROVE_OPTION) {
        	File file = fileChooser.getSelectedFile();
			
			// The absolute path is stored, so the node names the same file whatever the working
			// directory is.
			SimulationApplicationNode appNode = new SimulationApplicationNode(file.getAbsolutePath(), configurationSource);
			IConfigurationHierarchy configHierarchy = new ConfigurationHierarchy(appNode, serviceProvider);
			configHierarchy.setConfigDesignManager(this.cynoVanManager);
			
			ConfigurationHierarchyService hierarchyService = (ConfigurationHierarchyService)serviceProvider.getService(ConfigurationHierarchyService.CONFIGURATION_HIERARCHY_SERVICE);
			hierarchyService.setSelectedHierarchy(configHierarchy);
			
			configHierarchy.open();
			
			configurationNode.addChild(appNode);
			// As in the add command, the node is given its own hierarchy after addChild.
			appNode.setHierarchy(configHierarchy);
        }
        
	}
	
}
