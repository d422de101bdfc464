package agents;

import agents.behaviours.ObserveOntologyBehaviour;
import agents.behaviours.RequestOntologyBehaviour;

import core.IOntologyObserver;
import core.OntologyModel;
import core.OntologySynchObserver;
import core.PolicyOntologyModel;
import core.Utility;
import core.ontologyevents.OntologyEvent;

import jade.core.behaviours.OneShotBehaviour;
import jade.core.behaviours.SequentialBehaviour;
import jade.domain.DFService;
import jade.domain.FIPAAgentManagement.DFAgentDescription;
import jade.domain.FIPAAgentManagement.ServiceDescription;
import jade.domain.FIPAException;

import simulation.SimulationManager;

import ui.SimulationEditorWindow;

/**
 * Agent to perform simulation tasks in a centralized way
 *
 */
public class SimulationAgent extends OntologyAwareAgent {
	
	private static final long serialVersionUID = 4026960767482633200L;

	private ObserveOntologyBehaviour observeBehaviour;
	private OntologyModel policyModel;

	protected void setup() {
		try {
			AgentUtility.setLocalAgent(this);

			//Setup the agent in DF (Directory Facilitator alias Yellow Pages)
			DFAgentDescription dfd = new DFAgentDescription();
			dfd.setName(getAID());

			//This agent declares that it needs to observe the central repository
			ServiceDescription sd = new ServiceDescription();
			sd.setType("ontology-observing");
			sd.setName("observe_central_repository");
			dfd.addServices(sd);
			//This agent declares that it modifies the central repository
			ServiceDescription sd2 = new ServiceDescription();
			sd2.setType("ontology-updating");
			sd2.setName("update_central_repository");
			dfd.addServices(sd2);

			DFService.register(this, dfd);

			//Add behaviour to process ontology updates when different syncs are found
			observeBehaviour = new ObserveOntologyBehaviour();
			// Added before startup so it exists when SetupOntologyBehaviour registers the model
			// with it.
			addBehaviour(observeBehaviour);
			
			// Runs the three steps in order. Each one catches its own exceptions, so the editor
			// window still opens after a failed request or setup.
			SequentialBehaviour startup = new SequentialBehaviour();
			startup.addSubBehaviour(new RequestOntologyBehaviour());
			startup.addSubBehaviour(new SetupOntologyBehaviour());
			startup.addSubBehaviour(new StartSimulationBehaviour());
			addBehaviour(startup);
		} catch (Exception e) { //For any reason there is a problem loading the ontology
			Utility.logMessage("An exception was thrown while starting the agent: " + e.getMessage());
			e.printStackTrace();
		}
	}
	
	/**
	 * Termination continues even if deregistration fails.
	 */
	protected void takeDown() {
		//Deregister from the yellow pages
		try {
			DFService.deregister(this);
		} catch (FIPAException fe) {
			fe.printStackTrace();
		}
		Utility.logMessage("Agent terminating.");
	}
	
	private class SetupOntologyBehaviour extends OneShotBehaviour {
		public void action() {
			try {
				Utility.logMessage("Setting up the ontology...");
				OntologyModel model = getOntologyModel();
				// Null means the request step did not deliver a model.
				if (model == null) {
					throw new Exception("Model was not loaded");
				}

				// Every change to the model opens a popup.
				model.addOntologyObserver(new IOntologyObserver() {
						public void notifyOntologyChanged (OntologyEvent event) {
							Utility.popupMessage("Ontology modified: " + event);
						}
					});

				// Add to the observing ontology
				observeBehaviour.addOntologyToSynchronize(model);

				//Wrap the central repository with a policy model, bound to the ontology
				policyModel = new PolicyOntologyModel(model);

				//Selects all those agents that have module Ontology Synchronization.
				//That is any other agent that wants to be notified of ontology changes
				DFAgentDescription agentTemplate = new DFAgentDescription();
				// Matches every agent that registers the "ontology-synchronization" type. This
				// agent does not register it, so its own changes are not sent back to itself.
				ServiceDescription asd = new ServiceDescription();
				asd.setType("ontology-synchronization");
				agentTemplate.addServices(asd);
				//Attach a model observer that distributes model changes to the synchronizing agents.
				model.addOntologyObserver(new OntologySynchObserver(new AgentOntologyUpdater(myAgent, agentTemplate)));
			} catch (Exception e) { //For any reason there is a problem loading the ontology
				Utility.logMessage("Exception thrown while setting up the ontology: " + e);
				e.printStackTrace();
			}
		}
	}

	private class StartSimulationBehaviour extends OneShotBehaviour {
		public void action() {
			try {
				// The model may be null here if the earlier steps failed, because their exceptions
				// do not stop the sequence.
				SimulationEditorWindow simulationEditor = new SimulationEditorWindow(new SimulationManager(), getOntologyModel());
				simulationEditor.setVisible(true);
			} catch (Exception e) {
				Utility.logMessage(e.toString());
				e.printStackTrace();
			}
		}

	}
}
