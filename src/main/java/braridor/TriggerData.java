package braridor;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Stores an event that triggers the evaluation of a policy's subject.
 */
@XStreamAlias("EvaluationTrigger")
public class TriggerData extends ConfigurationElement {
}
