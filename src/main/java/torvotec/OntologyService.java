/*
 * Holds one ontology model reference, set by the constructor through the same setter that callers
 * use later, and returns it unchanged on request.
 */
package torvotec;

import core.OntologyModel;

/**
 * Service giving the editor access to the ontology model.
 */
public class OntologyService {
  public static final String ONTOLOGY_SERVICE = "OntologyService";
private OntologyModel ontologyModel;

public OntologyService(OntologyModel ontologyModel)
{
	setOntologyModel(ontologyModel);
}

public void setOntologyModel(OntologyModel ontologyModel)
{
	this.ontologyModel = ontologyModel;
}

public OntologyModel getOntologyModel()
{
	return ontologyModel;
}
}
