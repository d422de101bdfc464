/*
 * XML root of a simulation: an ordered list of time steps plus a cursor that the simulator moves
 * through during a run.
 */
package simulation;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamOmitField;

import java.util.List;

@XStreamAlias("Simulation")
public class SimulationData {
	
	@XStreamAlias("SimulationTimeCollection")
	private XmlElementCollection<TimeData> simulationTimeCollection;
	
	/**
	 * Not written to or read from XML; only prepareForSimulation and prepareNextSimulationTime set
	 * it.
	 */
	@XStreamOmitField
    private int currentSimulationTimeIndex;
	
	public SimulationData() {
		
	}
	
	public XmlElementCollection<TimeData> getSimulationTimeCollection() {
		return simulationTimeCollection;
	}

	public void setSimulationTimeCollection(XmlElementCollection<TimeData> simulationTimeCollection) {
		this.simulationTimeCollection = simulationTimeCollection;
	}

	public TimeData prepareNextSimulationTime() {
		List<TimeData> timeDataList = this.simulationTimeCollection.getElementsList();
		// Advances and wraps: with three steps, -1 gives 0, then 1, then 2, then 0 again. An empty
		// list throws ArithmeticException from the modulo.
		this.currentSimulationTimeIndex = (this.currentSimulationTimeIndex + 1) % timeDataList.size();
		return timeDataList.get(this.currentSimulationTimeIndex); 
	}
	
	public boolean isLastSimulationTime() {
		return this.currentSimulationTimeIndex == (this.simulationTimeCollection.getElementsList().size() - 1);
	}
	
	public int getLastSimulationTime() {
		return this.simulationTimeCollection.getElementsList().get(this.simulationTimeCollection.getElementsList().size() - 1).getValue();
	}
	
	public void prepareForSimulation() {
		// Puts the cursor before the first step, so the next prepareNextSimulationTime returns
		// index 0.
		this.currentSimulationTimeIndex = -1;
	}
	
	public TimeData getCurrentTimeData() {
		return this.simulationTimeCollection.getElementsList().get(this.currentSimulationTimeIndex);
	}
}
