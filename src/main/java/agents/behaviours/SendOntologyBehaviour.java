/*
 * Cyclic responder that answers each message whose content is "ontology-request" with the current
 * model, serialized as RDF/XML-ABBREV, in the reply's byte content.
 */
package agents.behaviours;

import core.OntologyModel;
import core.Utility;

import jade.core.behaviours.CyclicBehaviour;
import jade.lang.acl.ACLMessage;
import jade.lang.acl.MessageTemplate;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class SendOntologyBehaviour extends CyclicBehaviour {

	/**
	 * The template matches on content only, so any performative from any sender with exactly this
	 * content is answered.
	 */
	private MessageTemplate incomingMessagesTemplate = MessageTemplate.MatchContent("ontology-request");
	private OntologyModel model;

	public SendOntologyBehaviour(OntologyModel model)
	{
		this.model = model;
	}

	public void action() {
		ACLMessage msg = myAgent.receive(incomingMessagesTemplate);
		if (msg!=null)
		{

			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			
			/* An exception is caught by the object anyway */
			ArrayList<Exception> errors = new ArrayList<Exception>();
			model.asProtegeOwlModel().save(stream, "RDF/XML-ABBREV", errors);
			if (errors.size() > 0 )
				Utility.logMessage("Error serializing the ontology");

			byte[] content = stream.toByteArray();
			// createReply carries over the conversation id, which RequestOntologyBehaviour uses to
			// match this answer.
			ACLMessage result = msg.createReply();
			// A failed save is answered with FAILURE, so the requester loads no partial ontology.
			result.setPerformative(errors.size() > 0 ? ACLMessage.FAILURE : ACLMessage.CONFIRM);

			result.setByteSequenceContent(content);

			myAgent.send(result);

		}
		else {
			block();
		}
	}

}
