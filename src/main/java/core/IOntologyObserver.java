package core;

import core.ontologyevents.OntologyEvent;

/**
 * This interface must be implemented by classes intending to 
 * observe ontology events.
 * 
 *
 */
public interface IOntologyObserver {
	
	/**
	 * This method is invoked whenever the ontology observed by the
	 * observer has changed.
	 * 
	 * @param event - the event driving the notification
	 */
	public void notifyOntologyChanged(OntologyEvent event);
}
