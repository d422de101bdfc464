/*
 * Turns a condition on a subject property against a literal value into a property atom followed by
 * an swrlb comparison builtin.
 */
package ixdalia;

import braridor.ConditionData;
import braridor.PoliciesSource;
import braridor.PropertyValueConditionData;
import braridor.SubjectData;

public class PropertyValueConditionMapper implements ISWRLMapper<ConditionData> {

	public String createMapping(ConversionContext conversionContext, ConditionData element, 
			PoliciesSource policiesSource) {

		PropertyValueConditionData propConditionData = (PropertyValueConditionData)element;
		SubjectData subjectData = (SubjectData)propConditionData.getParentElement();
		// Each condition uses one sequence number. Subject s, property p, operator op, value 5 and
		// sequence 2 give p(?s, ?elemPropValue2) ^ swrlb:op(?elemPropValue2, 5), with the value
		// unquoted.
		String elemPropValue = "?elemPropValue" + conversionContext.getNextSequenceNumber();

		StringBuilder swrlCode = new StringBuilder();		

		swrlCode.append(propConditionData.getProperty());
		swrlCode.append("(?");
		swrlCode.append(subjectData.getReference());
		swrlCode.append(", ");
		swrlCode.append(elemPropValue);
		swrlCode.append(") ^ ");
		
		swrlCode.append("swrlb:" + propConditionData.getOperator());
		swrlCode.append("(");
		swrlCode.append(elemPropValue);
		swrlCode.append(", ");
		swrlCode.append(propConditionData.getValue());
		swrlCode.append(")");

		return swrlCode.toString();
	}

}
