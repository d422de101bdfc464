/*
 * Asks for one text value and writes it either into a time step node as an integer or into a
 * simulation application node as its file, then refreshes the UI.
 */
package cynovan;

import renmezo.IServiceProvider;

import torvotec.ConfigurationNode;
import torvotec.ConfigurationNodeCommand;
import torvotec.UIService;

import javax.swing.JOptionPane;

public class EditSingleValueCommand extends ConfigurationNodeCommand {

	public EditSingleValueCommand(IServiceProvider serviceProvider, String name) {
		super(serviceProvider, name);
	}

	@Override
	public void execute(ConfigurationNode configurationNode) {
		
		String value = JOptionPane.showInputDialog("Enter new value");
		
		// Cancel
		if(value == null) return;
		
		// Input "12" sets 12, but "1.5" throws NumberFormatException, so no refresh happens. Any
		// other node type changes nothing but still refreshes the UI.
		if(configurationNode instanceof TimeStepNode) {
			TimeStepNode tNode = (TimeStepNode)configurationNode;
			tNode.setTimeValue(Integer.parseInt(value));
		} else if(configurationNode instanceof SimulationApplicationNode) {
			SimulationApplicationNode sNode = (SimulationApplicationNode)configurationNode;
			sNode.setConfigurationApplicationFile(value);
		}
		
		UIService uiService = (UIService)serviceProvider.getService(UIService.UI_SERVICE);
		uiService.refreshUI();
	}

}
