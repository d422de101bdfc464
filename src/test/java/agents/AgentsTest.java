/*
 * Starts the ontology repository, policy evaluation and simulation agents inside a fresh
 * in-process JADE main container. It checks by polling that the agents share one ontology and
 * follow each other's changes. Each test gets its own container on a free local port, and the
 * container and all open windows are removed after the test. Progress is read from the shared log
 * text pane, the policies monitor table and the agents' models, because the agents work
 * asynchronously.
 */
package agents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.net.ServerSocket;
import java.util.concurrent.Callable;

import javax.swing.JTable;
import javax.swing.table.TableModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.hp.hpl.jena.rdf.model.Statement;

import agents.behaviours.RunSimulationBehaviour;
import core.OntologyModel;
import core.OntologyModelLoader;
import core.Utility;
import jade.core.Agent;
import jade.core.Profile;
import jade.core.ProfileImpl;
import jade.core.Runtime;
import jade.wrapper.AgentContainer;
import simulation.SimulationManager;
import ui.PoliciesMonitorWindow;
import ui.SimulationEditorWindow;
import ui.Windows;

/**
 * Runs the agents in an in-process JADE platform on 127.0.0.1.
 */
public class AgentsTest {

	private AgentContainer container;

	@Before
	public void startPlatform() throws Exception {
		// Without this, killing the container could end the JVM and take the test runner with it.
		Runtime.instance().setCloseVM(false);
		int port;
		// Port 0 lets the operating system pick a free port; the socket only serves to learn that
		// number.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		Profile profile = new ProfileImpl("127.0.0.1", port, null);
		profile.setParameter(Profile.LOCAL_HOST, "127.0.0.1");
		// No message transport protocol is started, so the agents talk only within this container.
		profile.setParameter("nomtp", "true");
		container = Runtime.instance().createMainContainer(profile);
	}

	@After
	public void stopPlatform() throws Exception {
		// Disposing all windows keeps frames from one test out of the window lookups of the next
		// test.
		container.kill();
		Windows.disposeAll();
	}

	private <T extends OntologyAwareAgent> T start(String name, T agent) throws Exception {
		container.acceptNewAgent(name, agent).start();
		return agent;
	}

	/**
	 * Polls up to 300 times, 50 ms apart, which is about 15 seconds, and stops as soon as the
	 * condition holds. The final assert checks the condition once more and shows the log as the
	 * message if it fails.
	 */
	private static void waitFor(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 300 && !condition.call(); i++) Thread.sleep(50);
		assertTrue(log(), condition.call());
	}

	/**
	 * Returns empty text while no log text pane exists yet.
	 */
	private static String log() {
		return Utility.getTextPane() == null ? "" : Utility.getTextPane().getText();
	}

	/**
	 * Returns the column 1 value of the first row whose column 0 equals the policy name, or null
	 * when no row matches.
	 */
	private static Object result(TableModel table, String policy) {
		for (int row = 0; row < table.getRowCount(); row++) {
			if (table.getValueAt(row, 0).equals(policy)) return table.getValueAt(row, 1);
		}
		return null;
	}

	/** The EvaluatePolicyP values a model holds for the policies, null where it holds none. */
	private static String results(OntologyModel model, String... policies) throws Exception {
		StringBuilder results = new StringBuilder();
		for (String policy : policies) {
			// A policy with no value appends null, so three policies may give, for example, "true
			// false null"; trim drops the trailing space.
			Statement value = model.getDatatypeProperty(policy, "EvaluatePolicyP");
			results.append(value == null ? null : value.getBoolean()).append(' ');
		}
		return results.toString().trim();
	}

	@Test
	public void agentsShareTheOntologyAndFollowEachOthersChanges() throws Exception {
		OntologyRepositoryAgent repository = start("repository", new OntologyRepositoryAgent());
		// The repository must finish installing its listeners before the evaluator starts, because
		// the evaluator gets its ontology from an agent; the last test shows that it stays without
		// one when no repository runs.
		waitFor(() -> log().contains("Installed listeners"));
		PolicyEvaluationAgent evaluator = start("evaluator", new PolicyEvaluationAgent());
		TableModel table = Windows.find(Windows.showing(PoliciesMonitorWindow.class), JTable.class).get(0).getModel();
		// These are the starting values: at 25.0 degrees the temperature policy is false and the
		// other two policies are true.
		assertTrue(log().contains("The value of the temperature is: 25.0"));
		assertEquals(true, result(table, "SecurityPolicyI"));
		assertEquals(false, result(table, "TemperaturePolicyI"));
		assertEquals(true, result(table, "PowerConsumptionPolicyI"));
		// The repository's own model must come to hold the same three EvaluatePolicyP results.
		waitFor(() -> "true false true".equals(results(repository.getOntologyModel(),
				"SecurityPolicyI", "TemperaturePolicyI", "PowerConsumptionPolicyI")));

		SimulationAgent simulator = start("simulator", new SimulationAgent());
		Windows.showing(SimulationEditorWindow.class);
		OntologyModel simulatorModel = simulator.getOntologyModel();
		// A change made in the simulator's model must reach both the repository's model and the
		// evaluator's model. The higher temperature then turns the temperature policy true in the
		// monitor table.
		simulatorModel.setDatatypeProperty("TemperatureSensorI", "TemperatureValueP", "35.0");

		waitFor(() -> Float.valueOf(35.0f).equals(repository.getOntologyModel().getFloatDatatypeProperty("TemperatureSensorI", "TemperatureValueP")));
		waitFor(() -> Float.valueOf(35.0f).equals(evaluator.getOntologyModel().getFloatDatatypeProperty("TemperatureSensorI", "TemperatureValueP")));
		waitFor(() -> Boolean.TRUE.equals(result(table, "TemperaturePolicyI")));
	}

	@Test
	public void simulationBehaviourEndsWhenItsSimulatorStops() throws Exception {
		SimulationManager manager = new SimulationManager();
		manager.loadSimulationData("data/Simulation.xml");
		// Runs the simulation behaviour inside a plain agent and checks that stopSimulation makes
		// done() true, which ends the behaviour.
		RunSimulationBehaviour run = new RunSimulationBehaviour(manager.createSimulator(
				OntologyModelLoader.getInstance().loadModelFromFile("data/PolicyEvaluation.owl")));
		Agent agent = new Agent();
		container.acceptNewAgent("runner", agent).start();
		agent.addBehaviour(run);
		// Waits until the simulator is running, so that stopping interrupts a live simulation.
		waitFor(() -> !manager.getSimulator().isStopped());
		run.stopSimulation();
		waitFor(run::done);
	}

	@Test
	public void withNoRepositoryTheRequestingAgentStaysWithoutAModel() throws Exception {
		// With no repository in the container, the evaluator's fetch fails with "No agent found".
		// It logs that the model was not loaded and keeps a null model.
		PolicyEvaluationAgent evaluator = start("evaluator", new PolicyEvaluationAgent());
		waitFor(() -> log().contains("Model was not loaded"));
		assertTrue(log().contains("Could not fetch the ontology: java.lang.Exception: No agent found"));
		assertNull(evaluator.getOntologyModel());
	}
}
