/*
 * Runs once on a repository agent that already holds a model. It registers the agent in the DF
 * under "ontology-synchronization", then adds the responder that serves the whole ontology and the
 * behaviour that applies incoming update events to the model. Last, it installs a model observer
 * that forwards changes, built with a DF template for agents offering "ontology-observing".
 */
package agents.behaviours;

import agents.AgentOntologyUpdater;
import agents.AgentUtility;
import agents.OntologyAwareAgent;

import core.IOntologyObserver;
import core.OntologyModel;
import core.OntologySynchObserver;
import core.Utility;
import core.ontologyevents.OntologyEvent;

import jade.core.behaviours.OneShotBehaviour;
import jade.domain.DFService;
import jade.domain.FIPAAgentManagement.DFAgentDescription;
import jade.domain.FIPAAgentManagement.ServiceDescription;
import jade.lang.acl.MessageTemplate;

public class SetupOntologyRepositoryAgentBehaviour extends OneShotBehaviour {
	private OntologyAwareAgent agent;

	public SetupOntologyRepositoryAgentBehaviour(OntologyAwareAgent agent)
	{
		this.agent = agent;
	}
	private static final long serialVersionUID = -1339478503933188818L;

	public void action() {					
		try {
			// A null model fails at the next call and, through the catch, leaves the agent without
			// registration or behaviours.
			OntologyModel model = agent.getOntologyModel();
			// This first observer only shows a popup for each change.
			model.addOntologyObserver(new IOntologyObserver() {					
				public void notifyOntologyChanged(OntologyEvent event) {
					Utility.popupMessage("Ontology modified: " + event);						
				}
			});
			
			DFAgentDescription dfd = new DFAgentDescription();
			dfd.setName(agent.getAID());
			Utility.logMessage("OntologyRepositoryAgent: Loaded ontology");

			ServiceDescription sd = new ServiceDescription();        
			sd.setType("ontology-synchronization");
			sd.setName("central-synchronization");
			dfd.addServices(sd);

			// Registration comes before the behaviours are added, so a DF failure aborts the rest
			// of the setup.
			DFService.register(agent, dfd );
			Utility.logMessage("OntologyRepositoryAgent: Registered");

			/*
			 * This adds the `Send Ontology' behaviour. This is the main job of this agent. 				 
			 */
			agent.addBehaviour(new SendOntologyBehaviour(model));
						
			
			/* 
			 * This is to receive the ontology updates 
			 */		
			MessageTemplate messageTemplate = AgentUtility.getOntologyUpdateMessageTemplate();
			agent.addBehaviour(new ObserveOntologyBehaviour(messageTemplate, model));
			
			
			/*
			 * Finally, notify the agents of the change.
			 */
			
			DFAgentDescription  agentTemplate = new DFAgentDescription();
			ServiceDescription  asd = new ServiceDescription();
			asd.setType("ontology-observing");
			agentTemplate.addServices(asd);
			
			model.addOntologyObserver(new OntologySynchObserver(new AgentOntologyUpdater(agent, agentTemplate)));
			
			Utility.logMessage("OntologyRepositoryAgent: Installed listeners");
			
		}
		catch(Exception e)
		{
			Utility.logMessage("An exception was thrown while starting the ontology agent: ");
			e.printStackTrace();
		}		
	}
	
}
