/*
 * Carries an evaluation condition that compares a property of the subject's reference, through an
 * operator, with a property of another reference. The property and the operator are attributes.
 * The other side is a nested ReferenceProperty element, read into a ReferencePropertyData.
 */
package braridor;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import ixdalia.PropertyReferenceConditionMapper;

/**
 * Compares a property of the subject's reference with a property of another reference.
 */
@XStreamAlias("PropertyReferenceCondition")
@AssociatedMapper(mapperClass=PropertyReferenceConditionMapper.class)
public class PropertyReferenceConditionData extends ConditionData {
    @XStreamAsAttribute
    private String property;

    @XStreamAsAttribute
    private String operator;

    @XStreamAlias("ReferenceProperty")
    private ReferencePropertyData referenceProperty;

    public String getProperty() {
        return property;
    }

    public String getOperator() {
        return operator;
    }

    public ReferencePropertyData getReferenceProperty() {
        return referenceProperty;
    }
}
