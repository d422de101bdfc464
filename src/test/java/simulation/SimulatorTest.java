/*
 * Drives Simulator and SimulationManager over the ontology in data/PolicyEvaluation.owl. A
 * simulation is a list of TimeData steps, each with a time value and some datatype property
 * writes; the helpers build one from strings and attach an observer that logs the started,
 * elapsed, time-reached and ended events. The run happens on the simulator's own thread (start,
 * then join), so the log is a synchronized list and the pause and stop tests sleep to let that
 * thread reach a given state. The manager tests cover restarting, saving to XML and loading back.
 */
package simulation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import core.OntologyModel;
import core.OntologyModelLoader;

public class SimulatorTest {

	private OntologyModel model;
	/**
	 * The simulator thread writes this list and the test thread reads it, hence the synchronized
	 * wrapper. JUnit creates a new test object for each test method, so each test starts with an
	 * empty log.
	 */
	private final List<String> events = Collections.synchronizedList(new ArrayList<String>());

	@Before
	public void load() throws Exception {
		model = OntologyModelLoader.getInstance().loadModelFromFile("data/PolicyEvaluation.owl");
	}

	/**
	 * Values come in triples of individual, property and value. For example, time(1, "A", "P",
	 * "7") gives one step at time 1 that writes "7" to A.P. A count that is not a multiple of
	 * three throws ArrayIndexOutOfBoundsException on the last partial triple.
	 */
	private static TimeData time(int value, String... individualPropertyValue) {
		List<DatatypePropertyData> properties = new ArrayList<DatatypePropertyData>();
		for (int i = 0; i < individualPropertyValue.length; i += 3) {
			DatatypePropertyData property = new DatatypePropertyData();
			property.setIndividual(individualPropertyValue[i]);
			property.setProperty(individualPropertyValue[i + 1]);
			property.setValue(individualPropertyValue[i + 2]);
			properties.add(property);
		}
		return new TimeData(value, new XmlElementCollection<DatatypePropertyData>(properties));
	}

	private Simulator simulator(TimeData... times) {
		SimulationData data = new SimulationData();
		data.setSimulationTimeCollection(new XmlElementCollection<TimeData>(new ArrayList<TimeData>(Arrays.asList(times))));
		Simulator simulator = new Simulator(data, model);
		simulator.addTimeObserver(new ISimulationObserver() {
			public void notifyTimeElapsed(Simulator s, int total) { events.add("elapsed " + total); }
			public void notifySimulationStarted(Simulator s) { events.add("started"); }
			public void notifySimulationEnded(Simulator s) { events.add("ended"); }
			// Logs the temperature when a step is reached. The first test expects "time 0: 25.0"
			// although step 0 writes 35.0, so this event fires before the step's writes are
			// applied. Any exception is logged as text instead of escaping on the simulator
			// thread.
			public void notifySimulationTimeReached(Simulator s) {
				try {
					events.add("time " + s.getCurrentSimulationTime() + ": "
							+ model.getFloatDatatypeProperty("TemperatureSensorI", "TemperatureValueP"));
				} catch (Exception e) {
					events.add(e.toString());
				}
			}
		});
		return simulator;
	}

	@Test
	public void stepsAreAppliedInOrderWithTheirNotificationsAndTheRunStopsAfterTheLast() throws Exception {
		// Expected order: started, then time 0 with no elapsed event before it, then elapsed 1 for
		// the single unit between the steps, then time 1 reading the 35.0 written by step 0, then
		// ended. Step 1's writes (12.5 and 7) are seen only in the model after the run.
		Simulator simulator = simulator(time(0, "TemperatureSensorI", "TemperatureValueP", "35.0"),
				time(1, "TemperatureSensorI", "TemperatureValueP", "12.5", "PresenceSensorI", "PersonCountP", "7"));
		simulator.start();
		// A join with a timeout returns even if the thread hangs, so a stuck run fails the
		// assertions instead of blocking the test.
		simulator.join(5000);
		assertEquals(Arrays.asList("started", "time 0: 25.0", "elapsed 1", "time 1: 35.0", "ended"), events);
		assertEquals(Float.valueOf(12.5f), model.getFloatDatatypeProperty("TemperatureSensorI", "TemperatureValueP"));
		assertEquals(Integer.valueOf(7), model.getIntDatatypeProperty("PresenceSensorI", "PersonCountP"));
		assertTrue(simulator.isStopped());
	}

	@Test
	public void pauseHoldsTheRunUntilResume() throws Exception {
		// There is one step, at time 1. The first sleep lets the run start, and during the long
		// pause no elapsed event may appear, so the simulation clock does not advance while
		// paused. After resume, the run logs elapsed 1 and time 1 still reading the original 25.0,
		// because the step's write comes after the read.
		Simulator simulator = simulator(time(1, "TemperatureSensorI", "TemperatureValueP", "40.0"));
		simulator.start();
		Thread.sleep(300);
		simulator.pauseSimulation();
		Thread.sleep(1500);
		assertEquals(Arrays.asList("started"), events);
		simulator.resumeSimulation();
		simulator.join(5000);
		assertFalse(simulator.isAlive());
		assertEquals(Arrays.asList("started", "elapsed 1", "time 1: 25.0", "ended"), events);
	}

	@Test
	public void stopWhilePausedEndsTheRun() throws Exception {
		// The step at time 5 keeps the run waiting, so stopping while paused must end the run, and
		// ended must still be the last event.
		Simulator simulator = simulator(time(5, "TemperatureSensorI", "TemperatureValueP", "40.0"));
		simulator.start();
		Thread.sleep(300);
		simulator.pauseSimulation();
		Thread.sleep(300);
		simulator.stopSimulation();
		simulator.join(3000);
		assertFalse(simulator.isAlive());
		assertEquals("ended", events.get(events.size() - 1));
	}

	@Test
	public void stopRightAfterStartEndsTheRun() throws Exception {
		// stop is called with no sleep, possibly before the thread has entered its loop, and the
		// run must still end within three seconds.
		Simulator simulator = simulator(time(5, "TemperatureSensorI", "TemperatureValueP", "40.0"));
		simulator.start();
		simulator.stopSimulation();
		simulator.join(3000);
		assertFalse(simulator.isAlive());
	}

	@Test
	public void startingAgainStopsTheEarlierSimulator() throws Exception {
		// Starting the manager a second time replaces its simulator, and the first simulator must
		// end within three seconds. stopSimulator then ends the second one so no run outlives the
		// test.
		SimulationManager manager = new SimulationManager();
		manager.loadSimulationData("data/Simulation.xml");
		manager.startSimulator(model);
		Simulator first = manager.getSimulator();
		manager.startSimulator(model);
		first.join(3000);
		assertFalse(first.isAlive());
		manager.stopSimulator();
	}

	/**
	 * The folder does not exist, so the write fails, and the manager reports this as an unchecked
	 * UncheckedIOException.
	 */
	@Test(expected = UncheckedIOException.class)
	public void storingWhereNoFileCanBeWrittenFails() throws Exception {
		SimulationManager manager = new SimulationManager();
		manager.loadSimulationData("data/Simulation.xml");
		manager.storeConfigurationData("no-such-folder/simulation.xml", manager.getSimulationData());
	}

	@Test
	public void managerStoresASimulationAndLoadsItBackEqual() throws Exception {
		SimulationManager manager = new SimulationManager();
		// With no simulation data loaded, startSimulator returns false.
		assertFalse(manager.startSimulator(model));

		manager.loadSimulationData("data/Simulation.xml");
		// This is a round trip through a temporary file. Each step's time value and each
		// property's individual, property and value must come back in the same order, and
		// data/Simulation.xml is expected to hold three steps.
		File file = File.createTempFile("simulation", ".xml");
		file.deleteOnExit();
		manager.storeConfigurationData(file.getPath(), manager.getSimulationData());
		SimulationData loaded = manager.loadConfigurationData(file.getPath());

		List<TimeData> expected = manager.getSimulationData().getSimulationTimeCollection().getElementsList();
		List<TimeData> actual = loaded.getSimulationTimeCollection().getElementsList();
		assertEquals(3, actual.size());
		for (int i = 0; i < expected.size(); i++) {
			assertEquals(expected.get(i).getValue(), actual.get(i).getValue());
			List<DatatypePropertyData> expectedProperties = expected.get(i).getDatatypeProperties().getElementsList();
			List<DatatypePropertyData> actualProperties = actual.get(i).getDatatypeProperties().getElementsList();
			assertEquals(expectedProperties.size(), actualProperties.size());
			for (int j = 0; j < expectedProperties.size(); j++) {
				assertEquals(expectedProperties.get(j).getIndividual(), actualProperties.get(j).getIndividual());
				assertEquals(expectedProperties.get(j).getProperty(), actualProperties.get(j).getProperty());
				assertEquals(expectedProperties.get(j).getValue(), actualProperties.get(j).getValue());
			}
		}
	}
}
