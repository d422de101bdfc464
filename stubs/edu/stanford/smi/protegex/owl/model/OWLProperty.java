package edu.stanford.smi.protegex.owl.model;

import com.hp.hpl.jena.rdf.model.Resource;

import edu.stanford.smi.protegex.owl.jena.JenaOWLModel;

/**
 * Stand-in for Protege-OWL 3.x (served by no registry): an OWL object or datatype property.
 */
public class OWLProperty extends RDFProperty {
    public OWLProperty(JenaOWLModel owlModel, Resource resource) {
        super(owlModel, resource);
    }
}
