/*
 * A tree node holding one datatype property assignment: an individual, a property and a value, all
 * as strings, with each setter reporting the change through onNodeChanged.
 */
package cynovan;

import torvotec.ConfigurationNode;

public class DatatypePropertyNode extends ConfigurationNode {

	/**
	 * Returned by getType, separately from the "DatatypeProperty" name passed to the base class.
	 */
	public static final String DATATYPE_PROPERTY_NODE_TYPE = "DatatypePropertyNode";

	private String individual;
	private String property;
	private String value;
	
	public DatatypePropertyNode() {
		super("DatatypeProperty");
	}
	
	public DatatypePropertyNode(String individual, String property, String value) {
		super("DatatypeProperty");
		setIndividual(individual);
		setProperty(property);
		setValue(value);
	}
	
	public void setIndividual(String individual) {
		this.individual = individual;
		onNodeChanged();
	}
	
	public String getIndividual() {
		return individual;
	}
	
	public void setProperty(String property) {
		this.property = property;
		onNodeChanged();
	}
	
	public String getProperty() {
		return property;
	}
	
	public void setValue(String value) {
		this.value = value;
		onNodeChanged();
	}
	
	public String getValue() {
		return value;
	}
	
	/**
	 * Example: individual "Pump", property "speed" and value "5" give the node name followed by "
	 * Pump.speed=5". A null value prints as "null", while a null individual or property leaves
	 * just the name.
	 */
	public String toString() {
		if(individual == null || property == null) return getNodeName();
		return getNodeName() + " " + individual + "." + property + "=" + value;
	}

	@Override
	public String getType() {
		return DATATYPE_PROPERTY_NODE_TYPE;
	}

}
