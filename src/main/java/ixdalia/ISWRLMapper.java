/*
 * Contract for turning one element into an SWRL fragment using a shared context.
 */
package ixdalia;

import braridor.PoliciesSource;

public interface ISWRLMapper<TElement> {

	public String createMapping(ConversionContext conversionContext, TElement element,
			PoliciesSource policiesSource);
	
}
