/*
 * Tests OntologyModel on the PolicyEvaluation ontology. Setting a datatype value from text parses
 * it by the property's range, only real changes notify observers, and unknown names fail with an
 * "Inexistent" message. Copies and synchronising observers keep other models in step. Each test
 * loads a fresh model and records every event its observers receive.
 */
package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;

import com.hp.hpl.jena.rdf.model.ResourceFactory;
import com.hp.hpl.jena.vocabulary.OWL;
import com.hp.hpl.jena.vocabulary.RDF;

import core.ontologyevents.OntologyEvent;
import core.ontologyevents.PropertyValueChangedEvent;

public class OntologyModelTest {

	/**
	 * Event names carry this namespace in full, so expected names are built from it.
	 */
	private static final String NS = "http://www.owl-ontologies.com/PolicyEvaluation.owl#";

	private OntologyModel model;
	private final List<OntologyEvent> events = new ArrayList<OntologyEvent>();

	@Before
	public void load() throws Exception {
		model = OntologyModelLoader.getInstance().loadModelFromURL(new File("data/PolicyEvaluation.owl").toURI().toString());
		model.addOntologyObserver(events::add);
	}

	@Test
	public void typedValuesAreParsedByRangeAndOnlyChangesAreSent() throws Exception {
		// These three writes set the values the model already holds, so they raise no event; the
		// next three differ and raise one event each.
		model.setDatatypeProperty("TemperatureSensorI", "TemperatureValueP", "25.0");
		model.setDatatypeProperty("PresenceSensorI", "PersonCountP", "2");
		model.setDatatypeProperty("LaboratoryI", "AlarmEnabledP", "true");
		assertTrue(events.isEmpty());

		model.setDatatypeProperty("TemperatureSensorI", "TemperatureValueP", "26.5");
		model.setDatatypeProperty("PresenceSensorI", "PersonCountP", "3");
		model.setDatatypeProperty("LaboratoryI", "AlarmEnabledP", "false");
		assertEquals(3, events.size());
		PropertyValueChangedEvent first = (PropertyValueChangedEvent) events.get(0);
		assertEquals(NS + "TemperatureSensorI", first.getIndividualName());
		assertEquals(NS + "TemperatureValueP", first.getPropertyName());
		// The event carries the text as given, while the typed getters return the parsed Float,
		// Integer and Boolean.
		assertEquals("26.5", first.getPropertyValue());
		assertEquals(Float.valueOf(26.5f), model.getFloatDatatypeProperty("TemperatureSensorI", "TemperatureValueP"));
		assertEquals(Integer.valueOf(3), model.getIntDatatypeProperty("PresenceSensorI", "PersonCountP"));
		assertEquals(Boolean.FALSE, model.getBooleanDatatypeProperty("LaboratoryI", "AlarmEnabledP"));
		// the Protege model, which is what gets saved and sent, holds the new value too
		OntologyModel copy = new OntologyModel(model, null);
		assertEquals(Float.valueOf(26.5f), copy.getFloatDatatypeProperty("TemperatureSensorI", "TemperatureValueP"));
	}

	@Test
	public void unknownIndividualOrPropertyThrows() throws Exception {
		// Each name pair has one unknown part, and setting it must throw without sending any
		// event.
		for (String[] names : new String[][] {{"NoSuchI", "TemperatureValueP"}, {"TemperatureSensorI", "NoSuchP"}}) {
			try {
				model.setDatatypeProperty(names[0], names[1], "1.0");
				fail(names[0] + "." + names[1]);
			} catch (Exception e) {
				assertTrue(e.getMessage().startsWith("Inexistent"));
			}
		}
		// The typed getters throw for an unknown property. If a getter returned instead, fail
		// would throw an AssertionError, which the Exception catch does not take, so the test
		// would fail.
		for (Callable<Object> getter : List.<Callable<Object>>of(() -> model.getFloatDatatypeProperty("TemperatureSensorI", "NoSuchP"),
				() -> model.getBooleanDatatypeProperty("LaboratoryI", "NoSuchP"), () -> model.getStringDatatypeProperty("LaboratoryI", "NoSuchP"))) {
			try {
				fail("read " + getter.call());
			} catch (Exception e) {
				assertTrue(e.getMessage().startsWith("Inexistent"));
			}
		}
		// The plain getter returns null for the same unknown property instead of throwing.
		assertNull(model.getDatatypeProperty("TemperatureSensorI", "NoSuchP"));
		assertTrue(events.isEmpty());
	}

	@Test
	public void aPropertyDeclaredWithoutRangeTakesTheValueAsText() throws Exception {
		// Declares NoteP as a datatype property directly in the Jena graph, with no range, so the
		// value is kept as a string. This first write is a change and raises one event.
		model.asProtegeOwlModel().getJenaModel().add(ResourceFactory.createResource(NS + "NoteP"), RDF.type, OWL.DatatypeProperty);
		model.setDatatypeProperty("LaboratoryI", "NoteP", "open");
		assertEquals("open", model.getStringDatatypeProperty("LaboratoryI", "NoteP"));
		assertEquals(1, events.size());
	}

	@Test(expected = RuntimeException.class)
	public void cloningAModelThatCannotBeSavedFails() {
		// a clone keeps only a Jena model, so it has no Protege model to save
		new OntologyModel(new OntologyModel(model, null), null);
	}

	@Test
	public void synchObserverKeepsASecondModelInStep() throws Exception {
		OntologyModel other = OntologyModelLoader.getInstance().loadModelFromFile("data/PolicyEvaluation.owl");
		// contextOntology serves as the model whose update fails; its observer is registered
		// first, ahead of the two that must still run.
		OntologyModel unrelated = OntologyModelLoader.getInstance().loadModelFromFile("data/contextOntology.owl");
		List<OntologyEvent> later = new ArrayList<OntologyEvent>();
		OntologyModel source = OntologyModelLoader.getInstance().loadModelFromFile("data/PolicyEvaluation.owl");
		// a failed update of one model is logged and the other observers still hear of the change
		source.addOntologyObserver(new OntologySynchObserver(new DefaultOntologyUpdater(unrelated)));
		source.addOntologyObserver(new OntologySynchObserver(new DefaultOntologyUpdater(other)));
		source.addOntologyObserver(later::add);

		source.setDatatypeProperty("PowerSensorI", "PowerConsumptionP", "750.0");
		// Writing 750.0 to the source model puts the parsed value into the other model as well.
		assertEquals(Float.valueOf(750f), other.getFloatDatatypeProperty("PowerSensorI", "PowerConsumptionP"));
		assertEquals(1, later.size());
	}
}
