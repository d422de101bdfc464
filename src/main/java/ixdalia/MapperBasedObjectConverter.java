/*
 * Converts one element to SWRL by reading the AssociatedMapper annotation on the element's runtime
 * class and delegating to a new mapper of that class.
 */
package ixdalia;

import core.Utility;

import braridor.AssociatedMapper;
import braridor.PoliciesSource;

public class MapperBasedObjectConverter<TElement> {

	public String convertElement(ConversionContext conversionContext, TElement element, PoliciesSource policiesSource) {

		ISWRLMapper swrlMapper = getSWRLMapper(element);
		if (swrlMapper == null) {
			// A missing annotation and a failed instantiation both end here, so the caller gets an
			// empty string rather than an exception.
			return "";
		}
		String swrlCode = swrlMapper.createMapping(conversionContext, element, policiesSource);
		return swrlCode;
	}

	private ISWRLMapper getSWRLMapper(TElement element) {
		
		AssociatedMapper associatedMapper = element.getClass().getAnnotation(AssociatedMapper.class);
		if (associatedMapper == null) {
			Utility.logMessage("No SWRL mapper found for " + element.getClass().getName());
			return null;
		}
				
		Class mapperClass = associatedMapper.mapperClass();
		
		try {
			// The mapper class needs an accessible no-argument constructor, and a fresh instance
			// is made for each element.
			return (ISWRLMapper)mapperClass.newInstance();
		} catch (InstantiationException e) {
			System.err.println(e);
		} catch (IllegalAccessException e) {
			System.err.println(e);
		}
		
		return null;		
			
	}
	
}
