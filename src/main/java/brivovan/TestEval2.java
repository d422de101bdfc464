/*
 * Loads an ontology from a stream, prints the SWRL code of three named policies, then evaluates
 * each with a Pellet-based evaluator and prints the results. A policy ontology model wrapping the
 * loaded model serves as the evaluator's result store. The evaluator receives the store and the
 * policies before it is bound to the ontology.
 */
package brivovan;

import core.OntologyModel;
import core.OntologyModelLoader;
import core.PolicyOntologyModel;

import java.io.FileInputStream;

import javax.management.RuntimeErrorException;

import dratenor.PoliciesHandler;

import policyevaluation.IPolicyEvaluator;
import policyevaluation.SWRLPelletPolicyEvaluator;

/**
 * Test application class.
 */
public class TestEval2 {

	/**
	 * Main test method; all test features are started here.
	 * @param args ignored
	 */
	public static void main(String[] args) {
		try {
			OntologyModel model = OntologyModelLoader.getInstance()
					.loadModelFromStream(
							new FileInputStream("data/PolicyEvaluation.owl"));

			PolicyOntologyModel policyModel = new PolicyOntologyModel(model);

			// Printed once the ontology has loaded, before any policy file is read.
			System.out.println("Loaded");

			PoliciesHandler policiesHandler = new PoliciesHandler();
			policiesHandler.loadPolicies("data/LaboratoryPolicies.xml");

			System.out.println(policiesHandler.getPoliciesConverter().convertPolicy("SecurityPolicyI"));
			System.out.println(policiesHandler.getPoliciesConverter().convertPolicy("TemperaturePolicyI"));
			System.out.println(policiesHandler.getPoliciesConverter().convertPolicy("PowerConsumptionPolicyI"));

			IPolicyEvaluator evaluator = new SWRLPelletPolicyEvaluator();
			evaluator.setPoliciesSource(policiesHandler.getPoliciesSource());
			evaluator.setPolicyEvaluationResultStore(policyModel);
			evaluator.bindToOntology(model);

			// Each result becomes text through string concatenation, and the three policies are
			// evaluated in the same order in which their code was printed above.
			System.out.println("Evaluate SecurityPolicyI: " + evaluator.evaluatePolicy("SecurityPolicyI"));
			System.out.println("Evaluate TemperaturePolicyI: " + evaluator.evaluatePolicy("TemperaturePolicyI"));
			System.out.println("Evaluate PowerConsumptionPolicyI: " + evaluator.evaluatePolicy("PowerConsumptionPolicyI"));

		} catch (RuntimeErrorException e) { e.printStackTrace();
		} catch (Exception e) { e.printStackTrace();
		}
	}
}
