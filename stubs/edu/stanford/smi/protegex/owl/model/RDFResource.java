package edu.stanford.smi.protegex.owl.model;

import com.hp.hpl.jena.rdf.model.Resource;

import edu.stanford.smi.protegex.owl.jena.JenaOWLModel;

/**
 * Stand-in for Protege-OWL 3.x (served by no registry): a named resource of a JenaOWLModel.
 */
public class RDFResource {
    protected final JenaOWLModel owlModel;
    protected final Resource resource;

    public RDFResource(JenaOWLModel owlModel, Resource resource) {
        this.owlModel = owlModel;
        this.resource = resource;
    }

    public String getName() {
        return resource.getURI();
    }

    public String getLocalName() {
        return resource.getLocalName();
    }

    @Override
    public String toString() {
        return getLocalName();
    }
}
