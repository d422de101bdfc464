package ixdalia;

import braridor.PoliciesSource;
import braridor.ReferenceData;
import braridor.RestrictionData;
import braridor.TypeRestrictionData;

/**
 * An instance of this class carries out the conversion of an context element
 * type restriction into SWRL.
 * 
 */
public class TypeRestrictionMapper implements ISWRLMapper<RestrictionData>
{

	/**
	 * Conducts the conversion of a given context element type restriction (expressed in the
	 * given configuration element) into SWRL, and returns the created SWRL code.
	 * 
	 * @return A string representing the SWRL code of the type restriction
	 */
	@Override
	public String createMapping(ConversionContext conversionContext, RestrictionData element,
			PoliciesSource policiesSource)
	{
		// Throws ClassCastException unless the restriction is a TypeRestrictionData whose parent
		// is a ReferenceData.
		TypeRestrictionData typeRestrictionData = (TypeRestrictionData) element;
		// parent element is the reference to which the type restriction is applied:
		ReferenceData parentReference = (ReferenceData) typeRestrictionData.getParentElement();
		StringBuilder swrlCode = new StringBuilder();
		
		// construct the atom from the type specified in the restriction:
		swrlCode.append(typeRestrictionData.getType() + "(?");
		swrlCode.append(parentReference.getName());
		swrlCode.append(")");
		
		return swrlCode.toString();
	}

}
