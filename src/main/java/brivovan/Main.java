package brivovan;

import java.io.IOException;
import java.util.List;

import dratenor.PoliciesHandler;

/**
 * Main application class; polices are loaded from a xml file and
 * printed as swrl code.
 */
public class Main {

	/**
	 * Main method; loads policies from a xml file and prints
	 * swrl code.
	 * @param args ignored
	 * @throws IOException if cannot read a file passed as policy data source
	 */
	public static void main(String[] args) throws IOException {
		PoliciesHandler policiesHandler = new PoliciesHandler();
		// The converter exists only after loadPolicies, so getPoliciesConverter returns null
		// before this call.
		policiesHandler.loadPolicies("Policies.xml");

		List<String> swrlCode =
				policiesHandler.getPoliciesConverter().convertAllPolicies();
		// Each converted policy string is printed on its own line.
		for (String s : swrlCode) System.out.println(s);
	}
}
