/*
 * Turns a condition on another named reference into a property atom plus an swrlb comparison
 * builtin, and records that reference as still pending conversion.
 */
package ixdalia;

import braridor.ConditionData;
import braridor.ElementReferenceConditionData;
import braridor.PoliciesSource;

public class ElementReferenceConditionMapper implements ISWRLMapper<ConditionData> {

	public String createMapping(ConversionContext conversionContext, ConditionData element, 
			PoliciesSource policiesSource) {

		ElementReferenceConditionData refConditionData = (ElementReferenceConditionData)element;
		String referenceName = refConditionData.getReferenceName();		
		conversionContext.getPendingReferenceNames().add(referenceName);
		// Example: property p, reference ref, operator op, value v and sequence 3 yield p(?ref,
		// ?elemPropValue3) ^ swrlb:op(?elemPropValue3, v); the value is appended as is, unquoted.
		String elemPropValue = "?elemPropValue" + conversionContext.getNextSequenceNumber();

		StringBuilder swrlCode = new StringBuilder();		

		swrlCode.append(refConditionData.getProperty());
		swrlCode.append("(?");
		swrlCode.append(referenceName);
		swrlCode.append(", ");
		swrlCode.append(elemPropValue);
		swrlCode.append(") ^ ");
		
		swrlCode.append("swrlb:" + refConditionData.getOperator());
		swrlCode.append("(");
		swrlCode.append(elemPropValue);
		swrlCode.append(", ");
		swrlCode.append(refConditionData.getValue());
		swrlCode.append(")");

		return swrlCode.toString();
	}

}
