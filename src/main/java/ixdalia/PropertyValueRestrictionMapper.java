/*
 * Restriction counterpart of the property-value condition mapping: the variable comes from the
 * parent reference's name, and the value is compared through an swrlb builtin.
 */
package ixdalia;

import braridor.PoliciesSource;
import braridor.PropertyValueRestrictionData;
import braridor.ReferenceData;
import braridor.RestrictionData;

public class PropertyValueRestrictionMapper implements ISWRLMapper<RestrictionData> {

	public String createMapping(ConversionContext conversionContext, RestrictionData element, 
			PoliciesSource policiesSource) {
		
		PropertyValueRestrictionData propRestrictionData = (PropertyValueRestrictionData)element;
		// The parent must be ReferenceData; otherwise the cast throws ClassCastException.
		ReferenceData parentReference = (ReferenceData)propRestrictionData.getParentElement();
		// Example: parent r, property p, operator op, value v and sequence 1 give p(?r,
		// ?elemPropValue1) ^ swrlb:op(?elemPropValue1, v).
		String elemPropValue = "?elemPropValue" + conversionContext.getNextSequenceNumber();

		StringBuilder swrlCode = new StringBuilder();		

		swrlCode.append(propRestrictionData.getProperty());
		swrlCode.append("(?");
		swrlCode.append(parentReference.getName());
		swrlCode.append(", ");
		swrlCode.append(elemPropValue);
		swrlCode.append(") ^ ");
		
		swrlCode.append("swrlb:" + propRestrictionData.getOperator());
		swrlCode.append("(");
		swrlCode.append(elemPropValue);
		swrlCode.append(", ");
		swrlCode.append(propRestrictionData.getValue());
		swrlCode.append(")");

		return swrlCode.toString();
	}

}
