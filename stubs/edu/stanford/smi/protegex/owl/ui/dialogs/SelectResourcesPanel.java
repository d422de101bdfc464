/*
 * Builds a tree from the given classes down through rdfs:subClassOf. On selection, it lists the
 * rdf:type instances of the chosen class and of every class below it, each once, in breadth-first
 * order.
 */
package edu.stanford.smi.protegex.owl.ui.dialogs;

import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.vocabulary.RDF;
import com.hp.hpl.jena.vocabulary.RDFS;

import edu.stanford.smi.protegex.owl.jena.JenaOWLModel;
import edu.stanford.smi.protegex.owl.model.OWLIndividual;
import edu.stanford.smi.protegex.owl.model.OWLNamedClass;

import java.awt.GridLayout;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.Vector;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Stand-in for Protege-OWL 3.x (served by no registry): a tree of the given classes and their
 * subclasses beside the list of the instances of the selected class and its subclasses.
 */
public class SelectResourcesPanel extends JPanel {
    protected JTree _clsTree;
    protected JList _instanceList;

    private final JenaOWLModel owlModel;

    public SelectResourcesPanel(JenaOWLModel owlModel, Collection classes) {
        super(new GridLayout(1, 2));
        this.owlModel = owlModel;
        DefaultMutableTreeNode root = new DefaultMutableTreeNode();
        for (Object cls : classes) {
            root.add(createClassNode(owlModel.getResource(((OWLNamedClass) cls).getName())));
        }
        _clsTree = new JTree(root);
        _clsTree.setRootVisible(false);
        _clsTree.setShowsRootHandles(true);
        for (int row = 0; row < _clsTree.getRowCount(); row++) {
            _clsTree.expandRow(row);
        }
        _instanceList = new JList();
        _clsTree.addTreeSelectionListener(e -> {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) _clsTree.getLastSelectedPathComponent();
            _instanceList.setListData(node == null ? new Vector() : listInstances(node));
        });
        add(new JScrollPane(_clsTree));
        add(new JScrollPane(_instanceList));
        _clsTree.setSelectionRow(0);
    }

    private DefaultMutableTreeNode createClassNode(Resource cls) {
        DefaultMutableTreeNode node = new DefaultMutableTreeNode(new OWLNamedClass(owlModel, cls));
        for (Resource subclass : owlModel.getJenaModel().listSubjectsWithProperty(RDFS.subClassOf, cls).toList()) {
            node.add(createClassNode(subclass));
        }
        return node;
    }

    private Vector<OWLIndividual> listInstances(DefaultMutableTreeNode classNode) {
        Model model = owlModel.getJenaModel();
        Set<Resource> instances = new LinkedHashSet<Resource>();
        for (Object node : Collections.list(classNode.breadthFirstEnumeration())) {
            Resource cls = model.getResource(((OWLNamedClass) ((DefaultMutableTreeNode) node).getUserObject()).getName());
            instances.addAll(model.listSubjectsWithProperty(RDF.type, cls).toList());
        }
        Vector<OWLIndividual> individuals = new Vector<OWLIndividual>();
        for (Resource instance : instances) {
            individuals.add(new OWLIndividual(owlModel, instance));
        }
        return individuals;
    }
}
