package benchmarking;

import java.util.ArrayList;
import java.util.List;

/**
 * Describes the configuration for generating property values
 *
 */
public class PropertyGenerationConfigData {
	// name of the properyt
	private String propertyName;
	// name of the indivudual
	private String individual;
	// type of the  property
	private String type;
	// list of PropertyValueGenerationConfigData containing the distributions of 
	// property values
	private List<PropertyValueGenerationConfigData> values = new ArrayList<PropertyValueGenerationConfigData>();
	
	
	/**
	 * The values list starts empty rather than null.
	 */
	public PropertyGenerationConfigData() {}
	
	/**
	 * this() adds nothing beyond the field initializers; individual stays null until setIndividual
	 * is called.
	 */
	public PropertyGenerationConfigData(String propertyName,String type) {
		this();
		this.propertyName = propertyName;
		this.type = type;
	}
	
	/**
	 * Set the name of the property
	 * @param propertyName
	 */
	public void setPropertyName(String propertyName) {
		this.propertyName = propertyName;
	}
	
	/**
	 * Get the name of the property
	 * @return
	 */
	public String getPropertyName() {
		return propertyName;
	}
	
	/**
	 * Set the type of the property
	 * @param type
	 */
	public void setType(String type) {
		this.type = type;
	}
	
	/**
	 * Get the type of the property
	 * @return
	 */
	public String getType() {
		return type;
	}
	
	/**
	 * Get the list of PropertyValueGenerationConfigData
	 * @return
	 */
	public List<PropertyValueGenerationConfigData> getValues() {
		return values;
	}
	
	/**
	 * Set the list of PropertyValueGenerationConfigData
	 * @param values
	 */
	public void setValues(List<PropertyValueGenerationConfigData> values) {
		// The list is replaced by reference; PropertyGenerator iterates it while building its
		// intervals, so it must not be null by then.
		this.values = values;
	}
	
	/**
	 * Set the name of the individual to which the 
	 * property belongs to
	 * @param individual
	 */
	public void setIndividual(String individual) {
		// With the property name, this names the target of every value in the list.
		this.individual = individual;
	}
	
	/**
	 * Get the name of the Individual
	 * @return
	 */
	public String getIndividual() {
		return individual;
	}
}
