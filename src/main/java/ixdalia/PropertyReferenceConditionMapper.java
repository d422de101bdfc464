/*
 * Turns a condition that compares a subject property with a property of another reference into two
 * property atoms and an swrlb comparison, and marks that other reference as pending.
 */
package ixdalia;

import braridor.ConditionData;
import braridor.PoliciesSource;
import braridor.PropertyReferenceConditionData;
import braridor.SubjectData;

public class PropertyReferenceConditionMapper implements ISWRLMapper<ConditionData> {

	public String createMapping(ConversionContext conversionContext, ConditionData element, 
			PoliciesSource policiesSource) {

		PropertyReferenceConditionData propConditionData = (PropertyReferenceConditionData)element;
		conversionContext.getPendingReferenceNames().add(propConditionData.getReferenceProperty().getReference());
		// The parent must be SubjectData, whose reference names the subject variable; any other
		// parent throws ClassCastException.
		SubjectData subjectData = (SubjectData)propConditionData.getParentElement();
		String elemPropValue = "?elemPropValue" + conversionContext.getNextSequenceNumber();
		// Two consecutive numbers keep the two sides apart. Starting at 4, the result is p(?s,
		// ?elemPropValue4) ^ q(?ref, ?elemPropValue5) ^ swrlb:op(?elemPropValue4,
		// ?elemPropValue5).
		String refElemPropValue = "?elemPropValue" + conversionContext.getNextSequenceNumber();

		StringBuilder swrlCode = new StringBuilder();		

		swrlCode.append(propConditionData.getProperty());
		swrlCode.append("(?");
		swrlCode.append(subjectData.getReference());
		swrlCode.append(", ");
		swrlCode.append(elemPropValue);
		swrlCode.append(") ^ ");
		swrlCode.append(propConditionData.getReferenceProperty().getProperty());
		swrlCode.append("(?");
		swrlCode.append(propConditionData.getReferenceProperty().getReference());
		swrlCode.append(", ");
		swrlCode.append(refElemPropValue);
		swrlCode.append(") ^ ");
		
		swrlCode.append("swrlb:" + propConditionData.getOperator());
		swrlCode.append("(");
		swrlCode.append(elemPropValue);
		swrlCode.append(", ");
		swrlCode.append(refElemPropValue);
		swrlCode.append(")");

		return swrlCode.toString();
	}

}
