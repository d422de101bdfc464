package core;

import core.ontologyevents.OntologyEvent;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * Implements a synchronization ontology observer
 * which updates the ontology based on the events 
 * notified to the observer.
 *
 */
public class OntologySynchObserver implements IOntologyObserver {
    // the updater driving the synchronization 
    private IOntologyUpdater updater;

    public OntologySynchObserver(IOntologyUpdater updater) {
        this.updater = updater;
    }

    public void notifyOntologyChanged(OntologyEvent event) {
        // we update the other ontology
        try {
            // Failures are logged with their stack trace instead of being thrown, so one failed
            // update does not stop the model from notifying its remaining observers.
            updater.updateOntology(event);
        } catch (Exception e) {
            Utility.logMessage("Could not synchronize ontologies! Inner exception: " + e.toString());
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            e.printStackTrace(new PrintStream(stream));
            // The stack trace is captured through a PrintStream so it can be written to the log as
            // a single message.
            String str = new String(stream.toByteArray());
            Utility.logMessage("Stack trace: " + str);
        }
    }
}
