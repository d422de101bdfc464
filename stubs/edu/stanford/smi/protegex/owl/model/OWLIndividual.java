package edu.stanford.smi.protegex.owl.model;

import com.hp.hpl.jena.rdf.model.Literal;
import com.hp.hpl.jena.rdf.model.Property;
import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.rdf.model.Statement;

import edu.stanford.smi.protegex.owl.jena.JenaOWLModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for Protege-OWL 3.x (served by no registry): an individual whose values are read and
 * written in the Jena model. Literal values are given as Java objects (Float, Integer, Boolean, String).
 */
public class OWLIndividual extends RDFResource {
    public OWLIndividual(JenaOWLModel owlModel, Resource resource) {
        super(owlModel, resource);
    }

    /**
     * The properties that have values on this individual.
     */
    public Collection<RDFProperty> getRDFProperties() {
        List<RDFProperty> properties = new ArrayList<RDFProperty>();
        Set<Property> seen = new LinkedHashSet<Property>();
        for (Statement statement : resource.listProperties().toList()) {
            if (seen.add(statement.getPredicate()))
                properties.add(owlModel.createRDFProperty(statement.getPredicate()));
        }
        return properties;
    }

    public Object getPropertyValue(RDFProperty property) {
        Statement statement = resource.getProperty(jenaProperty(property));
        return statement == null ? null : valueOf(statement.getObject());
    }

    public void removePropertyValue(RDFProperty property, Object value) {
        for (Statement statement : resource.listProperties(jenaProperty(property)).toList()) {
            if (valueOf(statement.getObject()).equals(value))
                statement.remove();
        }
    }

    /**
     * Replaces the values of the property with the value as a typed literal.
     */
    public void setPropertyValue(RDFProperty property, Object value) {
        Property jenaProperty = jenaProperty(property);
        resource.removeAll(jenaProperty);
        resource.addProperty(jenaProperty, owlModel.getJenaModel().createTypedLiteral(value));
    }

    private Property jenaProperty(RDFProperty property) {
        return owlModel.getJenaModel().createProperty(property.getName());
    }

    private static Object valueOf(RDFNode node) {
        return node.isLiteral() ? ((Literal) node).getValue() : node;
    }
}
