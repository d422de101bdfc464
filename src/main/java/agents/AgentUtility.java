package agents;

import core.Utility;
import core.ontologyevents.OntologyEvent;

import jade.core.Agent;
import jade.lang.acl.ACLMessage;
import jade.lang.acl.MessageTemplate;

import java.util.Random;

/**
 * Static state shared by every agent in this JVM. Each setLocalAgent call replaces the previous
 * agent, so the last one set wins.
 */
public class AgentUtility {
	private static Agent localAgent;
	private static String ontologySynchronizationConversationId;

	/**
	 * Provides a random conversation id.
	 */
	public static String generateCID() {
		// Built from a random 32-bit int, so ids can repeat or be negative, e.g.
		// "conversation_-42".
		return "conversation_" + new Random().nextInt();
	}
	
	public static String getOntologySynchronizationConversationId() {
		return ontologySynchronizationConversationId;
	}
	
	/**
	 * Gets the message template for receiving ontology updates
	 * @return message template
	 */
	public static MessageTemplate getOntologyUpdateMessageTemplate() {
		// Matches any INFORM_REF message, whatever its sender or conversation. It must use the
		// same performative as createOntologyUpdateMessage.
		MessageTemplate messageTemplate = MessageTemplate.MatchPerformative(ACLMessage.INFORM_REF);
		return messageTemplate;
	}
	
	/**
	 * Create a new template message to notify about an ontology update
	 * @param event ontology event that has been done (not added to the message)
	 * @return empty message with the ontology update performative
	 */
	public static ACLMessage createOntologyUpdateMessage(OntologyEvent event) {
		// The caller fills in receivers and content.
		ACLMessage msg = new ACLMessage(ACLMessage.INFORM_REF);
		return msg;
	}

	public static Agent getLocalAgent() {
		return localAgent;
	}

	/**
	 * Informs that a specific agent is being setup and should be used for central functions
	 * Synchronized: agents of one container set up on their own threads at once, and the log
	 * window is built from the agent just set.
	 * @param agent agent being set up
	 */
	public static synchronized void setLocalAgent(Agent agent) {
		localAgent = agent;
		Utility.setupLogWindow();
	}
}
