package policyevaluation;

import core.OntologyModel;

import braridor.PoliciesSource;

/**
 * Interface for the policies injectors.
 */
public interface IPolicyInjector {

    /**
     * Inject the policies specified by the policiesSource into the specified ontology model.
     * @param policiesSource The policies sourcecode
     * @param ontModel The ontology model.
     */
    void injectPolicies(PoliciesSource policiesSource, OntologyModel ontModel) throws Exception;
}
