/*
 * Carries a restriction that compares a property of the reference with a literal through an
 * operator. All three fields are attributes of a PropertyValueRestriction element, read by XStream
 * and kept as strings.
 */
package braridor;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import ixdalia.PropertyValueRestrictionMapper;

/**
 * Compares a property of the reference with a literal value through a swrlb operator.
 */
@XStreamAlias("PropertyValueRestriction")
@AssociatedMapper(mapperClass=PropertyValueRestrictionMapper.class)
public class PropertyValueRestrictionData extends RestrictionData {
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
