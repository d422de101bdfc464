/*
 * Carries one Relation element: the object property and the names of the two references it links,
 * domain first and range second, all read as XML attributes.
 */
package braridor;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

/**
 * An object property that links two references of the policy: property(?domain, ?range).
 */
@XStreamAlias("Relation")
public class RelationData extends ConfigurationElement {
    @XStreamAsAttribute
    private String property;

    @XStreamAsAttribute
    private String domain;

    @XStreamAsAttribute
    private String range;

    public String getProperty() {
        return property;
    }

    public String getDomain() {
        return domain;
    }

    public String getRange() {
        return range;
    }
}
