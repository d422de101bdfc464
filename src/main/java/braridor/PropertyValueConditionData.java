/*
 * Carries an evaluation condition that compares a property of the subject's reference with a
 * literal. The property, the operator and the value are all XML attributes filled in by XStream,
 * and the value stays a string here.
 */
package braridor;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import ixdalia.PropertyValueConditionMapper;

/**
 * Compares a property of the subject's reference with a literal value.
 */
@XStreamAlias("PropertyValueCondition")
@AssociatedMapper(mapperClass=PropertyValueConditionMapper.class)
public class PropertyValueConditionData extends ConditionData {
    @XStreamAsAttribute
    private String property;

    @XStreamAsAttribute
    private String operator;

    @XStreamAsAttribute
    private String value;

    public String getProperty() {
        return property;
    }

    public String getOperator() {
        return operator;
    }

    public String getValue() {
        return value;
    }
}
