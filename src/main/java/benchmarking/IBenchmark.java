package benchmarking;

/**
 * The IBenchmark interface must be implemented by 
 * the classes that implement benchmarking features
 * 
 *
 */
public interface IBenchmark {
	/**
	 * Runs the benchmark 
	 * @throws Exception
	 */
	public void run() throws Exception;
	
	/**
	 * Gets the benchmark result
	 * @return
	 */
	public BenchmarkResult getResult();
}
