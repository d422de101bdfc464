/*
 * Named reference whose restrictions are written as a Restrictions element. The constructor
 * creates that collection empty, so prepareForConversion can walk it without any further setup.
 */
package braridor;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("Reference")
public class ReferenceData extends NamedElement{

    @XStreamAlias("Restrictions")
    private ConfigurationElementCollection<RestrictionData> restrictions;

    public ReferenceData(String name) {
        super(name);
        restrictions = new ConfigurationElementCollection<RestrictionData>();
    }

    public ConfigurationElementCollection<RestrictionData> getRestrictions() {
        return restrictions;
    }

    /**
     * Passing null here makes a later prepareForConversion throw, because its loop reads
     * restrictions without a check.
     */
    public void setRestrictions(ConfigurationElementCollection<RestrictionData> restrictions) {
        this.restrictions = restrictions;
    }
    
    /**
     * Each restriction gets this reference as its parent. An empty collection leaves only the
     * reference's own parent set.
     */
    @Override
    public void prepareForConversion(ConfigurationElement parentElement){
        super.prepareForConversion(parentElement);
        //Do preparation for all restrictions in the collection
        for (RestrictionData restrd: restrictions.getElementsList()){
            restrd.prepareForConversion(this);
        }
    }
}
