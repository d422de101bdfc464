/*
 * Two steps run in order on one agent. The first finds an agent offering the
 * "ontology-synchronization" service in the DF and sends it a request under a fresh conversation
 * id. The second waits for the reply with that id, loads the ontology from the reply bytes and
 * installs it on the agent. The fields conversationId and failed are shared by both inner
 * behaviours, so the waiting step relies on the sending step having run first.
 */
package agents.behaviours;

import agents.AgentUtility;
import agents.OntologyAwareAgent;

import core.OntologyModel;
import core.OntologyModelLoader;
import core.Utility;

import jade.core.behaviours.Behaviour;
import jade.core.behaviours.OneShotBehaviour;
import jade.core.behaviours.SequentialBehaviour;
import jade.domain.DFService;
import jade.domain.FIPAAgentManagement.DFAgentDescription;
import jade.domain.FIPAAgentManagement.ServiceDescription;
import jade.lang.acl.ACLMessage;
import jade.lang.acl.MessageTemplate;

import java.io.ByteArrayInputStream;

public class RequestOntologyBehaviour extends SequentialBehaviour {

	private String conversationId;
	/**
	 * Either step sets this on an error; the waiting step then ends on its next run instead of
	 * blocking.
	 */
	private boolean failed = false;	
	private boolean ontologyReceived = false;

	public RequestOntologyBehaviour()
	{		
		super();
		addSubBehaviour(new SendRequestMessageBehaviour());
		addSubBehaviour(new WaitAndProcessResultBehaviour());
	}

	public void setFailed(boolean failed) {
		this.failed = failed;
	}

	public boolean isFailed() {
		return failed;
	}


	private class SendRequestMessageBehaviour extends OneShotBehaviour
	{

		public void action() {
			try
			{
				Utility.logMessage("Sending request for ontology");

				ACLMessage message = new ACLMessage(ACLMessage.REQUEST);
				// Kept in the outer field so the waiting step can match the reply by this id.
				conversationId = AgentUtility.generateCID();
				message.setConversationId(conversationId);
				message.setContent("ontology-request"); 

				/**					
				 * We simply find an agent that offers ontology service...
				 * Normally anyone does, as they are all syncronized.
				 */
				DFAgentDescription agentTemplate = new DFAgentDescription();
				ServiceDescription asd = new ServiceDescription();
				asd.setType("ontology-synchronization");
				agentTemplate.addServices(asd);
				DFAgentDescription[] destAgents =  DFService.search(myAgent, agentTemplate); 

				// With no agent found, the catch marks the request failed; the waiting step still
				// runs but finishes after its first call, since done() then sees failed.
				if(destAgents.length==0) {				
					throw(new Exception("No agent found"));	
				}

				/*
				 * Send out the request                   
				 */
				message.addReceiver(destAgents[0].getName()); // Send it to any one, they are all the same
				myAgent.send(message);
				System.out.println("Request for ontology sent.");

			} catch (Exception e) {
				Utility.logMessage("Could not fetch the ontology: " + e);
				setFailed(true);
			}		

		}
	}

	private class WaitAndProcessResultBehaviour extends Behaviour {

		private static final long serialVersionUID = 4216299751801099945L;

		public void action() {

			try
			{		
				MessageTemplate messageTemplate = MessageTemplate.MatchConversationId(conversationId);					
				ACLMessage message = myAgent.receive(messageTemplate);

				if (message != null)
				{
					/*
					 * Interpret the response                   
					 */

					Utility.logMessage("Ontology response arrived.");

					// Any performative other than CONFIRM, including the FAILURE that
					// SendOntologyBehaviour sends when serialization fails, counts as a refusal
					// and fails the request.
					if (message.getPerformative() != ACLMessage.CONFIRM)
						throw(new Exception("Ontology-Agent refused to send the ontology"));

					/*
					 * We read the message and load the ontology                  
					 */
					ByteArrayInputStream source = new ByteArrayInputStream(message.getByteSequenceContent());
					OntologyModel ontologyModel = OntologyModelLoader.getInstance().loadModelFromStream(source);

					// An owner that is not an OntologyAwareAgent still completes the request, but
					// the loaded model is discarded.
					if (myAgent instanceof OntologyAwareAgent)
						((OntologyAwareAgent)myAgent).setOntologyModel(ontologyModel);

					ontologyReceived = true;
					Utility.logMessage("Ontology updated.");

				}
				else if (!isFailed())
				{
					// Blocking after a failed request would block the enclosing sequence for good.
					block();
				}

			} catch (Exception e) {
				Utility.logMessage("Could not fetch the ontology, phase 2: " + e.getMessage());
				setFailed(true);
			}		

		}



		public boolean done() {
			return isFailed() || ontologyReceived ;
		}


	}
}
