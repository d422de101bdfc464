/*
 * Named policy holding its references, relations and subject, written as a Policy element with
 * References, Relations and Subject children. prepareForConversion links the references and the
 * subject to this policy as their parent.
 */
package braridor;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("Policy")
public class PolicyData extends NamedElement {

    @XStreamAlias("References")
    private NamedElementCollection<ReferenceData> references;

    @XStreamAlias("Relations")
    private ConfigurationElementCollection<RelationData> relations;

    @XStreamAlias("Subject")
    private SubjectData subject;


    /**
     * Only the name is set; references, relations and subject all start null.
     */
    public PolicyData(String name) {
        super(name);
    }

    public SubjectData getSubject() {
        return subject;
    }

    public void setSubject(SubjectData subject) {
        this.subject = subject;
    }

    public NamedElementCollection<ReferenceData> getReferences() {
        return references;
    }

    public void setReferences(NamedElementCollection<ReferenceData> references) {
        this.references = references;
    }

    /**
     * references and subject must both be non-null, or NullPointerException is thrown. Relations
     * are not visited, so their parent element is not set here.
     */
    @Override
    public void prepareForConversion(ConfigurationElement parentElement){
        super.prepareForConversion(parentElement);
        //Do preparation for all references in the collection
        for (ReferenceData rd: references.getElementsList()){
            rd.prepareForConversion(this);
        }

        //Do preparation for associated subject.
        subject.prepareForConversion(this);
    }

    public void setRelations(ConfigurationElementCollection<RelationData> relations) {
        this.relations = relations;
    }

    public ConfigurationElementCollection<RelationData> getRelations() {
        return relations;
    }
}
