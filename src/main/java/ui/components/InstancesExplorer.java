/*
 * A Protege resource selection panel built from a one-element set holding the OWL class named by
 * GlobalVars.CONTEXT_ELEMENT, which shows each individual chosen in its list through ProtegeUI.
 */
package ui.components;

import core.OntologyModel;

import edu.stanford.smi.protegex.owl.model.RDFResource;
import edu.stanford.smi.protegex.owl.ui.ProtegeUI;
import edu.stanford.smi.protegex.owl.ui.dialogs.SelectResourcesPanel;

import globalVars.GlobalVars;

import java.util.Collections;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class InstancesExplorer extends SelectResourcesPanel {

    public InstancesExplorer(OntologyModel model) {
        super(model.asProtegeOwlModel(), 
                Collections.singleton(
                model.asProtegeOwlModel().getOWLNamedClass(GlobalVars.CONTEXT_ELEMENT)));
        
        // This listener does not filter on getValueIsAdjusting, so it can run more than once for a
        // single user selection.
        _instanceList.addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent e) {
                ProtegeUI.show((RDFResource) _instanceList.getSelectedValue());
            }
        });
    }
}
