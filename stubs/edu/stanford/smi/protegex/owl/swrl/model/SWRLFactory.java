/*
 * Parses a rule written as "atoms -> atoms", with atoms joined by " ^ ", into SWRL RDF triples
 * added directly to the Jena model. Class, datavalued and individual property atoms are chosen by
 * the predicate's rdf:type, and builtin atoms by the swrlb: prefix.
 */
package edu.stanford.smi.protegex.owl.swrl.model;

import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.vocabulary.OWL;
import com.hp.hpl.jena.vocabulary.RDF;

import edu.stanford.smi.protegex.owl.jena.JenaOWLModel;

import java.util.ArrayList;
import java.util.List;

import org.mindswap.pellet.jena.vocabulary.SWRL;

/**
 * Stand-in for Protege-OWL 3.x (served by no registry): parses SWRL rules written as
 * "atom ^ atom -> atom" and adds them to the Jena model in the W3C SWRL RDF vocabulary.
 * Arguments: ?variables, numbers, true/false and "quoted" text (typed literals), bare names
 * (individuals). Predicates: swrlb: builtins, and the classes and properties of the ontology.
 */
public class SWRLFactory {
    private static final String SWRLB = "http://www.w3.org/2003/11/swrlb#";

    private final JenaOWLModel owlModel;
    private final Model model;

    public SWRLFactory(JenaOWLModel owlModel) {
        this.owlModel = owlModel;
        this.model = owlModel.getJenaModel();
    }

    /**
     * Returns a raw Jena Imp resource, whereas in Protege-OWL 3.x createImp returns an SWRLImp
     * object.
     */
    public Resource createImp(String expression) {
        String[] parts = expression.split("->");
        Resource imp = model.createResource(SWRL.Imp);
        imp.addProperty(SWRL.body, createAtomList(parts[0]));
        imp.addProperty(SWRL.head, createAtomList(parts[1]));
        return imp;
    }

    private RDFNode createAtomList(String text) {
        List<RDFNode> atoms = new ArrayList<RDFNode>();
        for (String atom : text.trim().split(" \\^ ")) {
            atoms.add(createAtom(atom.trim()));
        }
        return model.createList(atoms.iterator());
    }

    private Resource createAtom(String atom) {
        String predicate = atom.substring(0, atom.indexOf('(')).trim();
        List<RDFNode> arguments = new ArrayList<RDFNode>();
        for (String argument : atom.substring(atom.indexOf('(') + 1, atom.lastIndexOf(')')).split(",")) {
            arguments.add(createArgument(argument.trim()));
        }
        Resource node = model.createResource();
        if (predicate.startsWith("swrlb:")) {
            node.addProperty(RDF.type, SWRL.BuiltinAtom);
            node.addProperty(SWRL.builtin, model.createResource(SWRLB + predicate.substring("swrlb:".length())));
            node.addProperty(SWRL.arguments, model.createList(arguments.iterator()));
            return node;
        }
        Resource resource = owlModel.getResource(predicate);
        if (model.contains(resource, RDF.type, OWL.Class)) {
            node.addProperty(RDF.type, SWRL.ClassAtom);
            node.addProperty(SWRL.classPredicate, resource);
        } else if (model.contains(resource, RDF.type, OWL.DatatypeProperty)) {
            node.addProperty(RDF.type, SWRL.DatavaluedPropertyAtom);
            node.addProperty(SWRL.propertyPredicate, resource);
        } else if (model.contains(resource, RDF.type, OWL.ObjectProperty)) {
            node.addProperty(RDF.type, SWRL.IndividualPropertyAtom);
            node.addProperty(SWRL.propertyPredicate, resource);
        } else {
            throw new IllegalArgumentException("Unknown SWRL predicate: " + predicate + " in " + atom);
        }
        node.addProperty(SWRL.argument1, arguments.get(0));
        if (arguments.size() > 1)
            node.addProperty(SWRL.argument2, arguments.get(1));
        return node;
    }

    private RDFNode createArgument(String argument) {
        if (argument.startsWith("?"))
            return model.createResource(owlModel.getResource(argument.substring(1)).getURI(), SWRL.Variable);
        if (argument.startsWith("\""))
            return model.createTypedLiteral(argument.substring(1, argument.length() - 1));
        if (argument.equals("true") || argument.equals("false"))
            return model.createTypedLiteral(Boolean.valueOf(argument));
        if (Character.isDigit(argument.charAt(0)) || argument.startsWith("-"))
            return argument.matches("-?\\d+") ? model.createTypedLiteral(Integer.valueOf(argument))
                    : model.createTypedLiteral(Float.valueOf(argument));
        return owlModel.getResource(argument);
    }
}
