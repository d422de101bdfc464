package benchmarking;

/**
 * The result of a benchmark run
 *
 */
public class BenchmarkResult {
	// elapsed time of the run in milliseconds
	private long elapsedTime;

	public void setElapsedTime(long elapsedTime) {
		this.elapsedTime = elapsedTime;
	}

	public Long getElapsedTime() {
		return elapsedTime;
	}
}
