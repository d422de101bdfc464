package braridor;

import com.thoughtworks.xstream.annotations.XStreamOmitField;

/**
 * Abstract base class for all configuration classes
 * associated to the polices that will be asserted (this is
 * NOT the base class for all elements of the ontology).
 */
public abstract class ConfigurationElement {
    /**
     * Id and parent link are runtime-only and are never written to or read from XML.
     */
    @XStreamOmitField
    private int id;

    @XStreamOmitField
    private ConfigurationElement parentElement;

    public ConfigurationElement(int id) {
        this.id = id;
    }

    public ConfigurationElement(){
        this(0);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * This base step only records the parent. Subclasses override it to also prepare their
     * children, passing themselves as the parent.
     */
    public void prepareForConversion(ConfigurationElement parentElement){
       setParentElement(parentElement);
    }


    public ConfigurationElement getParentElement() {
        return parentElement;
    }

    public void setParentElement(ConfigurationElement parentElement) {
        this.parentElement = parentElement;
    }
}
