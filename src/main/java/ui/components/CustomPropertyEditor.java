/*
 * A frame where the user picks a context-element individual, then one of its datatype properties,
 * and types a value. OK writes the individual's and the property's local names and the text into
 * the given DatatypePropertyNode, then disposes the frame. Picking an individual starts
 * ThreadPropertyUpdater, which queues updatePropertiesList on the event dispatch thread. The
 * listeners and the OK handler share the selectedIndividual and selectedProperty fields: the
 * listeners write them, the OK handler reads them.
 */
package ui.components;

import core.OntologyModel;

import edu.stanford.smi.protegex.owl.model.OWLDatatypeProperty;
import edu.stanford.smi.protegex.owl.model.OWLIndividual;
import edu.stanford.smi.protegex.owl.model.RDFProperty;
import edu.stanford.smi.protegex.owl.ui.ResourceRenderer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;

import javax.swing.DefaultListModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import cynovan.DatatypePropertyNode;

public class CustomPropertyEditor extends JFrame {

    OntologyModel ontologyModel;
    DefaultListModel listModel;
    CustomSelectInstancePanel selectInstanceComp;
    OWLIndividual selectedIndividual;
    String selectedIndivName;
    RDFProperty selectedProperty;
    String selectedPropName;
    DatatypePropertyNode datatypePropertyNode;

    public CustomPropertyEditor(OntologyModel model, DatatypePropertyNode datatypePropertyNode) {

        ontologyModel = model;
        this.datatypePropertyNode = datatypePropertyNode;
        initComponents();
        // Replaces the EXIT_ON_CLOSE set inside initComponents, so closing this editor disposes
        // only this frame.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setSize(700, 700);
        // Created after initComponents, because jPanel1 must already exist to hold the panel.
        selectInstanceComp = new CustomSelectInstancePanel(ontologyModel);
        selectInstanceComp.setSize(650, 500);
        jPanel1.add(selectInstanceComp);
        final JList instancesList = selectInstanceComp.getInstancesList();

        // Each instance selection starts a new thread that has the property list rebuilt for the
        // chosen individual on the event dispatch thread.
        instancesList.addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent e) {
                // Stores the selection before starting the updater. The rebuild reads this field
                // rather than the event, so quick successive selections all rebuild for the latest
                // individual.
                selectedIndividual = (OWLIndividual) instancesList.getSelectedValue();
                new ThreadPropertyUpdater().start();
            }
        });

        propertiesList.addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent e) {
                // The cast takes null when nothing is selected, and the OK handler then ignores
                // clicks.
                selectedProperty = (RDFProperty) propertiesList.getSelectedValue();
            }
        });

        listModel = new DefaultListModel();
        // The entries are RDFProperty objects, drawn by the Protege ResourceRenderer.
        propertiesList.setCellRenderer(new ResourceRenderer());
        propertiesList.setModel(listModel);
    }

    /**
     * Runs on the event dispatch thread, which owns the list model, so two rebuilds never overlap.
     * With no individual selected the list is left empty. Only OWLDatatypeProperty entries are
     * kept, because the node stores a literal value typed into the text field.
     */
    private void updatePropertiesList() {
        if (selectedIndividual == null) { listModel.clear(); return; }
        System.out.println("Updating prop list for " + selectedIndividual.getName());
        listModel.clear();
        Iterator it = selectedIndividual.getRDFProperties().iterator();
        while (it.hasNext()) {
            RDFProperty rdfProp = (RDFProperty) it.next();
            // For example, an individual with one object property and two datatype properties ends
            // up with only the two datatype properties listed.
            if (rdfProp instanceof OWLDatatypeProperty) {
                listModel.addElement(rdfProp);
            }
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {

        jPanel1 = new JPanel();
        jScrollPane1 = new JScrollPane();
        propertiesList = new JList<RDFProperty>();
        jLabel1 = new JLabel();
        jTextField1 = new JTextField();
        jButton1 = new JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 545, Short.MAX_VALUE)
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 500, Short.MAX_VALUE)
        );

        jScrollPane1.setViewportView(propertiesList);

        jLabel1.setText("Enter new value for property:");

        jButton1.setText("OK");
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The properties list is fixed at 271 pixels wide. After a 44-pixel gap comes a column
        // with the label (154), the field (143) and the button, and jPanel1 spans the full width
        // above them.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 271, GroupLayout.PREFERRED_SIZE)
                        .addGap(44, 44, 44)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jButton1)
                            .addComponent(jTextField1, GroupLayout.PREFERRED_SIZE, 143, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 154, GroupLayout.PREFERRED_SIZE)))
                    .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        // jPanel1 sits 24 pixels from the top, and the stretchable gap below it, at least 28
        // pixels, absorbs any extra height.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(24, 24, 24)
                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 28, Short.MAX_VALUE)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(jTextField1, GroupLayout.PREFERRED_SIZE, 29, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(jButton1)))
                .addContainerGap())
        );

        pack();
    }

    /**
     * Does nothing until both an individual and a property are selected. Stores their local names
     * and the raw field text, which is not checked and may be empty.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {
        if (selectedIndividual == null || selectedProperty == null) return;
        System.out.println("Setting data for datatype node");
        
        // The node stores local names, not the full resource names.
        datatypePropertyNode.setIndividual(selectedIndividual.getLocalName());
        datatypePropertyNode.setProperty(selectedProperty.getLocalName());
        datatypePropertyNode.setValue(getPropertyValue());
        
        System.out.println("Selected individual: " + selectedIndividual.getLocalName());
        System.out.println("Selected property: " + selectedProperty.getLocalName());
        
        System.out.println("Done setting data for datatype node");

        // The editor closes only after all three values have been written to the node.
        this.dispose();
    }

    public OWLIndividual getSelectedIndividual() {
        return selectedIndividual;
    }

    public RDFProperty getSelectedProperty() {
        return selectedProperty;
    }

    /**
     * Returns the field's current text exactly as typed, with no trimming.
     */
    public String getPropertyValue() {
        return jTextField1.getText();
    }

    /**
     * The thread only queues updatePropertiesList with invokeLater and then ends. The list model
     * is therefore touched only on the event dispatch thread, and each rebuild runs after the
     * current selection event finishes.
     */
    private class ThreadPropertyUpdater extends Thread {

        public ThreadPropertyUpdater() {
        }

        @Override
        public void run() {
            SwingUtilities.invokeLater(CustomPropertyEditor.this::updatePropertiesList);
        }
    }

    private JButton jButton1;
    private JLabel jLabel1;
    private JPanel jPanel1;
    private JScrollPane jScrollPane1;
    private JTextField jTextField1;
    /**
     * A raw JList, whose selected values the listener casts to RDFProperty.
     */
    private JList propertiesList;
}
