/*
 * Runs TestBenchmark with its console output captured. It checks that no "Exception thrown" line
 * appears, and that the sensor setting, a SecurityPolicyI result, the test result line and the
 * security rule are all printed.
 */
package brivovan;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TestBenchmarkTest {

	@Test
	public void benchmarkRunsOnTheShippedConfiguration() throws Exception {
		String output = ConsoleOutput.of(TestBenchmark::main);
		assertFalse(output, output.contains("Exception thrown"));
		assertTrue(output, output.contains("Setting : TemperatureSensorITemperatureValueP"));
		assertTrue(output, output.contains("Policy SecurityPolicyI = "));
		assertTrue(output, output.contains("Test1 result: "));
		assertTrue(output, output.contains("-> EvaluatePolicyP(SecurityPolicyI, true)"));
	}
}
