/*
 * Turns loaded SimulationData into nodes: each TimeData becomes a TimeStepNode holding its value,
 * with one DatatypePropertyNode child per property, kept in list order.
 */
package cynovan;

import simulation.DatatypePropertyData;
import simulation.SimulationData;
import simulation.TimeData;

public class SimulationApplicationNodeBuilder {

	private SimulationApplicationNode appNode;
	private SimulationData simulationData;
	
	public SimulationApplicationNodeBuilder(SimulationApplicationNode appNode, SimulationData simulationData) {
		this.appNode = appNode;
		this.simulationData = simulationData;
	}
	
	/**
	 * Children are appended to the node as given, so calling this twice, or on a node that already
	 * has children, duplicates the time steps. A null property collection fails with a
	 * NullPointerException.
	 */
	public SimulationApplicationNode buildNode() {
		
		for(TimeData timeData : simulationData.getSimulationTimeCollection().getElementsList()) {
			TimeStepNode timeStepNode = new TimeStepNode(timeData.getValue());
			
			for(DatatypePropertyData propertyData : timeData.getDatatypeProperties().getElementsList()) {
				DatatypePropertyNode propertyNode = new DatatypePropertyNode(propertyData.getIndividual(),
																				propertyData.getProperty(),
																				propertyData.getValue());
				timeStepNode.addChild(propertyNode);
			}
			
			appNode.addChild(timeStepNode);
		}
		
		return appNode;
	}
	
}
