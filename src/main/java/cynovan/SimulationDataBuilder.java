/*
 * The reverse of SimulationApplicationNodeBuilder: reads an application node's tree back into
 * SimulationData, with one TimeData per time step child and one DatatypePropertyData per property
 * grandchild, keeping child order.
 */
package cynovan;

import torvotec.ConfigurationNode;

import java.util.ArrayList;
import java.util.List;

import simulation.DatatypePropertyData;
import simulation.SimulationData;
import simulation.TimeData;
import simulation.XmlElementCollection;

public class SimulationDataBuilder {

	private SimulationApplicationNode simulationAppNode;
	
	public SimulationDataBuilder(SimulationApplicationNode appNode) {
		this.simulationAppNode = appNode;
	}
	
	public SimulationData buildSimulationData() {
		SimulationData simulationData = new SimulationData();
		
		List<TimeData> timeDataList = new ArrayList<TimeData>();
		
		// Every direct child must be a TimeStepNode and each of its children a
		// DatatypePropertyNode; any other node type throws ClassCastException.
		for(ConfigurationNode node : simulationAppNode.getChildNodes()) {
			TimeStepNode timeNode = (TimeStepNode)node;
			TimeData timeData = new TimeData();
			timeData.setValue(timeNode.getTimeValue());
			
			List<DatatypePropertyData> datatypePropList = new ArrayList<DatatypePropertyData>();
			for(ConfigurationNode childNode : timeNode.getChildNodes()) {
				DatatypePropertyNode propNode = (DatatypePropertyNode)childNode;
				DatatypePropertyData propData = new DatatypePropertyData();
				propData.setIndividual(propNode.getIndividual());
				propData.setProperty(propNode.getProperty());
				propData.setValue(propNode.getValue());
				
				datatypePropList.add(propData);
			}
			
			// A time step with no children gets an empty collection, not null.
			timeData.setDatatypeProperties(new XmlElementCollection<DatatypePropertyData>(datatypePropList));
			
			timeDataList.add(timeData);
		}
		
		// An application node with no children yields an empty time collection.
		simulationData.setSimulationTimeCollection(new XmlElementCollection<TimeData>(timeDataList));
		
		return simulationData;
	}
	
}
