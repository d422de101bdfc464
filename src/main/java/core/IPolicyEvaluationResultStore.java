package core;

/**
 * This interface must be implemented by classes intending
 * to play the role of PolicyEvaluationResultStore, i.e.
 * to be capable of storing and retrieving policy evaluation 
 * results
 * 
 *
 */
public interface IPolicyEvaluationResultStore {
	/**
	 * Retrieves the result of a policy evaluation
	 * @param policyName The name of the policy
	 * @return True if the policy has been evaluated, false if it has been evaluated and violated
	 * 		   null if it has not been evaluated.
	 */
	Boolean getPolicyEvaluationResult(String policyName) throws Exception;
	
	/**
	 * Stores the evaluation result of a policy 
	 * @param policyName The name of the policy
	 * @param result  True if the policy has been evaluated, false if it has been evaluated and violated
	 * @throws Exception
	 */
	void setPolicyEvaluationResult(String policyName,boolean result) throws Exception;
}
