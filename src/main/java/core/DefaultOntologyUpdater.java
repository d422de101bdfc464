package core;

import core.ontologyevents.OntologyEvent;
import core.ontologyevents.PropertyValueChangedEvent;

/**
 * Implements a default Ontology Updater used in synchronizing two synchronized 
 * OntologyModel instances
 *
 */
public class DefaultOntologyUpdater implements IOntologyUpdater
{
    // The ontology model that is to be updated based on the events received by the ontology observer
    private OntologyModel ontologyModel;

    /**
     * Constructs the default ontology updater
     * @param ontologyModel - ontology that is to be updated
     */
    public DefaultOntologyUpdater(OntologyModel ontologyModel)
    {
        this.ontologyModel = ontologyModel;
    }

    /**
     * Updates the ontology
     * @param event Ontology event which drives the update
     */
    public void updateOntology(OntologyEvent event) throws Exception
    {
        // Only property value changes are replayed; all other event types are ignored.
        if (event instanceof PropertyValueChangedEvent)
        {
            PropertyValueChangedEvent e = (PropertyValueChangedEvent) event;
            // The event carries full URIs, which resolvePrefix keeps as they are; setting the
            // value may notify the target model's own observers in turn.
            ontologyModel.setDatatypeProperty(e.getIndividualName(), e.getPropertyName(), e.getPropertyValue().toString());
        }
    }
}
