/*
 * Runs once to send one ontology event to a fixed list of receivers in a single message whose
 * object content is the serialized event.
 */
package agents.behaviours;

import agents.AgentUtility;

import core.Utility;
import core.ontologyevents.OntologyEvent;

import jade.core.AID;
import jade.core.behaviours.OneShotBehaviour;
import jade.lang.acl.ACLMessage;

public class SendOntologyEventBehaviour extends OneShotBehaviour {

	private AID[] dest;
	private OntologyEvent event;

	public SendOntologyEventBehaviour(AID[] dest, OntologyEvent event)
	{
		this.dest = dest;
		this.event = event;

	}
	private static final long serialVersionUID = -6770717487249620743L;

	public void action() {

		try {

			ACLMessage msg = AgentUtility.createOntologyUpdateMessage(event);

			for(int i=0; i<dest.length; i++) {
				msg.addReceiver(dest[i]);
			}

			// A serialization error from setContentObject goes to the catch, so the message is not
			// sent and nothing is retried.
			msg.setContentObject(event);
			myAgent.send(msg);

		} catch (Exception e) {
			Utility.logMessage("Error sending the message: Exception: ");
			e.printStackTrace();
		}

	}
}
