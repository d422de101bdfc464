/*
 * Writes each property of the given individual and its value as text into one Swing window that is
 * reused for every call; a null argument does nothing.
 */
package edu.stanford.smi.protegex.owl.ui;

import edu.stanford.smi.protegex.owl.model.OWLIndividual;
import edu.stanford.smi.protegex.owl.model.RDFProperty;
import edu.stanford.smi.protegex.owl.model.RDFResource;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Stand-in for Protege-OWL 3.x (served by no registry): shows a resource's property values in a
 * plain window, one window reused for every resource shown.
 */
public class ProtegeUI {
    private static JFrame frame;
    private static JTextArea text;

    public static void show(RDFResource resource) {
        if (resource == null)
            return;
        if (frame == null) {
            frame = new JFrame();
            text = new JTextArea();
            text.setEditable(false);
            frame.add(new JScrollPane(text));
            frame.setSize(400, 300);
        }
        OWLIndividual individual = (OWLIndividual) resource;
        StringBuilder values = new StringBuilder();
        for (RDFProperty property : individual.getRDFProperties()) {
            values.append(property.getLocalName()).append(" = ").append(individual.getPropertyValue(property)).append('\n');
        }
        frame.setTitle(resource.getLocalName());
        text.setText(values.toString());
        frame.setVisible(true);
    }
}
