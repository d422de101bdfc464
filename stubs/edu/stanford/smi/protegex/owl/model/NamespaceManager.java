package edu.stanford.smi.protegex.owl.model;

/**
 * Stand-in for Protege-OWL 3.x (served by no registry): the namespaces of a model.
 */
public class NamespaceManager {
    private final String defaultNamespace;

    public NamespaceManager(String defaultNamespace) {
        this.defaultNamespace = defaultNamespace;
    }

    public String getDefaultNamespace() {
        return defaultNamespace;
    }
}
