/*
 * Opens a CustomPropertyEditor on the chosen datatype property node, giving it the ontology model
 * fetched from the ontology service.
 */
package cynovan;

import renmezo.IServiceProvider;

import torvotec.ConfigurationNode;
import torvotec.ConfigurationNodeCommand;
import torvotec.OntologyService;

import ui.components.CustomPropertyEditor;

public class EditDatatypePropertyCommand extends ConfigurationNodeCommand {

	public EditDatatypePropertyCommand(IServiceProvider serviceProvider) {
		super(serviceProvider, "Edit datatype property");
	}

	@Override
	public void execute(ConfigurationNode configurationNode) {
		// Any node that is not a DatatypePropertyNode fails here with a ClassCastException before
		// the editor is built.
		DatatypePropertyNode propNode = (DatatypePropertyNode)configurationNode;
		
		OntologyService ontService = (OntologyService)serviceProvider.getService(OntologyService.ONTOLOGY_SERVICE);
		CustomPropertyEditor propertyEditor = new CustomPropertyEditor(ontService.getOntologyModel(), propNode);
		propertyEditor.setVisible(true);
		
	}
	
}
