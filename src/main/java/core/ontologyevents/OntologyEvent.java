package core.ontologyevents;

import java.io.Serializable;

/**
 * Base class for all ontology events that broadcast the change in the ontology
 * to interested agents in the system.
 *
 */
public class OntologyEvent implements Serializable {

private String ontologyName;

/**
 * Construct a new OntologyEvent with the default ontology name.
 */
public OntologyEvent()
{
	setOntologyName("defaultOntology");
}

/**
 * Fixed so serialized events can be read by other agents. Changing it makes events written with
 * the old value fail to deserialize.
 */
private static final long serialVersionUID = -5817515550725437433L;

/**
 * Set name of the ontology the event modifies
 * 
 * @param ontologyName Name of the ontology the event modifies.
 */
public void setOntologyName(String ontologyName)
{
	this.ontologyName = ontologyName;
}

/**
 * Get name of the ontology the event modifies.
 * 
 * @return Name of the ontology the event modifies.
 */
public String getOntologyName()
{
	return ontologyName;
}
}
