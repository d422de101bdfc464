/*
 * Runs once to load the ontology from the relative path data/PolicyEvaluation.owl, resolved
 * against the working directory, and hands the resulting model to the owning agent.
 */
package agents.behaviours;

import agents.OntologyAwareAgent;

import core.OntologyModel;
import core.OntologyModelLoader;
import core.Utility;

import edu.stanford.smi.protege.exception.OntologyLoadException;

import jade.core.behaviours.OneShotBehaviour;

import java.io.File;

public class LoadOntologyBehaviour extends OneShotBehaviour {
	private OntologyAwareAgent agent;

	public LoadOntologyBehaviour(OntologyAwareAgent agent)
	{
		this.agent = agent;
	}
	private static final long serialVersionUID = -1339478503933188818L;

	public void action() {					
		try {
			OntologyModel model = OntologyModelLoader.getInstance().loadModelFromURI(new File("data/PolicyEvaluation.owl").toURI());
			agent.setOntologyModel( model ); 
		}
		catch(OntologyLoadException e)
		{
			// On a load failure the agent's model is left unchanged and the behaviour still
			// finishes, so nothing retries.
			Utility.logMessage("An exception was thrown while loading the ontology : " + e);
			e.printStackTrace();
		}		
	}
	
}
