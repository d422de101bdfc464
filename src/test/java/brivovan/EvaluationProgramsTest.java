/*
 * Runs the TestEval2 and TestEvaluation programs with their console output captured, and checks
 * the printed rules and evaluation results.
 */
package brivovan;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class EvaluationProgramsTest {

	@Test
	public void testEval2PrintsTheRulesAndTheResultsTheDataImplies() throws Exception {
		String output = ConsoleOutput.of(TestEval2::main);
		assertTrue(output, output.contains("-> EvaluatePolicyP(SecurityPolicyI, true)"));
		assertTrue(output, output.contains("-> EvaluatePolicyP(TemperaturePolicyI, true)"));
		assertTrue(output, output.contains("-> EvaluatePolicyP(PowerConsumptionPolicyI, true)"));
		// The rules are printed for all three policies, yet the data makes only the temperature
		// policy false.
		assertTrue(output, output.contains("Evaluate SecurityPolicyI: true"));
		assertTrue(output, output.contains("Evaluate TemperaturePolicyI: false"));
		assertTrue(output, output.contains("Evaluate PowerConsumptionPolicyI: true"));
	}

	@Test
	public void testEvaluationPrintsThePolicyValueBeforeAndAfterTheTemperatureChange() throws Exception {
		String output = ConsoleOutput.of(TestEvaluation::main);
		// The false value must print before both the temperature line and the true value. indexOf
		// returns -1 for a missing line, which then fails the comparison with before.
		int before = output.indexOf("Policy1I.EvaluatePolicyP: false");
		assertTrue(output, before >= 0);
		assertTrue(output, output.indexOf("Temperature: 22.0") > before);
		assertTrue(output, output.indexOf("Policy1I.EvaluatePolicyP: true") > before);
	}
}
