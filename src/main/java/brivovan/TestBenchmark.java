/*
 * Runs one benchmark of Pellet-based SWRL policy evaluation over an ontology loaded from a file,
 * then prints the elapsed time and the SWRL code of one policy. The model, the policies and the
 * benchmark configuration each come from a file under data. The evaluator is given the policies
 * before it is bound to the model, and the benchmark then takes model, evaluator and configuration
 * together.
 */
package brivovan;

import benchmarking.BenchmarkConfiguration;
import benchmarking.BenchmarkConfigurationFactory;
import benchmarking.DefaultBenchmark;
import benchmarking.IBenchmark;

import core.OntologyModel;
import core.OntologyModelLoader;

import java.io.File;
import java.io.FileInputStream;

import dratenor.PoliciesHandler;

import policyevaluation.IPolicyEvaluator;
import policyevaluation.SWRLPelletPolicyEvaluator;

/**
 * Test application class.
 */
public class TestBenchmark {

	/**
	 * Main test method; all test features are started here.
	 * @param args ignored
	 */
	public static void main(String[] args) {
		try {
			OntologyModel model = OntologyModelLoader.getInstance()
					.loadModelFromURI(
							new File("data/PolicyEvaluation.owl").toURI());

			PoliciesHandler policiesHandler = new PoliciesHandler();
			policiesHandler.loadPolicies(
					"data/LaboratoryPolicies_Benchmark_Complexity.xml");
			IPolicyEvaluator evaluator = new SWRLPelletPolicyEvaluator();
			evaluator.setPoliciesSource(policiesHandler.getPoliciesSource());
			evaluator.bindToOntology(model);

			BenchmarkConfiguration config =
					BenchmarkConfigurationFactory.getConfigFromStream(
					new FileInputStream(
							"data/benchmark_complexity.xml"));

			IBenchmark test1 = new DefaultBenchmark(model, evaluator, config);
			test1.run();
			// The long time is divided by the double 100.0, so the division keeps its fraction:
			// 1234 prints as 12.34.
			System.out.println(
					"Test1 result: "
					+ (test1.getResult().getElapsedTime().longValue() / 100.0));

			System.out.println(policiesHandler.getPoliciesConverter().convertPolicy("SecurityPolicyI"));

		} catch (Exception e) {
			System.out.println("Exception thrown: " + e.getMessage());
			e.printStackTrace();
		}
	}
}
