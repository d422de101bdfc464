/*
 * Turns a list of relations into SWRL property atoms between two reference variables, joined with
 * ^, and records both ends of every relation as pending references.
 */
package ixdalia;

import java.util.ArrayList;
import java.util.List;

import braridor.PoliciesSource;
import braridor.RelationData;

public class RelationConverter implements ICustomConverter {

	public String convertObject(ConversionContext conversionContext, Object configElement, 
			PoliciesSource policiesSource) {
	
		if (configElement == null) {
			return "";
		}
		// The cast is unchecked, so a list holding other types fails only when it is iterated in
		// convertRelations.
		return convertRelations(conversionContext, (List<RelationData>)configElement, policiesSource);
	}
	
	public String convertRelations(ConversionContext conversionContext, List<RelationData> relations, 
			PoliciesSource policiesSource) {

		if (relations == null || relations.isEmpty()) {
			return "";
		}
		
		StringBuilder swrlCode = new StringBuilder();
		List<String> relationsCode = new ArrayList<String>();
		
		for (RelationData relationData : relations) {
			relationsCode.add(convertRelationData(conversionContext, relationData));
		}
		
		// A separator follows every fragment but the last, which is appended alone: two relations
		// give hasPart(?a, ?b) ^ owns(?c, ?d).
		for (int i = 0; i < relationsCode.size() - 1; i++) {
			swrlCode.append(relationsCode.get(i));
			swrlCode.append(" ^ ");
		}
		swrlCode.append(relationsCode.get(relationsCode.size() - 1));
		
		return swrlCode.toString();
	}
	
	private String convertRelationData(ConversionContext conversionContext, RelationData relationData) {

		StringBuilder swrlCode = new StringBuilder();
	
		conversionContext.getPendingReferenceNames().add(relationData.getDomain());
		// The domain is queued before the range, with no duplicate check, so a reference used in
		// several relations appears several times.
		conversionContext.getPendingReferenceNames().add(relationData.getRange());
		swrlCode.append(relationData.getProperty());
		swrlCode.append("(?");
		swrlCode.append(relationData.getDomain());
		swrlCode.append(", ?");
		swrlCode.append(relationData.getRange());
		swrlCode.append(")");

		return swrlCode.toString();
	}
	
}
