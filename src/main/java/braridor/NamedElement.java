package braridor;

import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

/**
 * Base class for configuration elements that are looked up by name.
 */
public class NamedElement extends ConfigurationElement {
    /**
     * Written as an XML attribute.
     */
    @XStreamAsAttribute
    private String name;

    public NamedElement(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
