/*
 * Checks that the SWRL/Pellet policy evaluator, once bound to the ontology in
 * data/PolicyEvaluation.owl, evaluates the laboratory policies and records each verdict in a
 * PolicyOntologyModel that wraps the same ontology. Setup wires the evaluator in a fixed order:
 * policy source, then result store, then binding. Later tests change sensor values in the model,
 * evaluate again, and check both the returned boolean and the stored result.
 */
package policyevaluation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;

import core.OntologyModel;
import core.OntologyModelLoader;
import core.PolicyOntologyModel;
import dratenor.PoliciesHandler;

public class SWRLPelletPolicyEvaluatorTest {

	private OntologyModel model;
	private PolicyOntologyModel policyModel;
	private IPolicyEvaluator evaluator;

	/**
	 * Runs before each test, so every test starts from a freshly loaded ontology and a newly bound
	 * evaluator. The first test reads stored results without calling evaluatePolicy, so the result
	 * store has to be set before bindToOntology.
	 */
	@Before
	public void bindLaboratoryPolicies() throws Exception {
		model = OntologyModelLoader.getInstance().loadModelFromFile("data/PolicyEvaluation.owl");
		policyModel = new PolicyOntologyModel(model);
		PoliciesHandler policiesHandler = new PoliciesHandler();
		policiesHandler.loadPolicies("data/LaboratoryPolicies.xml");
		evaluator = new SWRLPelletPolicyEvaluator();
		evaluator.setPoliciesSource(policiesHandler.getPoliciesSource());
		evaluator.setPolicyEvaluationResultStore(policyModel);
		evaluator.bindToOntology(model);
	}

	@Test
	public void bindingEvaluatesAndStoresEveryPolicy() throws Exception {
		assertEquals(Boolean.TRUE, policyModel.getPolicyEvaluationResult("SecurityPolicyI"));
		assertEquals(Boolean.FALSE, policyModel.getPolicyEvaluationResult("TemperaturePolicyI"));
		assertEquals(Boolean.TRUE, policyModel.getPolicyEvaluationResult("PowerConsumptionPolicyI"));
	}

	@Test
	public void resultFollowsAChangedValueBothWays() throws Exception {
		// The temperature policy starts false, as the first test shows. A value of 35.0 makes it
		// true, 20.0 makes it false again and 31.5 makes it true. The verdict is therefore
		// computed from the current value on every call, and the stored result follows each
		// change.
		model.setDatatypeProperty("TemperatureSensorI", "TemperatureValueP", "35.0");
		assertTrue(evaluator.evaluatePolicy("TemperaturePolicyI"));
		assertEquals(Boolean.TRUE, policyModel.getPolicyEvaluationResult("TemperaturePolicyI"));

		model.setDatatypeProperty("TemperatureSensorI", "TemperatureValueP", "20.0");
		assertFalse(evaluator.evaluatePolicy("TemperaturePolicyI"));
		assertEquals(Boolean.FALSE, policyModel.getPolicyEvaluationResult("TemperaturePolicyI"));

		model.setDatatypeProperty("TemperatureSensorI", "TemperatureValueP", "31.5");
		assertTrue(evaluator.evaluatePolicy("TemperaturePolicyI"));
	}

	@Test
	public void policyModelListsThePolicyIndividualsByName() {
		assertEquals(Set.of("SecurityPolicyI", "TemperaturePolicyI", "PowerConsumptionPolicyI"), new HashSet<String>(policyModel.getAllPolicies()));
	}

	@Test
	public void boundToAnotherModelOnlyThatModelsChangesReachTheEvaluation() throws Exception {
		// This is a second, separate copy of the same ontology. After rebinding, the change to the
		// first model leaves the verdict false, and only the same change on the second model makes
		// it true.
		OntologyModel other = OntologyModelLoader.getInstance().loadModelFromFile("data/PolicyEvaluation.owl");
		evaluator.bindToOntology(other);
		model.setDatatypeProperty("TemperatureSensorI", "TemperatureValueP", "35.0");
		assertFalse(evaluator.evaluatePolicy("TemperaturePolicyI"));
		other.setDatatypeProperty("TemperatureSensorI", "TemperatureValueP", "35.0");
		assertTrue(evaluator.evaluatePolicy("TemperaturePolicyI"));
	}

	@Test
	public void unknownPolicyThrows() {
		// evaluatePolicy is expected to throw for a name that has no policy, and its message must
		// contain that name.
		try {
			evaluator.evaluatePolicy("NoSuchPolicyI");
			fail();
		} catch (Exception e) {
			assertTrue(e.getMessage().contains("NoSuchPolicyI"));
		}
	}
}
