package brivovan;

import core.OntologyModel;
import core.OntologyModelLoader;

import java.io.File;

import cynovan.DatatypePropertyNode;

import ui.components.CustomPropertyEditor;

public class TestSimulationEditor {
	public static void main(String[] args) throws Exception {
		// Every exception is caught here, so the throws clause on main never takes effect.
		try {
			OntologyModel model = OntologyModelLoader.getInstance()
					.loadModelFromURI(
							new File("data/sensors.owl").toURI());

			// Opens the property editor for the sensors ontology; OK writes the choice into the node.
			CustomPropertyEditor propEditor = new CustomPropertyEditor(model, new DatatypePropertyNode());

			propEditor.setVisible(true);

		} catch (Exception e) { System.out.println(e.toString()); }
	}
}
