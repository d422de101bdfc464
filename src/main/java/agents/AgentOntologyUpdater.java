package agents;

import agents.behaviours.SendOntologyEventBehaviour;

import core.IOntologyUpdater;
import core.Utility;
import core.ontologyevents.OntologyEvent;

import jade.core.AID;
import jade.core.Agent;
import jade.domain.DFService;
import jade.domain.FIPAAgentManagement.DFAgentDescription;

/**
 * Implementation of the IOntologyUpdater interface to notify ontology changes in an agent
 *
 */
public class AgentOntologyUpdater implements IOntologyUpdater {
	/**
	 * The agent that runs the directory search and executes the send behaviour.
	 */
	private Agent owner;
	private DFAgentDescription destTemplate;
	
	public AgentOntologyUpdater(Agent owner, DFAgentDescription template) {
		this.owner = owner;
		this.destTemplate = template;
	}
	
	public void updateOntology(OntologyEvent event) throws Exception {
		// Search and send failures are printed here and never reach the caller.
		try {
			//Search for agents that are interested in knowing about ontology updates
			DFAgentDescription[] destAgents = DFService.search(owner, destTemplate);
			// The receiver array follows the search order. An empty result still adds a behaviour,
			// with no receivers.
			AID[] aids = new AID[destAgents.length];
			Utility.logMessage("Found the following agents interested in ontology:");
			for(int i=0;i<destAgents.length;i++) {
				Utility.logMessage(destAgents[i].getName().toString());
				aids[i] = destAgents[i].getName();
			}
			//Send event using the agent's mechanism for that
			owner.addBehaviour(new SendOntologyEventBehaviour(aids, event));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
