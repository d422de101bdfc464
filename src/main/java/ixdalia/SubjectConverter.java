package ixdalia;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import braridor.ConditionData;
import braridor.PoliciesSource;
import braridor.PolicyData;
import braridor.SubjectData;

/**
 * An object of this class carries out the conversion of a subject of a dynamic
 * policy (a single policy, to be more precise) into a SWRL rule.
 * 
 */
public class SubjectConverter implements ICustomConverter
{
	// reference, evaluation condition and relation converter objects:
	private ReferenceConverter referenceConverter;
	private EvaluationConditionConverter evaluationConditionConverter;
	private RelationConverter relationConverter;

	/**
	 * Constructor: instantiates the converter objects.
	 */
	public SubjectConverter()
	{
		this.referenceConverter = new ReferenceConverter();
		this.evaluationConditionConverter = new EvaluationConditionConverter();
		this.relationConverter = new RelationConverter(); 
	}
	
	/**
	 * Carries out the conversion of a subject of a dynamic policy into a SWRL rule.
	 * @param conversionContext Contains dynamic policy conversion data
	 * @param configElement A configuration element of the policy which is being converted
	 * @param policiesSource A group of policies
	 * @return a string representing the SWRL rule derived from the given subject of a policy
	 */
	@Override
	public String convertObject(ConversionContext conversionContext, Object configElement,
			PoliciesSource policiesSource)
	{
		// Throws ClassCastException unless the configuration element is a SubjectData.
		return this.convertSubjectData(conversionContext, (SubjectData) configElement, policiesSource);
	}

	/**
	 * Converts a subject of a policy into a SWRL rule.
	 * @param conversionContext The converter object which extracts data from the user configuration
	 * and drives the conversion with dedicated converters
	 * @param subjectData THe policy's subject
	 * @param policiesSource Source of the dynamic policy
	 * @return a string representing the SWRL rule derived from the given subject of a policy
	 */
	public String convertSubjectData(ConversionContext conversionContext, 
			SubjectData subjectData, PoliciesSource policiesSource) 
	{
		// create reference data:
		List<String> subjectRefCode = this.convertSubjectReference(subjectData.getReference(),
				conversionContext, policiesSource);
		// Element 0 holds the reference code of the evaluation conditions and element 1 holds the
		// condition clauses. The subject reference is converted first. Each step clears the shared
		// pending list, so names left by one step never flow into the next.
		List<String>[] references = this.convertEvaluationConditions(
				subjectData, conversionContext, policiesSource);
		// get the policy which is being converted:
		PolicyData convertedPolicy = policiesSource.getPolicyDataCollection().getElementByName(
				conversionContext.getCurrentConvertedPolicyName());
		// are there relations in the policy?
		if(convertedPolicy.getRelations() != null) {
			// there are, construct the relation SWRL code
			String relationsCode = this.relationConverter.convertRelations(conversionContext, 
					convertedPolicy.getRelations().getElementsList(), policiesSource);
			// add the relation's references:
			List<String> relationsRefCode = this.getReferencesCode(conversionContext, policiesSource);
			// return the resulting swrl code
			return this.constructSWRLCode(subjectRefCode, references[0], relationsRefCode, references[1],
					relationsCode);
		} else {
			// Without relations, the rule body holds only the subject references, the condition
			// references and the conditions.
			System.out.println("SubjectConverter: no relations present in "
					+ conversionContext.getCurrentConvertedPolicyName());
			// policy has no relation elements
			return this.constructSWRLCode(subjectRefCode, references[0], references[1]);
		}
	}

	/**
	 * Converts the reference specified in the subject of a policy.
	 * @param referenceName The name of the policy context's reference specified in the policy's subject
	 * @param conversionContext Covnersion data extracted from user configuration
	 * @param policiesSource Source policy
	 * @return A list of elements of SWRL references specified in the subject of a policy.
	 */
	private List<String> convertSubjectReference(String referenceName, 
			ConversionContext conversionContext, PoliciesSource policiesSource)
	{
		// add reference name to pending list to be converted later on:
		LinkedList<String> pendingReferenceNames = conversionContext.getPendingReferenceNames();
		// clear any previous entries:
		pendingReferenceNames.clear();
		// add the reference name to the pending list:
		pendingReferenceNames.addLast(referenceName);
		// then process the pending references list:
		return this.getReferencesCode(conversionContext, policiesSource);
	}

	/**
	 * Converts evaluation conditions specified in the subject of a policy.
	 * @param subjectData The subject of a policy
	 * @param conversionContext Conversion data extracted from the user configuration
	 * @param policiesSource Source policy
	 * @return an array containing first the list of references used by the evaluation conditions,
	 * then the list of the corresponding evaluation conditions clauses.
	 */
	private List<String>[] convertEvaluationConditions(SubjectData subjectData, 
			ConversionContext conversionContext, PoliciesSource policiesSource)
	{
		// The pending list is shared through the conversion context. Clearing it first makes the
		// reference code below cover only names left pending while the conditions are converted.
		LinkedList<String> pendingRefNames = conversionContext.getPendingReferenceNames();
		// clear any previous entries:
		pendingRefNames.clear();
		// SWRL code for the conditions specified in the subject:
		List<String> conditionsCode = new ArrayList<String>();
		// The subject's evaluation condition collection must be non-null. An empty collection
		// yields two empty lists, since nothing is added to the pending list.
		for(ConditionData condData: subjectData.getEvaluationConditions().getElementsList())
		{
			// Clauses keep the order of the conditions.
			conditionsCode.add(this.evaluationConditionConverter.convertElement(conversionContext,
					condData, policiesSource));
		}
		// process pending reference names (those specified in evaluation conditions)
		List<String> referencesCode = this.getReferencesCode(conversionContext, policiesSource);
		// Raw array because Java cannot create a generic array; it is returned as List<String>[]
		// unchecked.
		List<String>[] arr = new List[2];
		arr[0] = referencesCode;
		arr[1] = conditionsCode;
		return arr;
	}

	/**
	 * Processes the list of reference contained in the conversion context one at a time
	 * and returns the resulting SWRL code.
	 */
	private List<String> getReferencesCode(ConversionContext conversionContext, PoliciesSource policiesSource)
	{
		List<String> referencesCode = new ArrayList<String>();
		LinkedList<String> pendingReferenceNames = conversionContext.getPendingReferenceNames();
		String refCode;
		// The emptiness test is repeated on the same list each pass, so names appended while a
		// reference is converted are drained too. The list is always empty on return.
		while(!pendingReferenceNames.isEmpty()) {
			String rName = pendingReferenceNames.removeFirst();
			// Names already in the context's converted set are skipped and produce no code.
			if(! conversionContext.getConvertedReferenceNames().contains(rName)) {
				refCode = this.referenceConverter.convertReferenceData(conversionContext, 
						rName, policiesSource);
				// Inserting at index 0 reverses the order: pending [a, b] yields [code of b, code
				// of a].
				referencesCode.add(0, refCode);
			}
		}
		return referencesCode;
	}
	
	/**
	 * Constructs the SWRL code for the SWRL rule that realises the firing logic
	 * of the policy.
	 * @param subjRef
	 * @param condRef
	 * @param cond
	 * @return the SWRL code for the SWRL rule that realises the firing logic
	 * of the policy.
	 */
	private String constructSWRLCode(List<String> subjRef, List<String> condRef, List<String> cond) {
		// Atoms are joined with " ^ " in the order subject references, condition references,
		// conditions. Example: subjRef [A(?x)], condRef [], cond [c1, c2] gives "A(?x) ^ c1 ^ c2".
		StringBuilder swrlCode = new StringBuilder();
		// add the subjRef atoms
		for(int i = 0; i < subjRef.size() - 1; i++) {
			swrlCode.append(subjRef.get(i) + " ^ ");
		}
		// subjRef must hold at least one entry; an empty list throws IndexOutOfBoundsException
		// here. The other lists may be empty.
		swrlCode.append(subjRef.get(subjRef.size() - 1));
		// add the condRef atoms if any
		if(! condRef.isEmpty()) {
			// The separator is written only when the list has entries, so an empty list leaves no
			// dangling " ^ ".
			swrlCode.append(" ^ ");
			for(int i = 0; i < condRef.size() - 1; i++) {
				swrlCode.append(condRef.get(i) + " ^ ");
			}
			swrlCode.append(condRef.get(condRef.size() - 1));
		}
		// add the cond atoms if any
		if(! cond.isEmpty()) {
			swrlCode.append(" ^ ");
			for(int i = 0; i < cond.size() - 1; i++) {
				swrlCode.append(cond.get(i) + " ^ ");
			}
			swrlCode.append(cond.get(cond.size() - 1));
		}
		return swrlCode.toString();
	}
	
	/**
	 * Constructs the SWRL code for the SWRL rule that realises the firing logic
	 * of the policy.
	 * @param subjRef
	 * @param condRef
	 * @param relationsRef
	 * @param cond
	 * @param relations
	 * @return the SWRL code for the SWRL rule that realises the firing logic
	 * of the policy.
	 */
	public String constructSWRLCode(List<String> subjRef, List<String> condRef, 
			List<String> relationsRef, List<String> cond, String relations) {
		// Same joining as the three-argument form, with relation references after the condition
		// references and the relations text last. Example: subjRef [A(?x)], condRef [],
		// relationsRef [B(?y)], cond [c1], relations "r(?x, ?y)" gives "A(?x) ^ B(?y) ^ c1 ^ r(?x,
		// ?y)".
		StringBuilder swrlCode = new StringBuilder();
		// add the subjRef atoms
		for(int i = 0; i < subjRef.size() - 1; i++) {
			swrlCode.append(subjRef.get(i) + " ^ ");
		}
		// An empty subjRef throws IndexOutOfBoundsException here.
		swrlCode.append(subjRef.get(subjRef.size() - 1));
		// add the condRef atoms if any
		if(! condRef.isEmpty()) {
			swrlCode.append(" ^ ");
			for(int i = 0; i < condRef.size() - 1; i++) {
				swrlCode.append(condRef.get(i) + " ^ ");
			}
			swrlCode.append(condRef.get(condRef.size() - 1));
		}
		// add the relationRef atoms if any:
		if(! relationsRef.isEmpty()) {
			swrlCode.append(" ^ ");
			for(int i = 0; i < relationsRef.size() - 1; i++) {
				swrlCode.append(relationsRef.get(i) + " ^ ");
			}
			swrlCode.append(relationsRef.get(relationsRef.size() - 1));
		}
		// add the cond atoms if any
		if(! cond.isEmpty()) {
			swrlCode.append(" ^ ");
			for(int i = 0; i < cond.size() - 1; i++) {
				swrlCode.append(cond.get(i) + " ^ ");
			}
			swrlCode.append(cond.get(cond.size() - 1));
		}
		// add the relations if any:
		if(relations != null && ! relations.isEmpty()) {
			// A null or empty relations string adds nothing.
			swrlCode.append(" ^ ");
			swrlCode.append(relations);
		}
		return swrlCode.toString();
	}
}
