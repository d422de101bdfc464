package braridor;

/**
 * Base class for all restrictions that can be applied
 * to a reference.
 */
public class RestrictionData extends ConfigurationElement{

    /**
     * The id stays 0 through the base no-argument constructor.
     */
    public RestrictionData() {
    }


}
