/*
 * Holds one value that a simulation step writes: the individual, the datatype property and the
 * value, read as attributes of a DatatypeProperty element. The value stays text, and the setters
 * let code build such entries without XStream.
 */
package simulation;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

/**
 * A value that a simulation step writes into a datatype property of an individual.
 */
@XStreamAlias("DatatypeProperty")
public class DatatypePropertyData {

	@XStreamAsAttribute
	private String individual;

	@XStreamAsAttribute
	private String property;

	@XStreamAsAttribute
	private String value;

	public String getIndividual() {
		return individual;
	}

	public void setIndividual(String individual) {
		this.individual = individual;
	}

	public String getProperty() {
		return property;
	}

	public void setProperty(String property) {
		this.property = property;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
