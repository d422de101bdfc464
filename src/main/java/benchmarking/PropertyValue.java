package benchmarking;

/**
 * Represents a property value
 * 
 *
 */
public class PropertyValue {
	// name of the individual
	private String individualName;
	// name of the property
	private String propertyName;
	// property value
	private Object value;
	
	/**
	 * Leaves all fields null until the setters are called.
	 */
	public PropertyValue() {}
	
	/**
	 * value is kept as an Object; DefaultBenchmark turns it into a string with toString before
	 * storing it, so it must be non-null there.
	 */
	public PropertyValue(String individualName,String propertyName,Object value) {
		this.individualName = individualName;
		this.propertyName = propertyName;
		this.value = value;
	}
	
	/**
	 * Set the name of property value
	 * @param propertyName
	 */
	public void setPropertyName(String propertyName) {
		this.propertyName = propertyName;
	}
	
	/**
	 * Get the name of the property value
	 * @return
	 */
	public String getPropertyName() {
		return propertyName;
	}
	
	/**
	 * Set the name of the individual
	 * @param individualName
	 */
	public void setIndividualName(String individualName) {
		this.individualName = individualName;
	}
	
	/**
	 * Get the name of individual
	 * @return
	 */
	public String getIndividualName() {
		return individualName;
	}
	
	/**
	 * Set the value of the property
	 * @param value
	 */
	public void setValue(Object value) {
		this.value = value;
	}
	
	/**
	 * Get the value of the property
	 * @return
	 */
	public Object getValue() {
		return value;
	}
}
