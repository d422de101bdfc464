package braridor;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

/**
 * Stores the invocation of a resource's service.
 */
@XStreamAlias("ResourceServiceInvocation")
public class ResourceServiceInvocationData extends ConfigurationElement {

    /**
     * Serialized as an attribute of the ResourceServiceInvocation element, not as a child element.
     */
    @XStreamAsAttribute
    private String service; //The name of the service in the ontology.

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }
}
