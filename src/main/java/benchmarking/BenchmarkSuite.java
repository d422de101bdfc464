package benchmarking;

import java.util.List;

/**
 * Represents a collection of benchmarks. 
 * Can be used to gather results.
 * 
 *
 */
public abstract class BenchmarkSuite {
	
	/**
	 * Runs the suite, i.e. all the benchmarks
	 */
	public void runSuite() throws Exception {
		// Benchmarks run in list order; the first exception stops the suite and the remaining ones
		// do not run.
		for (IBenchmark benchmark:getBenchmarks()) {
			benchmark.run();
		}
	}
	
	
	/**
	 * Get the benchmarks contained in this suite
	 * @return
	 */
	public abstract List<IBenchmark> getBenchmarks();
	
	/**
	 * Must be implemented by the derived classes to return 
	 * the overall benchmarking results.
	 * @return
	 */
	public abstract BenchmarkResult getOverallResult();
}
