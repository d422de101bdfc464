package edu.stanford.smi.protegex.owl.model;

import com.hp.hpl.jena.rdf.model.Resource;

import edu.stanford.smi.protegex.owl.jena.JenaOWLModel;

/**
 * Stand-in for Protege-OWL 3.x (served by no registry): a property.
 */
public class RDFProperty extends RDFResource {
    public RDFProperty(JenaOWLModel owlModel, Resource resource) {
        super(owlModel, resource);
    }
}
