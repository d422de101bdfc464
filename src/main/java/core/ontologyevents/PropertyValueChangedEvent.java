/*
 * Event describing a change of one datatype property value of one individual. The constructor sets
 * all three fields, and the getters only read them.
 */
package core.ontologyevents;

/**
 * Event sent when the value of a datatype property of an individual has changed.
 */
public class PropertyValueChangedEvent extends OntologyEvent {

private static final long serialVersionUID = 3870519375210468112L;

private String individualName;
private String propertyName;
private Object propertyValue;

public PropertyValueChangedEvent(String individualName, String propertyName, Object propertyValue)
{
	this.individualName = individualName;
	this.propertyName = propertyName;
	this.propertyValue = propertyValue;
}

public String getIndividualName()
{
	return individualName;
}

public String getPropertyName()
{
	return propertyName;
}

public Object getPropertyValue()
{
	return propertyValue;
}

@Override
public String toString()
{
	// Prints as individual.property = value, for example a.b = 1. The value is printed with its
	// own toString, and a null value prints as null.
	return individualName + "." + propertyName + " = " + propertyValue;
}
}
