/*
 * Entry point that converts the policies of a PoliciesSource into SWRL rule strings through one
 * shared PolicyConverter. It converts either all policies, giving one list entry per policy in
 * collection order, or a single policy by name.
 */
package ixdalia;

import java.util.ArrayList;
import java.util.List;

import braridor.PoliciesSource;
import braridor.PolicyData;

public class MainPoliciesConverter {

	private PoliciesSource policiesSource;
	private PolicyConverter policyConverter;
	
	public MainPoliciesConverter(PoliciesSource policiesSource) {
		this.policiesSource = policiesSource;
		policyConverter = new PolicyConverter();
	}
	
	public List<String> convertAllPolicies() {
		
		List<String> swrlCode = new ArrayList<String>();
		
		for (PolicyData policy : policiesSource.getPolicyDataCollection().getElementsList()) {
			// A fresh context per policy restarts sequence numbers at 0 and keeps the pending and
			// converted reference lists from carrying over between policies.
			ConversionContext conversionContext = new ConversionContext(policy.getName());
			String policyCode = policyConverter.convertPolicyObject(conversionContext, policy, 
					this.policiesSource);
			swrlCode.add(policyCode);
		}
		
		return swrlCode;
	}
	
	public String convertPolicy(String policyName) {
		
		// Policy name doesn't exist
		if (!policiesSource.getPolicyDataCollection().containsElement(policyName)) {
			// Unknown names return null before any context is created or any lookup is made.
			return null;
		}
		ConversionContext conversionContext = new ConversionContext(policyName);
		return policyConverter.convertElement(conversionContext, policyName, policiesSource);
	}
	
}
