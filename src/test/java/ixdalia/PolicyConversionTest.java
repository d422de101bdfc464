/*
 * Tests the conversion of policies to SWRL by writing a one-policy XML file, loading it through
 * PoliciesHandler and comparing the rule text produced. It covers the order in which other
 * references are added, relation atoms, an unknown policy name, and how empty parts are joined.
 */
package ixdalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

import braridor.ReferenceData;
import dratenor.PoliciesHandler;

public class PolicyConversionTest {

	/**
	 * Subject reference s, typed A. Every test policy declares it, because the subject points to
	 * s.
	 */
	private static final String SUBJECT_S = "<Reference name=\"s\"><Restrictions><TypeRestriction type=\"A\"/></Restrictions></Reference>";
	private static final String CONDITION_ON_S = "<PropertyValueCondition property=\"p\" operator=\"equal\" value=\"1\"/>";

	/** Loads one policy P, with subject reference s, through PoliciesHandler. */
	private static MainPoliciesConverter load(String references, String relations, String conditions) throws Exception {
		// Each call writes a new temporary file, which is deleted when the JVM exits.
		File file = File.createTempFile("policies", ".xml");
		file.deleteOnExit();
		// References go inside References, and relations sit beside them. The conditions and one
		// empty trigger go in the Subject for s.
		Files.writeString(file.toPath(), "<Policies><PolicyCollection><Policy name=\"P\">"
				+ "<References>" + references + "</References>" + relations
				+ "<Subject referenceName=\"s\"><EvaluationConditions>" + conditions + "</EvaluationConditions>"
				+ "<EvaluationTriggers><EvaluationTrigger/></EvaluationTriggers></Subject>"
				+ "</Policy></PolicyCollection></Policies>");
		PoliciesHandler handler = new PoliciesHandler();
		handler.loadPolicies(file.getPath());
		return handler.getPoliciesConverter();
	}

	@Test
	public void pendingReferencesAreConvertedOnceAndInReverseOrder() throws Exception {
		// s is the subject; the conditions refer to b and then to c, and c's restriction refers
		// back to s. The expected rule adds c's part before b's, each once, without repeating s.
		// The conditions' values are numbered 0 to 2, and c's restriction values 3 and 4.
		MainPoliciesConverter converter = load(SUBJECT_S
				+ "<Reference name=\"b\"><Restrictions><TypeRestriction type=\"B\"/></Restrictions></Reference>"
				+ "<Reference name=\"c\"><Restrictions><TypeRestriction type=\"C\"/>"
				+ "<PropertyReferenceRestriction property=\"q\" operator=\"greaterThan\"><ReferenceProperty referenceName=\"s\" property=\"q\"/>"
				+ "</PropertyReferenceRestriction></Restrictions></Reference>", "",
				"<ElementReferenceCondition referenceName=\"b\" property=\"p\" operator=\"equal\" value=\"1\"/>"
				+ "<PropertyReferenceCondition property=\"p\" operator=\"greaterThan\"><ReferenceProperty referenceName=\"c\" property=\"p\"/>"
				+ "</PropertyReferenceCondition>");
		assertEquals("context-element(?s) ^ A(?s) ^ "
				+ "context-element(?c) ^ C(?c) ^ q(?c, ?elemPropValue3) ^ q(?s, ?elemPropValue4) ^ swrlb:greaterThan(?elemPropValue3, ?elemPropValue4) ^ "
				+ "context-element(?b) ^ B(?b) ^ "
				+ "p(?b, ?elemPropValue0) ^ swrlb:equal(?elemPropValue0, 1) ^ "
				+ "p(?s, ?elemPropValue1) ^ p(?c, ?elemPropValue2) ^ swrlb:greaterThan(?elemPropValue1, ?elemPropValue2) "
				+ "-> EvaluatePolicyP(P, true)", converter.convertPolicy("P"));
	}

	@Test
	public void relationsAddTheirReferencesOnceAndComeLast() throws Exception {
		MainPoliciesConverter converter = load(SUBJECT_S
				+ "<Reference name=\"x\"><Restrictions><TypeRestriction type=\"X\"/></Restrictions></Reference>",
				"<Relations><Relation property=\"r\" domain=\"s\" range=\"x\"/><Relation property=\"r\" domain=\"x\" range=\"s\"/></Relations>",
				CONDITION_ON_S);
		// Two relations that both involve x add x's atoms only once. The relation atoms come after
		// the conditions, in file order.
		assertEquals("context-element(?s) ^ A(?s) ^ context-element(?x) ^ X(?x) ^ p(?s, ?elemPropValue0) ^ swrlb:equal(?elemPropValue0, 1) ^ "
				+ "r(?s, ?x) ^ r(?x, ?s) -> EvaluatePolicyP(P, true)", converter.convertAllPolicies().get(0));
	}

	@Test
	public void unknownPolicyNameConvertsToNull() throws Exception {
		assertNull(load(SUBJECT_S, "", CONDITION_ON_S).convertPolicy("Unknown"));
	}

	@Test
	public void emptyPartsAreLeftOutOfTheJoin() {
		SubjectConverter converter = new SubjectConverter();
		// Joins the non-empty lists and the final string with " ^ ", skipping any empty list or
		// empty string. For example, A(?x), an empty list, B(?y), c1 and "" give A(?x) ^ B(?y) ^
		// c1.
		assertEquals("A(?x) ^ B(?y) ^ c1", converter.constructSWRLCode(Arrays.asList("A(?x)"),
				Collections.<String>emptyList(), Arrays.asList("B(?y)"), Arrays.asList("c1"), ""));
		assertEquals("A(?x) ^ r(?x, ?y)", converter.constructSWRLCode(Arrays.asList("A(?x)"),
				Collections.<String>emptyList(), Collections.<String>emptyList(), Collections.<String>emptyList(), "r(?x, ?y)"));
		// A reference with no restrictions converts to its context-element atom alone.
		assertEquals("context-element(?e)", new ReferenceConverter().convertReferenceData(new ConversionContext("P"), new ReferenceData("e"), null));
	}
}
