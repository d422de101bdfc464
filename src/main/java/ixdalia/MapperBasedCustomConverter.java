/*
 * Adds conversion by name: the subclass's getElementByName resolves the element, and the inherited
 * mapper path then converts it.
 */
package ixdalia;

import braridor.PoliciesSource;

public abstract class MapperBasedCustomConverter<TElement> extends MapperBasedObjectConverter<TElement> {

	public String convertElement(ConversionContext conversionContext, String elementName, 
			PoliciesSource policiesSource) {

		TElement element = getElementByName(conversionContext, elementName, policiesSource);
		if (element == null) {
			// A name that resolves to nothing gives null, unlike the empty string returned for an
			// element without a mapper.
			return null;
		}
		return convertElement(conversionContext, element, policiesSource);
	}
	
	protected abstract TElement getElementByName(ConversionContext conversionContext, String elementName, 
			PoliciesSource policiesSource);

}
