/*
 * Turns a domain restriction into two SWRL atoms that link the parent reference to a fresh domain
 * variable, named by the given domain text.
 */
package ixdalia;

import braridor.DomainRestrictionData;
import braridor.PoliciesSource;
import braridor.ReferenceData;
import braridor.RestrictionData;

public class DomainRestrictionMapper implements ISWRLMapper<RestrictionData> {

	public String createMapping(ConversionContext conversionContext, RestrictionData element, 
			PoliciesSource policiesSource) {

		DomainRestrictionData domainRestrData = (DomainRestrictionData)element;
		ReferenceData parentReference = (ReferenceData)domainRestrData.getParentElement();
		// Example: parent reference r, domain x and sequence 0 give ElementDomainP(?r, ?domain0) ^
		// DomainNameP(?domain0, "x"); the number keeps the variable unique within one policy.
		String domain = "?domain" + conversionContext.getNextSequenceNumber();
		StringBuilder swrlCode = new StringBuilder();
		
		swrlCode.append("ElementDomainP(?");
		swrlCode.append(parentReference.getName());
		swrlCode.append(", ");
		swrlCode.append(domain);
		swrlCode.append(") ^ ");
		
		swrlCode.append("DomainNameP(");
		swrlCode.append(domain);
		swrlCode.append(", ");
		swrlCode.append("\"" + domainRestrData.getDomain() + "\")");		
		
		return swrlCode.toString();
	}
	
}
