package policyevaluation;

import core.IPolicyEvaluationResultStore;
import core.OntologyModel;

import braridor.PoliciesSource;

/**
 * Interface for policy evaluators.
 */
public interface IPolicyEvaluator {
    /**
     * Binds the evaluator to the specified ontology.
     * @param ontModel The ontology.
     */
    void bindToOntology(OntologyModel ontModel) throws Exception;

    /**
     * Sets the policies source that will be used for all policy
     * evaluation operations using this evaluator.
     * @param policiesSource The policies source.
     */
    void setPoliciesSource(PoliciesSource policiesSource);

    /**
     * Sets the policy evaluator's evaluation result store.
     * @param store The policy evaluation result store.
     */
    void setPolicyEvaluationResultStore(IPolicyEvaluationResultStore store);

    /**
     * Gets the policy evaluator's evaluation result store.
     */
    IPolicyEvaluationResultStore getPolicyEvaluationResultStore();

    /**
     * Evalates the policy with the specified name.
     * @param policyName The name of the policy to be evaluated.
     */
    boolean evaluatePolicy(String policyName) throws Exception;

    /**
     * Evaluates all the policies available.
     */
    void evaluateAllPolicies() throws Exception;
}
