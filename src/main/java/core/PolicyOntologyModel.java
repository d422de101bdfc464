/*
 * Stores policy evaluation results as a boolean datatype property named EvaluatePolicyP on an
 * individual named after the policy in the base namespace. Base prefix, model access and observer
 * methods forward to a wrapped OntologyModel, so ontology state and observers live there.
 * setBasePrefix is not forwarded, so prefix changes must be made on the wrapped model to affect
 * lookups here. getAllPolicies lists instances of the Policy class by local name, which is the
 * same name the result methods take.
 */
package core;

import com.hp.hpl.jena.ontology.Individual;
import com.hp.hpl.jena.ontology.OntModel;
import com.hp.hpl.jena.util.iterator.ExtendedIterator;

import edu.stanford.smi.protegex.owl.jena.JenaOWLModel;

import java.util.ArrayList;
import java.util.List;

public class PolicyOntologyModel extends OntologyModel implements IPolicyEvaluationResultStore {
    private OntologyModel wrappedModel;

    public PolicyOntologyModel() {
        // The new wrapped model has no Protege or Jena model until one is given through the
        // forwarding setters.
        this.wrappedModel = new OntologyModel();
    }

    public PolicyOntologyModel(OntologyModel model) {
        this.wrappedModel = model;
    }

    public Boolean getPolicyEvaluationResult(String policyName) throws Exception {
        // Both names arrive already prefixed, so resolvePrefix leaves them unchanged whenever the
        // base prefix contains '#'. A missing individual or property raises an exception.
        return wrappedModel.getBooleanDatatypeProperty(getPolicyIndividualName(policyName), getPolicyEvaluationPropertyName());
    }

    public void setPolicyEvaluationResult(String policyName, boolean result) throws Exception {
        Utility.logMessage("setPolicyEvaluationResult: " + policyName + " : " + result);
        // Boolean.toString yields "true" or "false", which setDatatypeProperty parses back when
        // the property range is boolean. A value equal to the stored one raises no change event.
        wrappedModel.setDatatypeProperty(getPolicyIndividualName(policyName), getPolicyEvaluationPropertyName(), Boolean.toString(result));
    }

    public List<String> getAllPolicies() {
        List<String> policies = new ArrayList<String>();
        // The Jena model comes from the wrapped model and is built from its Protege model on first
        // use.
        OntModel model = this.asJenaOwlModel();

        // The class "Policy" is looked up in the base namespace. A policy's name is the local name
        // of its individual, as getPolicyIndividualName builds it.
        ExtendedIterator it = model.getOntClass(this.getBasePrefix() + "Policy").listInstances();
        Individual policy;
        while (it.hasNext()) {
            policy = (Individual) it.next();
            policies.add(policy.getLocalName());
        }
        return policies;
    }

    @Override
    public String getBasePrefix() {
        return wrappedModel.getBasePrefix();
    }

    @Override
    public void addOntologyObserver(IOntologyObserver ontologyObserver) {
        wrappedModel.addOntologyObserver(ontologyObserver);
    }

    @Override
    public void removeOntologyObserver(IOntologyObserver ontologyObserver) {
        wrappedModel.removeOntologyObserver(ontologyObserver);
    }

    @Override
    public JenaOWLModel asProtegeOwlModel() {
        return wrappedModel.asProtegeOwlModel();
    }

    @Override
    public OntModel asJenaOwlModel() {
        return wrappedModel.asJenaOwlModel();
    }

    @Override
    public void setProtegeOwlModel(JenaOWLModel protegeOwlModel) {
        wrappedModel.setProtegeOwlModel(protegeOwlModel);
    }

    @Override
    public void setJenaOwlModel(OntModel jenaOwlModel) {
        wrappedModel.setJenaOwlModel(jenaOwlModel);
    }

    private String getPolicyIndividualName(String policyName) {
        return this.getBasePrefix() + policyName;
    }

    private String getPolicyEvaluationPropertyName() {
        return this.getBasePrefix() + "EvaluatePolicyP";
    }

}
