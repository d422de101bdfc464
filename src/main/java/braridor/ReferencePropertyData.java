package braridor;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

/**
 * A property of another reference of the policy, e.g. the TemperatureValueP of reference "sensor".
 */
public class ReferencePropertyData {
    /**
     * Written as the referenceName attribute: XStream keeps "reference" for its own references.
     */
    @XStreamAlias("referenceName")
    @XStreamAsAttribute
    private String reference;

    @XStreamAsAttribute
    private String property;

    public String getReference() {
        return reference;
    }

    public String getProperty() {
        return property;
    }
}
