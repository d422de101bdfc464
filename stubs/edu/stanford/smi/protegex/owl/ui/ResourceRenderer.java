package edu.stanford.smi.protegex.owl.ui;

import javax.swing.DefaultListCellRenderer;

/**
 * Stand-in for Protege-OWL 3.x (served by no registry): list cell renderer showing a resource by
 * its local name (the text of RDFResource.toString).
 */
public class ResourceRenderer extends DefaultListCellRenderer {
}
