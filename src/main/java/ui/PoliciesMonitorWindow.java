package ui;

import core.OntologyModel;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import braridor.PoliciesSource;

/**
 * Window showing the evaluation result of each policy, following the changes of the ontology model.
 */
public class PoliciesMonitorWindow extends JFrame
{
	public PoliciesMonitorWindow(OntologyModel model, PoliciesSource policiesSource)
	{
		super("Policies monitor");
		add(new JScrollPane(new JTable(new PoliciesTableModel(model, policiesSource))));
		setSize(400, 200);
	}
}
