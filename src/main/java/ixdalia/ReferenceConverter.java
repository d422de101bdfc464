/*
 * Builds the SWRL fragment for one policy reference: a context-element atom for its variable,
 * followed by its converted restrictions. Each restriction goes through RestrictionConverter, so
 * its annotation picks the mapper, and the reference name is then recorded as converted in the
 * context. The name-based overload finds the reference inside the policy the context is currently
 * converting.
 */
package ixdalia;

import java.util.ArrayList;
import java.util.List;

import globalVars.GlobalVars;

import braridor.PoliciesSource;
import braridor.PolicyData;
import braridor.ReferenceData;
import braridor.RestrictionData;

public class ReferenceConverter implements ICustomConverter {

	private RestrictionConverter restrictionConverter;
		
	public ReferenceConverter() {
		restrictionConverter = new RestrictionConverter();
	}
	
	public String convertObject(ConversionContext conversionContext, Object configElement, 
			PoliciesSource policiesSource) {
	
		return convertReferenceData(conversionContext, (ReferenceData)configElement, policiesSource);
	}
	
	public String convertReferenceData(ConversionContext conversionContext, 
			ReferenceData referenceData, PoliciesSource policiesSource) {

		StringBuilder swrlCode = new StringBuilder();
		List<String> restrictionCode = new ArrayList<String>();
		
		// Restrictions are converted in list order, so they draw sequence numbers in that order.
		for (RestrictionData restrData : referenceData.getRestrictions().getElementsList()) {
			restrictionCode.add(restrictionConverter.convertElement(conversionContext, restrData,
					policiesSource));
		}
		
		// The name is added only after its restrictions are converted; converting the same
		// reference again adds the name a second time.
		conversionContext.getConvertedReferenceNames().add(referenceData.getName());
		
		swrlCode.append(GlobalVars.CONTEXT_ELEMENT + "(?");
		swrlCode.append(referenceData.getName());
		swrlCode.append(")");
		
		// Fragments are joined with " ^ " and the last one has no trailing separator, e.g.
		// context-element(?r) ^ A ^ B, or context-element(?r) with no restrictions.
		for (int i = 0; i < restrictionCode.size(); i++) {
			swrlCode.append(" ^ " + restrictionCode.get(i));
		}
		
		return swrlCode.toString();
	}

	public String convertReferenceData(ConversionContext conversionContext, String name, 
			PoliciesSource policiesSource) {
		
		PolicyData policyData = policiesSource.getPolicyDataCollection().getElementByName(
				conversionContext.getCurrentConvertedPolicyName());
		
		// The reference is looked up only in the current policy, so a same-named reference in
		// another policy is never reached.
		ReferenceData referenceData = policyData.getReferences().getElementByName(name);
		
		return convertReferenceData(conversionContext, referenceData, policiesSource);
	}
	
}
