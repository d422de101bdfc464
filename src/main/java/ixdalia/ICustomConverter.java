/*
 * Contract for converters that take an untyped element and return SWRL text.
 */
package ixdalia;

import braridor.PoliciesSource;

public interface ICustomConverter {

	public String convertObject(ConversionContext conversionContext, Object configElement, 
			PoliciesSource policiesSource);

}
