/*
 * Builds one SWRL rule per policy: the subject converter supplies the antecedent, and a fixed
 * EvaluatePolicyP atom forms the consequent.
 */
package ixdalia;

import braridor.PoliciesSource;
import braridor.PolicyData;

public class PolicyConverter extends MapperBasedCustomConverter<PolicyData> {

	public SubjectConverter subjectConverter;
	
	public PolicyConverter() {
		subjectConverter = new SubjectConverter();
	}
	
	/**
	 * Overrides the name-based path so that policies skip annotation lookup. The name must exist,
	 * which MainPoliciesConverter.convertPolicy checks first.
	 */
	public String convertElement(ConversionContext conversionContext, String elementName, 
			PoliciesSource policiesSource) {

		PolicyData policyData = getElementByName(conversionContext, elementName, policiesSource);
		return convertPolicyObject(conversionContext, policyData, policiesSource);
	}
	
	protected PolicyData getElementByName(ConversionContext conversionContext, String elementName, 
			PoliciesSource policiesSource) {
		
		return policiesSource.getPolicyDataCollection().getElementByName(elementName);
	}
	
	public String convertPolicyObject(ConversionContext conversionContext, PolicyData policyData,
			PoliciesSource policiesSource) {
		
		String antecedent = subjectConverter.convertSubjectData(conversionContext,
				policyData.getSubject(), policiesSource);
		String consequent = constructConsequent(policyData);
		String swrlCode = antecedent + " -> " + consequent;
		return swrlCode;		
	}

	private String constructConsequent(PolicyData policyData) {
		
		// Example: policy P1 with antecedent A gives A -> EvaluatePolicyP(P1, true); the name
		// carries no ? prefix, so it is a constant, not a variable.
		String conseqCode = "EvaluatePolicyP(" + policyData.getName() + ", true)";
		return conseqCode;
	}
	
}
