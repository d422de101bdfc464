/*
 * Reads an ontology from a URI or stream into a new default Jena model and wraps it; any
 * RuntimeException while reading is rethrown as OntologyLoadException.
 */
package edu.stanford.smi.protegex.owl;

import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;

import edu.stanford.smi.protege.exception.OntologyLoadException;
import edu.stanford.smi.protegex.owl.jena.JenaOWLModel;

import java.io.InputStream;

/**
 * Stand-in for Protege-OWL 3.x (served by no registry): reads RDF/XML into a Jena model.
 */
public class ProtegeOWL {

    public static JenaOWLModel createJenaOWLModelFromURI(String uri) throws OntologyLoadException {
        try {
            return new JenaOWLModel(ModelFactory.createDefaultModel().read(uri));
        } catch (RuntimeException e) {
            throw new OntologyLoadException("Cannot read the ontology " + uri, e);
        }
    }

    public static JenaOWLModel createJenaOWLModelFromInputStream(InputStream stream) throws OntologyLoadException {
        try {
            Model model = ModelFactory.createDefaultModel();
            return new JenaOWLModel(model.read(stream, null));
        } catch (RuntimeException e) {
            throw new OntologyLoadException("Cannot read the ontology stream", e);
        }
    }
}
