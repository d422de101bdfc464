package benchmarking;

import java.util.List;

/**
 * This class defines a benchmark configuration
 * 
 *
 */
public class BenchmarkConfiguration {

	// list of properties and their possible values probabilities
	private List<PropertyGenerationConfigData> properties;
	
	// list of policies to evaluate
	private List<String> policiesToEvaluate;
	
	// number of iterations 
	private int iterationCount;
	
	
	/**
	 * Set list of properties
	 * @param properties
	 */
	public void setProperties(List<PropertyGenerationConfigData> properties) {
		// The list is stored by reference, not copied; a PropertyGenerator reads it once when it
		// is constructed, so changes made after that are not seen.
		this.properties = properties;
	}
	
	/**
	 * Get list of properties
	 * @return
	 */
	public List<PropertyGenerationConfigData> getProperties() {
		return properties;
	}
	
	
	/**
	 * Set the number of iterations to run
	 * @param iterationCount
	 */
	public void setIterationCount(int iterationCount) {
		// DefaultBenchmark runs this many rounds; zero or a negative count runs none.
		this.iterationCount = iterationCount;
	}
	
	/**
	 * Get the number of iterations 
	 * @return
	 */
	public int getIterationCount() {
		return iterationCount;
	}
	
	
	/**
	 * Set list of policies to evaluate
	 * @param policiesToEvaluate
	 */
	public void setPoliciesToEvaluate(List<String> policiesToEvaluate) {
		this.policiesToEvaluate = policiesToEvaluate;
	}
	
	/**
	 * Get list of policies to evaluate
	 * @return
	 */
	public List<String> getPoliciesToEvaluate() {
		return policiesToEvaluate;
	}
}
