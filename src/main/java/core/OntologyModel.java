package core;

import com.hp.hpl.jena.ontology.DatatypeProperty;
import com.hp.hpl.jena.ontology.Individual;
import com.hp.hpl.jena.ontology.OntModel;
import com.hp.hpl.jena.ontology.OntModelSpec;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.rdf.model.Statement;

import core.ontologyevents.OntologyEvent;
import core.ontologyevents.PropertyValueChangedEvent;

import edu.stanford.smi.protegex.owl.jena.JenaOWLModel;
import edu.stanford.smi.protegex.owl.model.OWLIndividual;
import edu.stanford.smi.protegex.owl.model.OWLProperty;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Class that encapsulates two ontology models: a 
 * Jena Owl Model and a Protege Owl Model.
 * The class allows operations involving ontology classes and properties
 * and notifies events to the registered observers
 * 
 *
 */

public class OntologyModel {
    // target URI prefix (i.e. "http://ontology.example#")
    private String basePrefix;
    // Protege OWL Model related to the current instance
    private JenaOWLModel protegeOwlModel;
    // Jena OntModel (i.e Ontology Model) related to the current instance
    private OntModel jenaOwlModel;
    // the list of observers registered to this model
    private List<IOntologyObserver> ontologyObserversList = new ArrayList<IOntologyObserver>();

    /**
     * Constructs the default OntologyModel instance
     */
    public OntologyModel()
    {
        super();
    }

    /**
     * Constructs an instance being a clone of the given ontology.
     * Note that the newly constructed ontology instance will be using
     * the given spec, or the OntModelSpec.OWL_DL_MEM profile if none is given.
     *
     * @param model the ontology model that is to be cloned
     * @param spec  the profile of the new ontology model
     *
     */
    public OntologyModel(OntologyModel model, OntModelSpec spec)
    {
        this();

        // A null spec falls back to the in-memory OWL DL profile.
        if (spec == null)
            spec = OntModelSpec.OWL_DL_MEM;

        try
        {
            // convert the model to a string
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            ArrayList errors = new ArrayList();
            // Round-trip through RDF/XML so the copy shares no model objects with the source.
            model.asProtegeOwlModel().save(stream, "RDF/XML-ABBREV", errors);
            // Save errors end the cloning, since the copy would hold only part of the ontology.
            if (errors.size() > 0) throw new Exception("Error saving the ontology: " + errors);
            ByteArrayInputStream source = new ByteArrayInputStream(stream.toByteArray());
            // now load the ontology model from the given stream
            OntologyModel ontologyModel = OntologyModelLoader.getInstance().loadModelFromStream(source);
            // create a new model using the given spec
            OntModel newModel = ModelFactory.createOntologyModel(spec);
            // The copy keeps only a Jena model, so its Protege model stays null and its updates go
            // to Jena alone.
            newModel.add(ontologyModel.asProtegeOwlModel().getJenaModel());
            this.setJenaOwlModel(newModel);
            // The prefix is copied from the source because setJenaOwlModel does not derive one.
            this.setBasePrefix(model.getBasePrefix());
        } catch (Exception e)
        {
            // Any failure is logged and thrown, so no instance is left without a model.
            Utility.logMessage("Error cloning the ontology");
            throw new RuntimeException("Error cloning the ontology", e);
        }

    }

    /**
     * Set the value of a datatype property of an individual
     *
     * @param individualName the name of the individual
     * @param propertyName   the name of the property
     * @param value          the value of the property
     */
    public void setDatatypeProperty(String individualName, String propertyName, String value) throws Exception
    {
        // Jena model of the ontology
        OntModel model = this.asJenaOwlModel();
        if (model.getIndividual(resolvePrefix(individualName)) == null)
            throw new Exception("Inexistent individual: " + individualName);
        // get the Jena equivalent of the individual
        Individual individual = model.getIndividual(resolvePrefix(individualName)).asIndividual();
        // get the Jena equivalent of the property
        DatatypeProperty property = model.getDatatypeProperty(resolvePrefix(propertyName));
        if (property == null) throw new Exception("Inexistent property: " + propertyName);
        // A property declared without a range takes any value as a plain literal.
        String range = property.getRange() == null ? "" : property.getRange().getLocalName();

        // Read the old statement before writing so the change check compares against the previous
        // value; it is null when the property had no value yet. The names are already resolved,
        // and resolving them again leaves them unchanged because they now contain '#'.
        Statement oldStatement = this.getDatatypeProperty(resolvePrefix(individualName), resolvePrefix(propertyName));

        // Decides whether observers are notified at the end of the method.
        boolean updated = false;
        // set the property value
        if (range.equalsIgnoreCase("float"))
        {
            // The property's declared range picks how the string is parsed; text that is not a
            // number makes Float.parseFloat throw NumberFormatException before anything is
            // written.
            if (oldStatement != null)
            {
                if (oldStatement.getFloat() != Float.parseFloat(value))
                    updated = true;
            } else
                updated = true;
            // setPropertyValue replaces any existing value, so the individual keeps a single value
            // for this property.
            individual.setPropertyValue(property,
                    model.createLiteralStatement(individual, property,
                            Float.parseFloat(value)).getLiteral().as(RDFNode.class));
        } else if (range.equalsIgnoreCase("int"))
        {
            if (oldStatement != null)
            {
                // Same rule for int ranges: the value must parse with Integer.parseInt or the call
                // throws before writing.
                if (oldStatement.getInt() != Integer.parseInt(value))
                    updated = true;
            } else
                updated = true;
            individual.setPropertyValue(property,
                    model.createLiteralStatement(individual, property,
                            Integer.parseInt(value)).getLiteral().as(RDFNode.class));
        } else if (range.equalsIgnoreCase("boolean"))
        {
            if (oldStatement != null)
            {
                // Boolean.parseBoolean never throws; any text other than "true", ignoring case,
                // becomes false.
                if (oldStatement.getBoolean() !=
                        Boolean.parseBoolean(value))
                    updated = true;
            } else
                updated = true;
            individual.setPropertyValue(property,
                    model.createLiteralStatement(individual, property,
                            Boolean.parseBoolean(value)).getLiteral().as(RDFNode.class));
        } else
        {
            // Values of any other range are always treated as changed, even if the text is equal.
            updated = true;
            individual.setPropertyValue(property, model.createLiteralStatement(individual, property, value).getLiteral().as(RDFNode.class));

        }
        // set the property value of the protege model
        if (this.asProtegeOwlModel() != null)
        {
            // The Protege model is queried with the names as given, without the base prefix.
            OWLProperty protegeProperty = this.asProtegeOwlModel().getOWLProperty(propertyName);
            OWLIndividual protegeIndividual = this.asProtegeOwlModel().getOWLIndividual(individualName);
            Object oval = protegeIndividual.getPropertyValue(protegeProperty);
            // Remove the old value first so the individual does not collect several values.
            protegeIndividual.removePropertyValue(protegeProperty, oval);
            if (range.equalsIgnoreCase("float"))
            {
                protegeIndividual.setPropertyValue(protegeProperty, Float.parseFloat(value));
            } else if (range.equalsIgnoreCase("int"))
            {
                protegeIndividual.setPropertyValue(protegeProperty, Integer.parseInt(value));
            } else if (range.equalsIgnoreCase("boolean"))
                protegeIndividual.setPropertyValue(protegeProperty, Boolean.parseBoolean(value));
            else
                protegeIndividual.setPropertyValue(protegeProperty, value);
        }
        // Observers run only after both models hold the new value; they get full URIs and the raw
        // string, while typed values that did not change are only logged.
        if (updated)
            notifyObservers(new PropertyValueChangedEvent(resolvePrefix(individualName), resolvePrefix(propertyName), value));
        else
            Utility.logMessage("Property " + Utility.trimOntologyName(individualName)  + "." + Utility.trimOntologyName(propertyName) + "= " + value + " not changed so no update necessary");
    }

    /*
   * Gets the Statement object corresponding to that datatype property
   * */
    public Statement getDatatypeProperty(String individualName, String propertyName) throws Exception
    {
        OntModel model = this.asJenaOwlModel();
        //get the property of the individual
        Individual individual = model.getIndividual(resolvePrefix(individualName));
        if (individual == null)
            throw new Exception("Inexistent individual: " + individualName);
        DatatypeProperty property = model.getDatatypeProperty(resolvePrefix(propertyName));
        // A missing property is only logged here and gives no statement, while setDatatypeProperty
        // and the typed getters throw for it.
        if (property == null)
            Utility.logMessage("Property " + resolvePrefix(propertyName) + " not found");

        return property == null ? null : individual.getProperty(property);
    }

    /**
     * Gets the Integer value of a datatype property of an individual
     *
     * @param individualName the name of the individual
     * @param propertyName   the name of the property
     */
    public Integer getIntDatatypeProperty(String individualName, String propertyName) throws Exception
    {
        OntModel model = this.asJenaOwlModel();
        Individual individual = model.getIndividual(resolvePrefix(individualName));
        if (individual == null)
            throw new Exception("Inexistent individual: " + individualName);

        DatatypeProperty property = model.getDatatypeProperty(resolvePrefix(propertyName));
        if (property == null) throw new Exception("Inexistent property: " + propertyName);

        return individual.getProperty(property).getInt();
    }

    /**
     * Gets the value of a datatype property of an individual
     *
     * @param individualName the name of the individual
     * @param propertyName   the name of the property
     */
    public Float getFloatDatatypeProperty(String individualName, String propertyName) throws Exception
    {
        OntModel model = this.asJenaOwlModel();
        Utility.logMessage("Getting : " + resolvePrefix(individualName));
        Individual individual = model.getIndividual(resolvePrefix(individualName));
        if (individual == null)
            throw new Exception("Inexistent individual: " + individualName);

        DatatypeProperty property = model.getDatatypeProperty(resolvePrefix(propertyName));
        if (property == null) throw new Exception("Inexistent property: " + propertyName);

        return individual.getProperty(property).getFloat();
    }

    /**
     * Gets the value of a datatype property of an individual
     *
     * @param individualName the name of the individual
     * @param propertyName   the name of the property
     */
    public Boolean getBooleanDatatypeProperty(String individualName, String propertyName) throws Exception
    {
        OntModel model = this.asJenaOwlModel();
        Individual individual = model.getIndividual(resolvePrefix(individualName));
        if (individual == null)
            throw new Exception("Inexistent individual: " + individualName);

        DatatypeProperty property = model.getDatatypeProperty(resolvePrefix(propertyName));
        if (property == null) throw new Exception("Inexistent property: " + propertyName);

        return individual.getProperty(property).getBoolean();
    }

    /**
     * Gets the value of a datatype property of an individual
     *
     * @param individualName the name of the individual
     * @param propertyName   the name of the property
     */
    public String getStringDatatypeProperty(String individualName, String propertyName) throws Exception
    {
        OntModel model = this.asJenaOwlModel();
        Individual individual = model.getIndividual(resolvePrefix(individualName));
        if (individual == null)
            throw new Exception("Inexistent individual: " + individualName);

        DatatypeProperty property = model.getDatatypeProperty(resolvePrefix(propertyName));
        if (property == null) throw new Exception("Inexistent property: " + propertyName);

        return individual.getProperty(property).getString();
    }

    /**
     * Adds an observer to this instance
     *
     * @param ontologyObserver Observer to be added to this ontology model
     */
    public void addOntologyObserver(IOntologyObserver ontologyObserver)
    {
        ontologyObserversList.add(ontologyObserver);
    }

    /**
     * Removes an observer from this instance
     *
     * @param ontologyObserver Observer to be removed from this ontology model
     */
    public void removeOntologyObserver(IOntologyObserver ontologyObserver)
    {
        ontologyObserversList.remove(ontologyObserver);
    }

    /**
     * Notifies observers
     *
     * @param event The event that must be send to the underlying observers
     */
    private void notifyObservers(OntologyEvent event)
    {
        // Observers are called in registration order on the caller's thread; notifyOntologyChanged
        // declares no checked exception, so each observer handles its own failures.
        for (IOntologyObserver ontologyObserver : ontologyObserversList)
            ontologyObserver.notifyOntologyChanged(event);
    }

    public String getBasePrefix()
    {
        return basePrefix;
    }

    public void setBasePrefix(String prefix)
    {
        this.basePrefix = prefix;
    }

    /**
     * Prepends the base prefix to names that carry no '#' namespace separator
     * @param name the short or full name
     * @return the full name
     */
    private String resolvePrefix(String name)
    {
        // Example: with base prefix "ns#", "Temp" becomes "ns#Temp", while "other#Temp" is
        // returned unchanged.
        if (name.indexOf('#') == -1)
            return getBasePrefix() + name;
        else
            return name;
    }

    public JenaOWLModel asProtegeOwlModel()
    {
        return protegeOwlModel;
    }

    public OntModel asJenaOwlModel()
    {
        // Built lazily from the Protege model on first use and then cached; setProtegeOwlModel
        // clears the cache so the next call rebuilds it.
        if (jenaOwlModel == null)
        {
            jenaOwlModel = ModelFactory.createOntologyModel(OntModelSpec.OWL_DL_MEM);
            jenaOwlModel.add(this.asProtegeOwlModel().getJenaModel());
        }

        return jenaOwlModel;
    }

    public void setProtegeOwlModel(JenaOWLModel protegeOwlModel)
    {
        this.protegeOwlModel = protegeOwlModel;
        // The base prefix is always taken from the Protege default namespace, replacing any
        // earlier value.
        this.basePrefix = protegeOwlModel.getNamespaceManager().getDefaultNamespace();
        this.jenaOwlModel = null;
    }

    public void setJenaOwlModel(OntModel jenaOwlModel)
    {
        this.jenaOwlModel = jenaOwlModel;
        // The two models are exclusive: setting a Jena model drops the Protege one, which also
        // turns off the Protege update in setDatatypeProperty. The base prefix is kept.
        this.protegeOwlModel = null;
    }
}
