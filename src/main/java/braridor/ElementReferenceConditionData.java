/*
 * Carries one evaluation condition read from policy XML. Its four attributes name another
 * reference of the policy, one property of that reference, an operator, and the literal to compare
 * with. XStream fills the fields directly, since the class has no setters.
 */
package braridor;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import ixdalia.ElementReferenceConditionMapper;

/**
 * Compares a property of another reference of the policy with a literal value.
 */
@XStreamAlias("ElementReferenceCondition")
@AssociatedMapper(mapperClass=ElementReferenceConditionMapper.class)
public class ElementReferenceConditionData extends ConditionData {
    @XStreamAsAttribute
    private String referenceName;

    @XStreamAsAttribute
    private String property;

    @XStreamAsAttribute
    private String operator;

    @XStreamAsAttribute
    private String value;

    public String getReferenceName() {
        return referenceName;
    }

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
