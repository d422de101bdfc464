/*
 * Same shape as the property-reference condition mapping, except that the left-hand variable is
 * the parent reference's name instead of a subject's reference: two property atoms joined to an
 * swrlb comparison between their values.
 */
package ixdalia;

import braridor.PoliciesSource;
import braridor.PropertyReferenceRestrictionData;
import braridor.ReferenceData;
import braridor.RestrictionData;

public class PropertyReferenceRestrictionMapper implements ISWRLMapper<RestrictionData> {

	public String createMapping(ConversionContext conversionContext, RestrictionData element, 
			PoliciesSource policiesSource) {

		PropertyReferenceRestrictionData propRestrictionData = (PropertyReferenceRestrictionData)element;
		// The referenced name joins the pending list with no check, so a repeated name is added
		// again.
		conversionContext.getPendingReferenceNames().add(propRestrictionData.getReferenceProperty().getReference());
		ReferenceData parentReference = (ReferenceData)propRestrictionData.getParentElement();
		String elemPropValue = "?elemPropValue" + conversionContext.getNextSequenceNumber();
		// Example with sequence 0 and parent r: p(?r, ?elemPropValue0) ^ q(?o, ?elemPropValue1) ^
		// swrlb:op(?elemPropValue0, ?elemPropValue1), where q and o come from the reference
		// property.
		String refElemPropValue = "?elemPropValue" + conversionContext.getNextSequenceNumber();

		StringBuilder swrlCode = new StringBuilder();		

		swrlCode.append(propRestrictionData.getProperty());
		swrlCode.append("(?");
		swrlCode.append(parentReference.getName());
		swrlCode.append(", ");
		swrlCode.append(elemPropValue);
		swrlCode.append(") ^ ");
		swrlCode.append(propRestrictionData.getReferenceProperty().getProperty());
		swrlCode.append("(?");
		swrlCode.append(propRestrictionData.getReferenceProperty().getReference());
		swrlCode.append(", ");
		swrlCode.append(refElemPropValue);
		swrlCode.append(") ^ ");
		
		swrlCode.append("swrlb:" + propRestrictionData.getOperator());
		swrlCode.append("(");
		swrlCode.append(elemPropValue);
		swrlCode.append(", ");
		swrlCode.append(refElemPropValue);
		swrlCode.append(")");

		return swrlCode.toString();
	}

}
