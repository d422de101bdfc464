package agents;

import core.OntologyModel;

import jade.core.Agent;

/**
 * An agent that holds an ontology model
 *
 */
public class OntologyAwareAgent extends Agent {

	/**
	 * Stays null until set; the setup behaviours treat null as "not loaded".
	 */
	private OntologyModel ontologyModel;
	
	public void setOntologyModel(OntologyModel ontologyModel) {
		this.ontologyModel = ontologyModel;
	}
	
	public OntologyModel getOntologyModel() {
		return ontologyModel;
	}
}
