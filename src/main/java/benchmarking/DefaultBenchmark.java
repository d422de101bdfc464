package benchmarking;

import core.OntologyModel;

import policyevaluation.IPolicyEvaluator;

/**
 * Represents a default benchmark implementation of the 
 * IBenchmark interface.
 * 
 *
 */
public class DefaultBenchmark implements IBenchmark {
	// the model which is modified randomly
	private OntologyModel model;
	//  the policy evaluator
	private IPolicyEvaluator evaluator;
	// the property generator
	private PropertyGenerator generator;
	// the benchmark configuration
	private BenchmarkConfiguration config;
	// the benchmark result
	private BenchmarkResult result;
	
	/**
	 * Constructs the default benchmark implementation based on an ontology
	 * model, an evaluator and a benchmark configuration
	 * @param model
	 * @param evaluator
	 * @param config
	 */
	public DefaultBenchmark(OntologyModel model, IPolicyEvaluator evaluator, BenchmarkConfiguration config) {
		this.model = model;
		this.evaluator = evaluator;
		// The generator reads the configuration's properties once here, so later changes to them
		// are not picked up.
		generator = new PropertyGenerator(config);
		this.config = config;
		result = new BenchmarkResult();
	}
	

	public BenchmarkResult getResult() {
		return result;
	}
	
	
	public void run() throws Exception {
		// Elapsed time covers the whole run in milliseconds, including console output.
		long start = System.currentTimeMillis();
		// Each round first sets six generated values, then evaluates every configured policy.
		for (int i = 0 ;i < config.getIterationCount();i ++) {
			for (int j = 0;j < 6;j ++) {
				PropertyValue value = generator.nextValue();
				System.out.println("Setting : " + value.getIndividualName() + value.getPropertyName() + value.getValue().toString());
				// An unknown individual or property throws here, which aborts the run before any
				// elapsed time is recorded.
				model.setDatatypeProperty(value.getIndividualName(), value.getPropertyName(), value.getValue().toString());
			}
			for (String policy:config.getPoliciesToEvaluate()) {
				System.out.println("Policy " + policy + " = " + evaluator.evaluatePolicy(policy));
				evaluator.evaluatePolicy(policy);
			}
		}
		long end = System.currentTimeMillis();
		result.setElapsedTime(end - start);
	}

}
