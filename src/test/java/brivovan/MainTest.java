/*
 * Captures the console output of Main and keeps each line holding " -> " as a SWRL rule. It
 * expects exactly two rules and matches both word for word, in printed order.
 */
package brivovan;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class MainTest {

	@Test
	public void printsOneSWRLRulePerPolicyOfPoliciesXml() throws Exception {
		List<String> rules = new ArrayList<String>();
		for (String line : ConsoleOutput.of(Main::main).split("\n")) {
			// Lines are split on newline only; trim also removes any carriage return left at the
			// end of a rule.
			if (line.contains(" -> ")) rules.add(line.trim());
		}
		assertEquals(2, rules.size());
		// The elemPropValue numbers follow the order in which the converter numbers property
		// values, not the printed order; for example, 4 for the outdoor sensor appears before 1
		// and 2. The exact strings therefore pin that numbering too.
		assertEquals("context-element(?sensor) ^ TemperatureSensor(?sensor) ^ ElementDomainP(?sensor, ?domain0) ^ "
				+ "DomainNameP(?domain0, \"laboratory\") ^ context-element(?outdoorSensor) ^ TemperatureSensor(?outdoorSensor) ^ "
				+ "TemperatureValueP(?outdoorSensor, ?elemPropValue4) ^ swrlb:lessThan(?elemPropValue4, 10.0) ^ "
				+ "TemperatureValueP(?sensor, ?elemPropValue1) ^ swrlb:greaterThan(?elemPropValue1, 30.0) ^ "
				+ "TemperatureValueP(?sensor, ?elemPropValue2) ^ TemperatureValueP(?outdoorSensor, ?elemPropValue3) ^ "
				+ "swrlb:greaterThan(?elemPropValue2, ?elemPropValue3) -> EvaluatePolicyP(TemperaturePolicyI, true)", rules.get(0));
		assertEquals("context-element(?lab) ^ Laboratory(?lab) ^ context-element(?presenceSensor) ^ PresenceSensor(?presenceSensor) ^ "
				+ "context-element(?powerSensor) ^ PowerSensor(?powerSensor) ^ PowerConsumptionP(?powerSensor, ?elemPropValue1) ^ "
				+ "PowerLimitP(?lab, ?elemPropValue2) ^ swrlb:greaterThan(?elemPropValue1, ?elemPropValue2) ^ "
				+ "PresenceDetectedP(?presenceSensor, ?elemPropValue0) ^ swrlb:equal(?elemPropValue0, false) ^ "
				+ "LocatedInP(?presenceSensor, ?lab) ^ LocatedInP(?powerSensor, ?lab) -> EvaluatePolicyP(SecurityPolicyI, true)", rules.get(1));
	}
}
