/*
 * A Protege resource selection panel built from a one-element set holding the OWL class named by
 * GlobalVars.CONTEXT_ELEMENT. It exposes the inherited instance list and class tree so that other
 * components can listen to them.
 */
package ui.components;

import core.OntologyModel;

import edu.stanford.smi.protegex.owl.ui.dialogs.SelectResourcesPanel;

import globalVars.GlobalVars;

import java.util.Collections;

import javax.swing.JList;
import javax.swing.JTree;

public class CustomSelectInstancePanel extends SelectResourcesPanel {

    public CustomSelectInstancePanel(OntologyModel model) {
        super(model.asProtegeOwlModel(),
                Collections.singleton(
                model.asProtegeOwlModel().getOWLNamedClass(GlobalVars.CONTEXT_ELEMENT)));
    }

    public JList getInstancesList() {
        return _instanceList;
    }

    public JTree getClassesTree() {
        return _clsTree;
    }
}
