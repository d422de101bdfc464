package braridor;

/**
 * Generic class for collections of elements subclassed from {@link braridor.NamedElement}.
 */
public class NamedElementCollection<T extends NamedElement> extends ConfigurationElementCollection<T>{


    public NamedElementCollection() {
    }

    /**
     * Gets an element by name.
     * @param name The element's name.
     * @return An element sub-classed from {@link NamedElement}, or null if there is no element
     * with the specified name.
     */
    public T getElementByName(String name){
        // Linear scan that returns the first match, so with duplicate names the later elements are
        // never returned.
        for(T elem: elementsList){
            // Calls equals on the element's name, so an element with a null name throws; a null
            // argument matches nothing.
            if(elem.getName().equals(name)){
                return elem;
            }
        }
        return null;
    }


    /**
     * Verifies if there is any element with the specified name in this collection.
     * @param name The element's name to be searched.
     * @return True if an element with the specified name was found, false otherwise.
     */
    public boolean containsElement(String name){
        return getElementByName(name) != null;
    }


}
