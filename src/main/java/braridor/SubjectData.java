/*
 * Subject of a policy: an ontology reference name stored as the referenceName attribute, plus
 * collections of evaluation conditions and triggers. prepareForConversion sets this subject's
 * parent, then makes the subject the parent of each condition and then of each trigger.
 */
package braridor;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

public class SubjectData extends ConfigurationElement {

    /**
     * The alias renames the XML attribute to referenceName, while the Java field stays reference.
     */
    @XStreamAlias("referenceName")
    @XStreamAsAttribute
    private String reference; //The name of the reference in the ontology.

    @XStreamAlias("EvaluationConditions")
    private ConfigurationElementCollection<ConditionData> evaluationConditions;

    @XStreamAlias("EvaluationTriggers")
    private ConfigurationElementCollection<TriggerData> evaluationTriggers;

    /**
     * Only the reference is set; both collections start null. Both must be set before
     * prepareForConversion, or its loops throw NullPointerException.
     */
    public SubjectData(String reference) {
        this.reference = reference;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public ConfigurationElementCollection<ConditionData> getEvaluationConditions() {
        return evaluationConditions;
    }

    public void setEvaluationConditions(ConfigurationElementCollection<ConditionData> evaluationConditions) {
        this.evaluationConditions = evaluationConditions;
    }

    @Override
    public void prepareForConversion(ConfigurationElement parentElement){
        super.prepareForConversion(parentElement);
        //Do preparation for all conditions in the collection
        for (ConditionData condData: evaluationConditions.getElementsList()){
            condData.prepareForConversion(this);
        }
        //Do preparation for all triggers in the collection
        for (TriggerData triggerData: evaluationTriggers.getElementsList()){
            triggerData.prepareForConversion(this);
        }
    }

    public ConfigurationElementCollection<TriggerData> getEvaluationTriggers() {
        return evaluationTriggers;
    }

    public void setEvaluationTriggers(ConfigurationElementCollection<TriggerData> evaluationTriggers) {
        this.evaluationTriggers = evaluationTriggers;
    }
}
