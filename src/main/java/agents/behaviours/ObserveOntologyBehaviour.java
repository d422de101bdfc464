/*
 * Cyclic behaviour that takes messages matching a template from the agent's queue, reads each
 * content object as an ontology event and passes it to every registered observer in registration
 * order. Observers are added directly, or by wrapping an ontology model so incoming events are
 * applied to it.
 */
package agents.behaviours;

import agents.AgentUtility;

import core.DefaultOntologyUpdater;
import core.IOntologyObserver;
import core.OntologyModel;
import core.OntologySynchObserver;
import core.Utility;
import core.ontologyevents.OntologyEvent;

import jade.core.behaviours.CyclicBehaviour;
import jade.lang.acl.ACLMessage;
import jade.lang.acl.MessageTemplate;

import java.util.ArrayList;
import java.util.List;

public class ObserveOntologyBehaviour extends CyclicBehaviour {

	
	private List<IOntologyObserver> ontologyObserversList = new ArrayList<IOntologyObserver>();
	private MessageTemplate incomingMessagesTemplate;

	public ObserveOntologyBehaviour()
	{		
		// Falls back to the same update template that SetupOntologyRepositoryAgentBehaviour passes
		// explicitly.
		incomingMessagesTemplate = AgentUtility.getOntologyUpdateMessageTemplate(); 
	}
	
	
	public ObserveOntologyBehaviour(MessageTemplate incomingMessagesTemplate)
	{		
		this.incomingMessagesTemplate = incomingMessagesTemplate;		
	}
	
	public ObserveOntologyBehaviour(MessageTemplate incomingMessagesTemplate, OntologyModel model)
	{		
		this.incomingMessagesTemplate = incomingMessagesTemplate;
		addOntologyToSynchronize(model);
	}

	
	public void addOntologyToSynchronize(OntologyModel model)
	{
		// Each call wraps the model in a new observer, so calling it twice for one model registers
		// two observers.
		OntologySynchObserver observer = new OntologySynchObserver(new DefaultOntologyUpdater(model));
		addOntologyObserver(observer);
	}
	
	public void addOntologyObserver(IOntologyObserver ontologyObserver)
	{
		ontologyObserversList.add(ontologyObserver);
	}

	public void removeOntologyObserver(IOntologyObserver observer)
	{
		ontologyObserversList.remove(observer);
	}
	
	
	public void action() {

		ACLMessage msg = myAgent.receive(incomingMessagesTemplate);
		if (msg!=null)
		{
			try {
				// Content that is not an OntologyEvent, or cannot be deserialized, ends in the
				// catch below; the message is already taken from the queue, so it is dropped after
				// logging.
				OntologyEvent event = (OntologyEvent)msg.getContentObject();
				
				Utility.logMessage("A change in the ontology has occured " + event.toString() );
				
				/*
				 * Pass the event on to the registered observers
				 */
				notifyObservers(event);
				
			} catch (Exception e) {
				Utility.logMessage("Error fetching update event: " + e.getMessage());
				e.printStackTrace();
			}
	
		}

		else {
			// Suspends this behaviour until a new message reaches the agent, so the cyclic loop
			// does not busy-poll.
			block();
		}
	}

	private void notifyObservers(OntologyEvent event) {
		for (IOntologyObserver ontologyObserver : ontologyObserversList)
			ontologyObserver.notifyOntologyChanged(event);
	}

}
