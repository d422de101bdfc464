/*
 * Restriction that holds a domain string. XStream writes it as a DomainRestriction element with
 * the domain as an attribute, and the annotation names its mapper class.
 */
package braridor;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import ixdalia.DomainRestrictionMapper;

@XStreamAlias("DomainRestriction")
@AssociatedMapper(mapperClass=DomainRestrictionMapper.class)
public class DomainRestrictionData extends RestrictionData {
    @XStreamAsAttribute
    private String domain;

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }
}
