/*
 * Tests the benchmark: a full run on the shipped ontology and benchmark policies, the weighted
 * drawing of generated property values, and the refusal of disallowed classes when a configuration
 * is read from XML. The property helper builds generation settings of type float from alternating
 * value and weight arguments.
 */
package benchmarking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import com.thoughtworks.xstream.security.ForbiddenClassException;

import core.OntologyModel;
import core.OntologyModelLoader;
import core.PolicyOntologyModel;
import dratenor.PoliciesHandler;
import policyevaluation.SWRLPelletPolicyEvaluator;

public class BenchmarkTest {

	/**
	 * Arguments come in value and weight pairs; for example, (35.0f, 1) gives one value, 35.0,
	 * with weight 1. A weight that is not an Integer throws ClassCastException, and an odd number
	 * of arguments throws ArrayIndexOutOfBoundsException.
	 */
	private static PropertyGenerationConfigData property(String individual, String name, Object... valuesAndFrequencies) {
		PropertyGenerationConfigData property = new PropertyGenerationConfigData(name, "float");
		property.setIndividual(individual);
		for (int i = 0; i < valuesAndFrequencies.length; i += 2) {
			property.getValues().add(new PropertyValueGenerationConfigData(valuesAndFrequencies[i], (Integer) valuesAndFrequencies[i + 1]));
		}
		return property;
	}

	@Test
	public void runWritesGeneratedValuesAndEvaluatesThePoliciesEachRound() throws Exception {
		OntologyModel model = OntologyModelLoader.getInstance().loadModelFromFile("data/PolicyEvaluation.owl");
		PolicyOntologyModel store = new PolicyOntologyModel(model);
		PoliciesHandler policiesHandler = new PoliciesHandler();
		policiesHandler.loadPolicies("data/LaboratoryPolicies_Benchmark_Complexity.xml");
		// The evaluator needs its policies, its model and its result store before the benchmark
		// runs; the result is then read back from the store.
		SWRLPelletPolicyEvaluator evaluator = new SWRLPelletPolicyEvaluator();
		evaluator.setPoliciesSource(policiesHandler.getPoliciesSource());
		evaluator.bindToOntology(model);
		evaluator.setPolicyEvaluationResultStore(store);

		BenchmarkConfiguration config = BenchmarkConfigurationFactory.getDefaultConfiguration();
		// Two rounds, each writing 35.0, the only value configured, to the sensor and evaluating
		// only TemperaturePolicyI.
		config.setIterationCount(2);
		config.getProperties().add(property("TemperatureSensorI", "TemperatureValueP", 35.0f, 1));
		config.getPoliciesToEvaluate().add("TemperaturePolicyI");
		DefaultBenchmark benchmark = new DefaultBenchmark(model, evaluator, config);
		benchmark.run();

		assertEquals(Float.valueOf(35.0f), model.getFloatDatatypeProperty("TemperatureSensorI", "TemperatureValueP"));
		assertEquals(Boolean.TRUE, store.getPolicyEvaluationResult("TemperaturePolicyI"));
		assertTrue(benchmark.getResult().getElapsedTime() >= 0);
	}

	@Test
	public void valuesAreDrawnByTheirWeightsAndWeightZeroNever() {
		BenchmarkConfiguration config = BenchmarkConfigurationFactory.getDefaultConfiguration();
		// With weights 0, 1 and 0 on I.P and weight 3 on J.Q, only I.P=one and J.Q=three can
		// appear. J.Q should win about 3 of every 4 draws, since its weight is 3 out of a total of
		// 4. With 4000 draws the standard deviation of that share is about 0.007, so the 0.05
		// tolerance is roughly seven standard deviations.
		config.getProperties().add(property("I", "P", "never", 0, "one", 1, "again never", 0));
		config.getProperties().add(property("J", "Q", "three", 3));
		PropertyGenerator generator = new PropertyGenerator(config);
		Map<Object, Integer> counts = new HashMap<Object, Integer>();
		for (int i = 0; i < 4000; i++) {
			PropertyValue value = generator.nextValue();
			counts.merge(value.getIndividualName() + "." + value.getPropertyName() + "=" + value.getValue(), 1, Integer::sum);
		}
		// Exactly two distinct keys shows that neither weight-zero value was ever drawn.
		assertEquals(2, counts.size());
		double shareOfThree = counts.get("J.Q=three") / 4000.0;
		assertTrue("share " + shareOfThree, Math.abs(shareOfThree - 0.75) < 0.05);
		assertTrue(counts.containsKey("I.P=one"));
	}

	@Test
	public void configurationFromStreamRefusesTypesItDoesNotAllow() {
		// The value element declares class java.io.File, which XStream's security check must
		// reject with a ForbiddenClassException whose message names the class.
		String xml = "<BenchmarkConfiguration><properties><PropertyGenerationConfigData><values>"
				+ "<PropertyValueGenerationConfigData><value class=\"java.io.File\"><path>x</path></value>"
				+ "</PropertyValueGenerationConfigData></values></PropertyGenerationConfigData></properties>"
				+ "</BenchmarkConfiguration>";
		try {
			BenchmarkConfigurationFactory.getConfigFromStream(new ByteArrayInputStream(xml.getBytes()));
			// Reached only if reading accepted the File type.
			fail();
		} catch (ForbiddenClassException e) {
			assertTrue(e.getMessage().contains("java.io.File"));
		}
	}
}
