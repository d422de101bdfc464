package ixdalia;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Per-policy state shared by all mappers while one policy is converted; the shown callers create a
 * fresh one for each policy.
 */
public class ConversionContext {

	private String currentConvertedPolicyName;
	private List<String> convertedReferenceNames;
	private LinkedList<String> pendingReferenceNames;
	private int sequenceNumber;
	
	public ConversionContext(String currentConvertedPolicyName) {
	
		this.currentConvertedPolicyName = currentConvertedPolicyName;
		convertedReferenceNames = new ArrayList<String>();
		pendingReferenceNames = new LinkedList<String>();
		sequenceNumber = 0;
	}
	
	// List of already converted reference names.
	// When a reference is converted, its name is added to this list.
	public List<String> getConvertedReferenceNames() {
		return convertedReferenceNames;
	}
	
	public String getCurrentConvertedPolicyName() {
		return currentConvertedPolicyName;
	}
	
	// List of names of references that are referred to by converted
	// elements and still have to be converted.
	public LinkedList<String> getPendingReferenceNames() {
		return pendingReferenceNames;
	}
	
	public int getNextSequenceNumber() {
		// Returns the value and then increments it, so the first call yields 0; mappers append it
		// to variable names so they stay distinct within one context.
		return sequenceNumber++;
	}
	
}
