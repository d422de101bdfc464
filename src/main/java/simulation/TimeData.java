/*
 * One time step in XML: its time value as an attribute and a collection of property assignments.
 */
package simulation;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

@XStreamAlias("Time")
public class TimeData {

	@XStreamAsAttribute
	private int value;
	
	/**
	 * Written as a DatatypeProperties element whose items sit directly inside it.
	 */
	@XStreamAlias("DatatypeProperties")
	private XmlElementCollection<DatatypePropertyData> datatypeProperties;

	/**
	 * Leaves datatypeProperties null until it is set or filled by XStream.
	 */
	public TimeData() {
	
	}
	
	/**
	 * Keeps the given collection as is.
	 */
	public TimeData(int value, XmlElementCollection<DatatypePropertyData> datatypeProperties) {
		this.value = value;
		this.datatypeProperties = datatypeProperties;
	}
	
	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}

	public XmlElementCollection<DatatypePropertyData> getDatatypeProperties() {
		return datatypeProperties;
	}

	public void setDatatypeProperties(XmlElementCollection<DatatypePropertyData> datatypeProperties) {
		this.datatypeProperties = datatypeProperties;
	}
	
}
