/*
 * Pairs an int time with an OntologyEvent and formats the pair as a log line. A property change
 * prints as "Time t : individual.property = value", with both names passed through
 * Utility.trimOntologyName, and any other event uses its own toString.
 */
package ui;

import core.Utility;
import core.ontologyevents.OntologyEvent;
import core.ontologyevents.PropertyValueChangedEvent;

class TimeEvent {
    private int time;
    private OntologyEvent event;

    public TimeEvent(int time, OntologyEvent event) {
        setEvent(event);
        setTime(time);
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getTime() {
        return time;
    }

    public void setEvent(OntologyEvent event) {
        this.event = event;
    }

    public OntologyEvent getEvent() {
        return event;
    }

    @Override
    public String toString() {
        if (event instanceof PropertyValueChangedEvent) {
            PropertyValueChangedEvent e = (PropertyValueChangedEvent) event;
            return "Time " + getTime() + " : " + Utility.trimOntologyName(e.getIndividualName()) +
                    "." + Utility.trimOntologyName(e.getPropertyName()) + " = " + e.getPropertyValue();
        } else {
            return "Time " + getTime() + " : " + event.toString();
        }
    }
}
