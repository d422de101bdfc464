/*
 * Adds SWRL rules converted from a policy file to an ontology and reasons over the result with
 * Pellet through Jena. It prints sensor temperatures and a policy's EvaluatePolicyP flag before
 * and after a sensor's temperature is set to 22.0. The static model is shared by main and both
 * helpers, and main must assign it before either helper runs. Every name is built from the base
 * URI, a hash sign and a local name.
 */
package brivovan;

import com.hp.hpl.jena.ontology.Individual;
import com.hp.hpl.jena.ontology.OntClass;
import com.hp.hpl.jena.ontology.OntModel;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.rdf.model.Property;
import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.rdf.model.Statement;
import com.hp.hpl.jena.util.iterator.ExtendedIterator;

import edu.stanford.smi.protegex.owl.ProtegeOWL;
import edu.stanford.smi.protegex.owl.jena.JenaOWLModel;
import edu.stanford.smi.protegex.owl.swrl.model.SWRLFactory;

import java.io.File;
import java.util.List;

import org.mindswap.pellet.jena.PelletReasonerFactory;

import dratenor.PoliciesHandler;

/**
 * Test application class.
 */
public class TestEvaluation {

	public static OntModel model;
	public static String base =
			"http://www.owl-ontologies.com/Ontology1240758175.owl";

	public static boolean getEvaluateProp(Individual policy) {
		System.out.println(base + "#"+"EvaluatePolicyP");
		// Returns false when the policy has no EvaluatePolicyP value; otherwise one of its values
		// is read as a boolean.
		Statement property = policy.getProperty(model.getDatatypeProperty(base + "#"+"EvaluatePolicyP"));
		if (property == null) return false;
		else return property.getBoolean();
	}

	public static void printSensors() {
		OntClass tempSensor = model.getOntClass(base + "#"+"temperature-sensor");
		// Each instance must carry a has-value-of-service value, because its float is read without
		// a check.
		ExtendedIterator it = tempSensor.listInstances();
		while (it.hasNext())  {
			Individual ind = (Individual) it.next();
			System.out.println("Instance: " + ind.getURI());
			System.out.println("Temperature: " +
					ind.getProperty(model.getDatatypeProperty(base + "#"+"has-value-of-service")).getFloat());
		}
	}

	/**
	 * main test method; all test features are started here
	 * @param args ignored
	 */
	public static void main(String[] args) {
		try {
			JenaOWLModel owlModel = null;

			File file = new File("data/contextOntology.owl");
			owlModel =
					ProtegeOWL.createJenaOWLModelFromURI(
							file.toURI().toString());

			PoliciesHandler policiesHandler = new PoliciesHandler();
			policiesHandler.loadPolicies("data/TestPolicies.xml");
			List<String> swrlCode =
					policiesHandler.getPoliciesConverter().convertAllPolicies();

			SWRLFactory factory = new SWRLFactory(owlModel);
			for (String s : swrlCode) {
				System.out.println("Adding rule: " + s);
				// Each rule string is parsed into a rule of the Protege model, so the rule is part
				// of what is copied into the Pellet model below.
				factory.createImp(s);
			}

			model = ModelFactory.createOntologyModel(PelletReasonerFactory.THE_SPEC);
			model.add(owlModel.getJenaModel());

			printSensors();

			Individual policy1 = model.getIndividual(base + "#"+"TemperaturePolicyI").asIndividual();
			System.out.println("Policy1I.EvaluatePolicyP: " + getEvaluateProp(policy1));

			Individual sensor = model.getIndividual(base + "#"+"TemperatureSensorI").asIndividual();
			Property temperature = model.getDatatypeProperty(base + "#"+"has-value-of-service");
			System.out.println("Type is :" + model.getDatatypeProperty(base + "#"+"has-value-of-service").getRange());
			System.out.println("Type is :" + model.getDatatypeProperty(base + "#"+"has-value-of-service").getRange().getLocalName());
			// The float 22.0f becomes a typed literal by way of a statement that is created but
			// never added. setPropertyValue then replaces the sensor's current value with it.
			sensor.setPropertyValue(temperature, model.createLiteralStatement(sensor, temperature, 22.0f).getLiteral().as(RDFNode.class) );

			printSensors();

			// The policy is looked up again and its flag reread after the change, so the two
			// printouts can be compared.
			policy1 = model.getIndividual(base + "#"+"TemperaturePolicyI").asIndividual();
			System.out.println("Policy1I.EvaluatePolicyP: " + getEvaluateProp(policy1));

		} catch (Exception e) {
			System.out.println("Exception thrown: " + e);
			e.printStackTrace();
		}
	}
}
