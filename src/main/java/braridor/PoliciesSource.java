/*
 * Root of the policy configuration tree. XStream writes it as a Policies element that wraps the
 * PolicyCollection of named policies.
 */
package braridor;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("Policies")
public class PoliciesSource extends ConfigurationElement {

    @XStreamAlias("PolicyCollection")
    private NamedElementCollection<PolicyData> policyDataCollection;

    public NamedElementCollection<PolicyData> getPolicyDataCollection() {
        return policyDataCollection;
    }

    public void setPolicyDataCollection(NamedElementCollection<PolicyData> policyDataCollection) {
        this.policyDataCollection = policyDataCollection;
    }

    /**
     * Sets its own parent, then makes itself the parent of each policy, which recurses down the
     * tree. policyDataCollection must be set first, or the loop throws NullPointerException.
     */
    @Override
    public void prepareForConversion(ConfigurationElement parentElement){
        super.prepareForConversion(parentElement);
        //Do preparation for all policies in the collection
        for (PolicyData pd: policyDataCollection.getElementsList()){
            pd.prepareForConversion(this);
        }
    }
}
