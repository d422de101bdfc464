package braridor;

import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;
import java.util.List;

/**
 * Generic class for configuration collections of elements subclassed from {@link ConfigurationElement}.
 */
public class ConfigurationElementCollection<T extends ConfigurationElement> {


    /**
     * Implicit: the elements sit directly inside the collection's XML element, with no wrapping
     * list element.
     */
    @XStreamImplicit
    protected List<T> elementsList;

    /**
     * Default constructor
     */
    public ConfigurationElementCollection()
    {
        elementsList = new ArrayList<T>();
    }

    /**
     * Gets the list containing the elements of this collection (sub-classes of {@link ConfigurationElement}).
     * @return A List of elements sub-classed from  {@link ConfigurationElement}
     */
    public List<T> getElementsList() {
        return elementsList;
    }
}
