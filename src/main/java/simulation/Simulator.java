/*
 * A thread that plays a simulation in real time. It walks the time steps in order, sleeping one
 * second per time unit until each step's value is reached, then writes that step's property values
 * into the ontology model and notifies observers. Stop and pause flags, each guarded by its own
 * lock, let other threads end or suspend the run. A pause interrupts the sleep, and the run then
 * waits on the pause lock until it is resumed or stopped.
 */
package simulation;

import core.OntologyModel;

import java.util.ArrayList;
import java.util.List;

public class Simulator extends Thread {

	public static int DEFAULT_WAIT_TIME = 10;
	
	private SimulationData simulationData;
	private OntologyModel ontologyModel;
	/**
	 * Time value of the last step reached; ticks count up from it toward the next step's value.
	 */
	private int currentSimulationTime;
	/**
	 * Guarded by stoppedObjSyncr. It starts true, so isStopped reports true until start is called.
	 */
	private boolean stopped;
	private Object stoppedObjSyncr;
	private boolean paused;
	private Object pausedObjSyncr;
	
	/**
	 * One-second ticks completed since run began; this count is passed to every notifyTimeElapsed.
	 */
	private int totalTimeElapsed = 0;
	
	/**
	 * A plain list iterated on the run thread with no lock.
	 */
	private List<ISimulationObserver> simulationObserverList;
	
	public Simulator(SimulationData simulationData, OntologyModel ontologyModel) {
		this.simulationData = simulationData;
		this.ontologyModel = ontologyModel;
		
		setCurrentSimulationTime(0);
		this.stopped = true;
		this.stoppedObjSyncr = new Object();
		setPaused(false);
		this.pausedObjSyncr = new Object();
		
		this.simulationObserverList = new ArrayList<ISimulationObserver>();
	}
	
	public boolean isStopped() {
		synchronized (this.stoppedObjSyncr) {
			if(this.stopped) return true;
			else return false;
		}
	}
	
	public void stopSimulation() {
		synchronized (this.stoppedObjSyncr) {
			this.stopped = true;
		}
		// Releases a paused run, so the loop sees the stop and the run ends.
		synchronized(this.pausedObjSyncr) {
			setPaused(false);
			this.pausedObjSyncr.notify();
		}
	}
	
	/**
	 * Blocks while paused; interrupts during the wait are ignored and the paused flag is checked
	 * again.
	 */
	private void verifyPauseSimulation() {
		synchronized (this.pausedObjSyncr) {
			while(isPaused()) {
				try {
					this.pausedObjSyncr.wait();
				} catch(InterruptedException e) {
					
				}
			}
		}
	}
	
	public void pauseSimulation() {
		synchronized(this.pausedObjSyncr) {
			setPaused(true);
			// Interrupts the run thread so that a one-second sleep in progress ends and the run
			// moves to waiting.
			interrupt();
		}
		System.out.println("Simulation paused");
	}
	
	public void resumeSimulation() {
		synchronized(this.pausedObjSyncr) {
			setPaused(false);
			this.pausedObjSyncr.notify();
		}
		System.out.println("Simulation resumed");
	}
	
	/**
	 * Clears the stop flag before the thread starts, so a stop that comes before run begins is kept.
	 */
	public void start() {
		synchronized (this.stoppedObjSyncr) {
			this.stopped = false;
		}
		super.start();
	}
	
	public void run() {
		this.simulationData.prepareForSimulation();
		this.totalTimeElapsed = 0;
		this.currentSimulationTime = 0;
		onSimulationStarted();
		
		while(!isStopped()) {
			TimeData simulationTimeData = simulationData.prepareNextSimulationTime();
			
			// Example: steps 2 and 5 give two ticks, then three. A step not above the current time
			// gives no ticks and is applied at once.
			int timeDiff = simulationTimeData.getValue() - getCurrentSimulationTime();
			for(int i = 0; i < timeDiff; i++) {
				// Checked on each tick. After a break, the rest of the step still runs: its time
				// is set and the ontology is updated.
				if(isStopped()) break;
				verifyPauseSimulation();
				
				boolean interrupted = false;
				
				// A pause interrupts the sleep; wait until resumed, then sleep the full step again
				do {
					interrupted = false;
					try {	
						// Each tick of simulation time is one second of wall time.
						Thread.sleep(1000L);
					} catch (InterruptedException e) {
						interrupted = true;
						verifyPauseSimulation();
					}
				} while(interrupted == true);
				
				totalTimeElapsed++;
				onTimeElapsed();
			}
			
			setCurrentSimulationTime(simulationTimeData.getValue());
			onSimulationTimeReached();
				
			updateOntology(simulationTimeData);
			
			// Ends the run after the last step instead of letting the cursor wrap back to the
			// first.
			if(simulationData.isLastSimulationTime()) {
				stopSimulation();
			}	
		}
		
		onSimulationEnded();
	}

	private void updateOntology(TimeData simulationTimeData) {
		List<DatatypePropertyData> datatypePropList = simulationTimeData.getDatatypeProperties().getElementsList();
		for(DatatypePropertyData propertyData : datatypePropList) {
			try {
				// Each property is set on its own; one that throws is printed and skipped, and the
				// rest are still applied.
				this.ontologyModel.setDatatypeProperty(propertyData.getIndividual(), propertyData.getProperty(), propertyData.getValue());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public void addTimeObserver(ISimulationObserver simulationObserver) {
		this.simulationObserverList.add(simulationObserver);
	}
	
	private void onSimulationStarted() {
		for(ISimulationObserver simObs : simulationObserverList) {
			simObs.notifySimulationStarted(this);
		}
	}
	
	private void onSimulationEnded() {
		for(ISimulationObserver simObs : simulationObserverList) {
			simObs.notifySimulationEnded(this);
		}
	}
	
	private void onTimeElapsed() {
		for(ISimulationObserver simObs : simulationObserverList) {
			simObs.notifyTimeElapsed(this, this.totalTimeElapsed);
		}
	}
	
	private void onSimulationTimeReached() {
		for(ISimulationObserver simObs : simulationObserverList) {
			simObs.notifySimulationTimeReached(this);
		}
	}
	
	public void setPaused(boolean paused) {
		this.paused = paused;
	}

	public boolean isPaused() {
		return paused;
	}
	
	public void setCurrentSimulationTime(int currentSimulationTime) {
		this.currentSimulationTime = currentSimulationTime;
	}
	
	public int getCurrentSimulationTime() {
		return currentSimulationTime;
	}
	
	public SimulationData getSimulationData() {
		return simulationData;
	}
}
