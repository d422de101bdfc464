/*
 * Carries a restriction on a reference: one of its properties is compared, through the operator,
 * with a property of another reference. The property and the operator come from attributes. The
 * other reference and its property come from a nested ReferenceProperty element.
 */
package braridor;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import ixdalia.PropertyReferenceRestrictionMapper;

/**
 * Compares a property of the reference with a property of another reference.
 */
@XStreamAlias("PropertyReferenceRestriction")
@AssociatedMapper(mapperClass=PropertyReferenceRestrictionMapper.class)
public class PropertyReferenceRestrictionData extends RestrictionData {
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
