/*
 * Condition-data converter; all of its conversion is the inherited mapper lookup.
 */
package ixdalia;

import braridor.ConditionData;

public class EvaluationConditionConverter extends MapperBasedObjectConverter<ConditionData> {
	
}
