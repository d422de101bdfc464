package benchmarking;

/**
 * Represents the configuration data for generating one property value
 * 
 *
 */
public class PropertyValueGenerationConfigData {
	// the property value 
	private Object value;
	// the frequence of this property value among other values
	private int frequency;

	public PropertyValueGenerationConfigData() {
		// A zero frequency gives the value a zero-width interval, so draws fall through to the
		// next value.
		frequency = 0;
	}
	
	public PropertyValueGenerationConfigData(Object value,int frequency) {
		this.value = value;
		this.frequency = frequency;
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
	
	/**
	 * Set the frequency of this value
	 * @param frequency
	 */
	public void setFrequency(int frequency) {
		// Frequencies are relative weights, not percentages; they need not add up to any fixed
		// total.
		this.frequency = frequency;
	}
	
	/**
	 * Get the frequency of this value
	 * @return
	 */
	public int getFrequency() {
		return frequency;
	}
}
