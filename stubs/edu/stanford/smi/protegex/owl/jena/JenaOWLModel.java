package edu.stanford.smi.protegex.owl.jena;

import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.vocabulary.OWL;
import com.hp.hpl.jena.vocabulary.RDF;

import edu.stanford.smi.protegex.owl.model.NamespaceManager;
import edu.stanford.smi.protegex.owl.model.OWLDatatypeProperty;
import edu.stanford.smi.protegex.owl.model.OWLIndividual;
import edu.stanford.smi.protegex.owl.model.OWLNamedClass;
import edu.stanford.smi.protegex.owl.model.OWLProperty;
import edu.stanford.smi.protegex.owl.model.RDFProperty;

import java.io.OutputStream;
import java.util.Collection;

/**
 * Stand-in for Protege-OWL 3.x (served by no registry): an OWL model kept in a live Jena model.
 * Names are local names in the default namespace, or full URIs when they hold a '#'.
 */
public class JenaOWLModel {
    private final Model jenaModel;

    public JenaOWLModel(Model jenaModel) {
        this.jenaModel = jenaModel;
    }

    public Model getJenaModel() {
        return jenaModel;
    }

    public NamespaceManager getNamespaceManager() {
        return new NamespaceManager(jenaModel.getNsPrefixURI(""));
    }

    /**
     * Writes the model in the given Jena language; a failure is added to errors.
     */
    public void save(OutputStream stream, String language, Collection errors) {
        try {
            jenaModel.write(stream, language);
        } catch (RuntimeException e) {
            errors.add(e);
        }
    }

    public OWLProperty getOWLProperty(String name) {
        RDFProperty property = createRDFProperty(getResource(name));
        return property instanceof OWLProperty ? (OWLProperty) property : null;
    }

    public OWLIndividual getOWLIndividual(String name) {
        Resource resource = getResource(name);
        for (RDFNode type : jenaModel.listObjectsOfProperty(resource, RDF.type).toList()) {
            if (type.equals(OWL.Thing) || jenaModel.contains((Resource) type, RDF.type, OWL.Class))
                return new OWLIndividual(this, resource);
        }
        return null;
    }

    public OWLNamedClass getOWLNamedClass(String name) {
        Resource resource = getResource(name);
        return jenaModel.contains(resource, RDF.type, OWL.Class) ? new OWLNamedClass(this, resource) : null;
    }

    /**
     * Wraps a property resource in the class matching its OWL declaration.
     */
    public RDFProperty createRDFProperty(Resource resource) {
        if (jenaModel.contains(resource, RDF.type, OWL.DatatypeProperty))
            return new OWLDatatypeProperty(this, resource);
        if (jenaModel.contains(resource, RDF.type, OWL.ObjectProperty))
            return new OWLProperty(this, resource);
        return new RDFProperty(this, resource);
    }

    public Resource getResource(String name) {
        return jenaModel.createResource(name.indexOf('#') == -1 ? getNamespaceManager().getDefaultNamespace() + name : name);
    }
}
