package agents;

import agents.behaviours.LoadOntologyBehaviour;
import agents.behaviours.SetupOntologyRepositoryAgentBehaviour;

import core.OntologyModel;
import core.Utility;

import jade.core.behaviours.SequentialBehaviour;
import jade.domain.DFService;
import jade.domain.FIPAException;

/**
 * An agent that loads the ontology model and sets itself up as the central ontology repository.
 *
 */
public class OntologyRepositoryAgent extends OntologyAwareAgent {
	/**
	 * Separate from the inherited model; getOntologyModel does not read this field.
	 */
	protected OntologyModel model;

	private static final long serialVersionUID = 6718999247298066450L;

	protected void setup() {
		try {
			// Set first so the shared agent and log window exist before any behaviour logs.
			AgentUtility.setLocalAgent(this);

			//Load the ontology and setup all the rest
			SequentialBehaviour startup = new SequentialBehaviour();
			// The setup behaviour starts only after loading finishes. Failures inside either
			// behaviour happen later and are not caught by this try.
			startup.addSubBehaviour(new LoadOntologyBehaviour(this));
			startup.addSubBehaviour(new SetupOntologyRepositoryAgentBehaviour(this));
			addBehaviour(startup);

		} catch (Exception e) { //For any reason there is a problem loading the ontology
			Utility.logMessage("An exception was thrown while starting the ontology agent: ");
			e.printStackTrace();
		}
	}
	
	protected void takeDown() {
		//Deregister from the yellow pages
		try {
			// Termination continues even if deregistration fails.
			DFService.deregister(this);
		} catch (FIPAException fe) {
			fe.printStackTrace();
		}
		//Printout a dismissal message
		Utility.logMessage("Ontology agent " + getAID().getName() + " terminating.");
	}
}
