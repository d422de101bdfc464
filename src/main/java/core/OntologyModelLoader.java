package core;

import edu.stanford.smi.protege.exception.OntologyLoadException;
import edu.stanford.smi.protegex.owl.ProtegeOWL;

import java.io.File;
import java.io.InputStream;
import java.net.URI;

/**
 * This class is responsible for creating OntologyModels from
 * URL's or URI's.
 * 
 *
 */
public class OntologyModelLoader {
	
	// static instance of the OntologyModelLoader
	private static OntologyModelLoader instance;
	
	/**
	 * Gets the singleton instance of the OntologyModelLoader class
	 * @return OntologyModelLoader the unique OntologyModelLoader instance
	 */
	public static OntologyModelLoader getInstance() {
		// Created on the first call and reused afterwards.
		if (instance == null) 
			instance = new OntologyModelLoader();
		return instance;
	}
	
	/**
	 * Loads an ontology model from an URI
	 * @param uri The URI indicating the ontology location
	 * @return OntologyModel the loaded ontology model
	 * @throws OntologyLoadException 
	 */
	public OntologyModel loadModelFromURI(URI uri) throws OntologyLoadException {
		OntologyModel model = new OntologyModel();
		// setProtegeOwlModel also takes the base prefix from the ontology's default namespace; the
		// Jena view is built on first access.
		model.setProtegeOwlModel(ProtegeOWL.createJenaOWLModelFromURI(uri.toString()));
		return model;
	}

	/**
	 * Loads an ontology model from an input stream
	 * @param stream input stream containing the ontology
	 * @return OntologyModel the loaded ontology model
	 * @throws OntologyLoadException 
	 */
	public OntologyModel loadModelFromStream(InputStream stream) throws OntologyLoadException {
		OntologyModel model = new OntologyModel();
		// Same as loadModelFromURI, but reads the ontology from the stream.
		model.setProtegeOwlModel(ProtegeOWL.createJenaOWLModelFromInputStream(stream));
		return model;
	}

	/**
	 * @param url Loads an ontology model from an URL
	 * @return OntologyModel the loaded ontology model
	 */
	public OntologyModel loadModelFromURL(String url) throws OntologyLoadException {
		return loadModelFromURI(URI.create(url));

	}
	
	public OntologyModel loadModelFromFile(String fileName) throws OntologyLoadException {
		return loadModelFromURI(new File(fileName).toURI());
	}
}
