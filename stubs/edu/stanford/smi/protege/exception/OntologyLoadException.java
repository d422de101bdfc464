package edu.stanford.smi.protege.exception;

/**
 * Stand-in for Protege-OWL 3.x (served by no registry): thrown when an ontology cannot be read.
 */
public class OntologyLoadException extends Exception {
    public OntologyLoadException(String message, Throwable cause) {
        super(message, cause);
    }
}
