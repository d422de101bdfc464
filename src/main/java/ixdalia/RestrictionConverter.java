/*
 * Restriction-data converter; all of its behavior is the inherited annotation-driven mapper
 * lookup.
 */
package ixdalia;

import braridor.RestrictionData;

public class RestrictionConverter extends MapperBasedObjectConverter<RestrictionData> {
	
}
