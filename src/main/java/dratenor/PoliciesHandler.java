package dratenor;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;

import java.io.FileInputStream;
import java.io.IOException;

import braridor.DomainRestrictionData;
import braridor.ElementReferenceConditionData;
import braridor.PoliciesSource;
import braridor.PolicyData;
import braridor.PropertyReferenceConditionData;
import braridor.PropertyReferenceRestrictionData;
import braridor.PropertyValueConditionData;
import braridor.PropertyValueRestrictionData;
import braridor.RelationData;
import braridor.TypeRestrictionData;

import ixdalia.MainPoliciesConverter;

/**
 * Main class which initializes all necessary components and provides access
 * to all the module features. This is basically a central management class
 * of the module.
 */
public class PoliciesHandler {

	/**
	 * Xstream object used to load policies from an xml file.
	 */
	private XStream xstream;

	/**
	 * Policy data container.
	 */
	private PoliciesSource policiesSource;

	/**
	 * Main policies converter.
	 */
	private MainPoliciesConverter policiesConverter;

	/**
	 * Empty constructor; initializes the xstream object
	 */
	public PoliciesHandler() {
		initializeXStream();
	}

	/**
	 * Initializes the xstream object; the xstream object is configured to work with
	 * policy xml files.
	 */
	private void initializeXStream() {
		xstream = new XStream(new DomDriver());
		// With autodetection on, XStream reads annotations on classes as it meets them.
		xstream.autodetectAnnotations(true);

		Class[] classes = new Class[] {
				PoliciesSource.class,
				PolicyData.class,
				TypeRestrictionData.class,
				DomainRestrictionData.class,
				PropertyValueRestrictionData.class,
				PropertyReferenceRestrictionData.class,
				PropertyValueConditionData.class,
				PropertyReferenceConditionData.class,
				ElementReferenceConditionData.class,
				RelationData.class
		};
		// Processing the annotations up front lets aliases, such as the one on the root element,
		// resolve during fromXML.
		xstream.processAnnotations(classes);

		// The default security setup restricts which types may be deserialized; the policy classes
		// and every type in their package tree are then allowed.
		XStream.setupDefaultSecurity(xstream);
		xstream.allowTypes(classes);
		xstream.allowTypesByWildcard(new String[] {
				PoliciesSource.class.getPackage().getName() + ".**"
		});
	}

	/**
	 * Loads policies from an xml file.
	 * @param fileName policy xml file
	 * @throws IOException if cannot read the file
	 */
	public void loadPolicies(String fileName) throws IOException {
		FileInputStream inputStream = new FileInputStream(fileName);
		// The root element must map to PoliciesSource, or this cast fails.
		policiesSource = (PoliciesSource)xstream.fromXML(inputStream);
		inputStream.close();

		// Preparation runs on the loaded source before the converter is built from it.
		policiesSource.prepareForConversion(null);

		// Each call replaces both the source and the converter.
		policiesConverter = new MainPoliciesConverter(policiesSource);
	}

	/**
	 * Returns the main policy data container.
	 * @return main policy data container
	 */
	public PoliciesSource getPoliciesSource() {
		// Null until loadPolicies has completed.
		return policiesSource;
	}

	/**
	 * Returns the main policies converter.
	 * @return main policies converter
	 */
	public MainPoliciesConverter getPoliciesConverter() {
		return policiesConverter;
	}
}
