package braridor;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import ixdalia.TypeRestrictionMapper;

/**
 * Restricts a reference to the instances of an ontology class.
 */
@XStreamAlias("TypeRestriction")
@AssociatedMapper(mapperClass=TypeRestrictionMapper.class)
public class TypeRestrictionData extends RestrictionData {
    @XStreamAsAttribute
    private String type;

    public String getType() {
        return type;
    }
}
