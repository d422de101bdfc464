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

import dratenor.PoliciesHandler;

import policyevaluation.IPolicyEvaluator;
import policyevaluation.SWRLPelletPolicyEvaluator;

import ui.PoliciesMonitorWindow;

/**
 * Agent that holds a copy of the ontology, evaluates policies against it and evaluates them again
 * whenever a synchronized change arrives.
 */
public class PolicyEvaluationAgent extends OntologyAwareAgent {
	protected PolicyOntologyModel policyModel;
	protected IPolicyEvaluator evaluator;
	protected ObserveOntologyBehaviour observeBehaviour;

	protected void setup() {
		try {
			AgentUtility.setLocalAgent(this);
			//Setup the agent in DF (Directory Facilitator alias Yellow Pages)
			DFAgentDescription dfd = new DFAgentDescription();
			dfd.setName(getAID());

			//This agent declares that it needs to observe the central repository
			ServiceDescription sd = new ServiceDescription();
			// Other agents find this one by these service types. It does not register
			// "ontology-synchronization", so its own search below never matches itself.
			sd.setType("ontology-observing");
			sd.setName("observe_central_repository");
			dfd.addServices(sd);
			//This agent declares that it modifies the central repository
			ServiceDescription sd2 = new ServiceDescription();
			sd2.setType("ontology-updating");
			sd2.setName("update_central_repository");
			dfd.addServices(sd2);

			DFService.register(this, dfd);

			// Setup must follow the request, because it needs the model already set on this agent.
			SequentialBehaviour startup = new SequentialBehaviour();
			startup.addSubBehaviour(new RequestOntologyBehaviour());
			startup.addSubBehaviour(new SetupOntologyBehaviour());
			addBehaviour(startup);

			// Behaviour to process ontology updates received from other agents
			observeBehaviour = new ObserveOntologyBehaviour();
			// Created here, before SetupOntologyBehaviour runs, because that behaviour registers
			// the model and observer on it. It runs alongside the startup sequence.
			addBehaviour(observeBehaviour);


		} catch (Exception e) {  //For any reason there is a problem loading the ontology
			Utility.logMessage("An exception was thrown while starting the ontology agent: " + e);
			e.printStackTrace();
		}
	}
	
	protected void takeDown() {
		//Deregister from the yellow pages
		try {
			DFService.deregister(this);
		} catch (FIPAException fe) {
			fe.printStackTrace();
		}
		Utility.logMessage("Agent terminating.");
	}


	/**
	 * Runs a full evaluation on every change. Errors are logged and not passed back to the
	 * notifier.
	 */
	private class ReevaluatePoliciesObserver implements IOntologyObserver {
		public void notifyOntologyChanged (OntologyEvent event) {
			try {
				Utility.logMessage("Evaluator is reevaluating policies");
				evaluator.evaluateAllPolicies();
			} catch (Exception e) {
				Utility.logMessage("Error evaluating all the policies: " + e.getMessage());
				e.printStackTrace();
			}
		}
	}


	private class SetupOntologyBehaviour extends OneShotBehaviour {
		public void action() {
			try {
				Utility.logMessage("Setting up the ontology...");
				OntologyModel model = getOntologyModel();
				// Null means the request step did not deliver a model.
				if (getOntologyModel() == null) {
					throw new Exception("Model was not loaded");
				}
				Utility.logMessage("The value of the temperature is: " + model.getFloatDatatypeProperty("TemperatureSensorI", "TemperatureValueP"));

				//Wrap the central repository with a policy model, bound to the ontology
				Utility.logMessage("Loading the ontologies...");
				policyModel = new PolicyOntologyModel(model);
				PoliciesHandler policiesHandler = new PoliciesHandler();
				// Resolved against the process working directory.
				policiesHandler.loadPolicies("data/LaboratoryPolicies.xml");

				//This agent will be also the policy evaluator.
				System.out.println("Initializing the policy evaluator...");
				// Binding evaluates the policies once, before the result store is set, so their
				// results are stored by the initial evaluation below and reach the repository.
				evaluator = new SWRLPelletPolicyEvaluator();
				evaluator.setPoliciesSource(policiesHandler.getPoliciesSource()); //Sets the policies source to extract policies from
				evaluator.bindToOntology(model);
				
				//Setup observer so that it updates the model when the central ontology is changed
				observeBehaviour.addOntologyToSynchronize(model);
				
				//Setup listener to know when ontology is modified so that policies are evaluated
				observeBehaviour.addOntologyObserver(new ReevaluatePoliciesObserver()); 

				// Matches every agent that registers the "ontology-synchronization" type, whatever
				// its name.
				DFAgentDescription agentTemplate = new DFAgentDescription();
				ServiceDescription asd = new ServiceDescription();
				asd.setType("ontology-synchronization");
				agentTemplate.addServices(asd);
				//Attach a model observer that distributes model changes to the synchronizing agents.
				model.addOntologyObserver(new OntologySynchObserver(new AgentOntologyUpdater(myAgent, agentTemplate)));

				// Initial evaluation, done after the observers are attached.
				evaluator.setPolicyEvaluationResultStore(policyModel);
				evaluator.evaluateAllPolicies();

				PoliciesMonitorWindow monitorWindow = new PoliciesMonitorWindow(model, policiesHandler.getPoliciesSource());
				monitorWindow.setVisible(true);

			} catch (Exception e) { //For any reason there is a problem loading the ontology
				// A failure stops the remaining steps, so later fields and observers may be left
				// unset.
				Utility.logMessage("Exception thrown while setting up the ontology: " + e);
				e.printStackTrace();
			}
		}
	}

}
