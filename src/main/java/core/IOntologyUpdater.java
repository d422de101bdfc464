package core;

import core.ontologyevents.OntologyEvent;

/**
 * Interface implemented by the classes that update ontologies
 * as reponse to ontology events
 * 
 *
 */
public interface IOntologyUpdater {
	/**
	 * Updates the ontology based on the information from
	 * the given OntologyEvent
	 * @param event
	 */
	public void updateOntology(OntologyEvent event) throws Exception;
	
}
