/*
 * Callbacks a Simulator makes to its observers, from its own thread, as a run progresses.
 */
package simulation;

public interface ISimulationObserver {
	void notifyTimeElapsed(Simulator simulator, int totalTimeElapsed);
	
	void notifySimulationStarted(Simulator simulator);
	
	void notifySimulationEnded(Simulator simulator);
	
	void notifySimulationTimeReached(Simulator simulator);
}
