package ui;

import com.hp.hpl.jena.ontology.OntClass;

import core.IOntologyObserver;
import core.OntologyModel;
import core.PolicyOntologyModel;
import core.Utility;
import core.ontologyevents.OntologyEvent;
import core.ontologyevents.PropertyValueChangedEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.table.AbstractTableModel;

import braridor.PoliciesSource;
import braridor.PolicyData;

/**
 * A model for displaying in a JTable the status (evaluation result) of the dynamic policies
 * converted to SWRL rules during the simulation process
 * 
 */
class PoliciesTableModel extends AbstractTableModel implements IOntologyObserver
{
	/**
	 * The names of the columns in the table
	 */
	private String[] columnNames;

	/**
	 * A list of the managed dynamic policies
	 */
	private List<PolicyData> policies;

	/**
	 * Represents the current evaluation result of each managed dynamic policy
	 */
	private Map<String, Boolean> policyEvaluations;
	
	/**
	 * The OWL-based ontology model that holds contextual and policy data
	 */
	private OntologyModel ontologyModel;

	
	/**
	 * Constructor of the class
	 * @param model The OWL-based ontology model that holds contextual and policy data extracted
	 * from the files that define rules and policies
	 * @param policiesSource Extracted policy data
	 */
	public PoliciesTableModel(OntologyModel model, PoliciesSource policiesSource)
	{
		// The column count comes from this array, so getValueAt serves exactly indices 0 and 1.
		this.columnNames = new String[2];
		this.columnNames[0] = "Policy";
		this.columnNames[1] = "Evaluation result";
		
		this.policyEvaluations = new HashMap<String, Boolean>();

		// Row order follows this list; rows are looked up by index into it.
		this.policies = policiesSource.getPolicyDataCollection().getElementsList();
		
		// fetch the current state/values of the policies from the ontology model:
		this.ontologyModel = model;
		// boolean values of policies are defined by the firing rules to which they are converted
		// during the process of conversion:
		this.fetchPolicyValues(model);
		
		// register this object as a model observer which will receive notifications
		// about ontology changes:
		model.addOntologyObserver(this);		
	}

	/**
	 * Fetches the boolean values corresponding to the policies that are managed by
	 * this table model.
	 * @param model The ontology model
	 */
	public void fetchPolicyValues(OntologyModel model)
	{
		PolicyOntologyModel policyModel = new PolicyOntologyModel(model);
		// get evaluation result of each policy through the policy model:
		for(PolicyData p: policies) {
			// A policy whose lookup throws is logged with the cause and skipped. It keeps any
			// earlier value, or has none and shows as false.
			try {
				this.policyEvaluations.put(p.getName(), 
						policyModel.getPolicyEvaluationResult(p.getName()));
			} catch (Exception e) {
				Utility.logMessage("Exception thrown while fetching policies values in table model: " + p.getName() + ": " + e);
			}
		}
	}

	/**
	   * Returns the name of the indicated column
	   * @param col Column number (indexing starts from 0)
	   */
	@Override
	public String getColumnName(int col)
	{
		return this.columnNames[col];
	}

	/**
	   * Returns the number of rows in the table
	   */
	public int getRowCount()
	{
		return this.policies.size();
	}

	/**
	   * Returns the number of columns in the table
	   */
	public int getColumnCount()
	{
		return this.columnNames.length;
	}

	/**
	   * Returns the indicated value from the table
	   * @param row Row number
	   * @param col Column number
	   */
	public Object getValueAt(int row, int col)
	{
		switch(col) {
		case 0:
			return this.policies.get(row).getName();
		case 1:
			Object value = this.policyEvaluations.get(this.policies.get(row).getName());
			// Policies with no stored result display as false.
			return value != null ? value : false;
		default:
			return "not defined";
		}
		
	}

	/**
	 * The user cannot edit the table
	 */
	@Override
	public boolean isCellEditable(int row, int col)
	{
		return false;
	}

	/**
	 * When a policy value changes in the ontology model, store the new
	 * evaluation result of the policy and update the table accordingly.
	 * @param event The ontology event
	 */
	@Override
	public void notifyOntologyChanged(OntologyEvent event)
	{
		// Other event types are ignored.
		if(event instanceof PropertyValueChangedEvent) {
			PropertyValueChangedEvent e = (PropertyValueChangedEvent) event;
			// check that this corresponds to a change in policy evaluation result:
			OntClass cls = ontologyModel.asJenaOwlModel().getIndividual(
					e.getIndividualName()).asIndividual().getOntClass();
			// Only individuals whose class local name equals "Policy", ignoring case, update the
			// table. The key is the trimmed individual name and must equal a PolicyData name to
			// show in a row. parseBoolean yields false for anything but "true", ignoring case.
			if(cls.getLocalName().equalsIgnoreCase("Policy")) {
				// policy value changed event:
				// need to update the table:
				PoliciesTableModel.this.policyEvaluations.put(
						Utility.trimOntologyName(e.getIndividualName()), 
						Boolean.parseBoolean(e.getPropertyValue().toString()));
				Utility.logMessage("Table updated: " + e);
				// Refreshes every row, since the row of the changed policy is not looked up.
				PoliciesTableModel.this.fireTableDataChanged();
			}
		}
	}

}
