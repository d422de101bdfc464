package policyevaluation;

import com.hp.hpl.jena.ontology.Individual;
import com.hp.hpl.jena.ontology.OntClass;
import com.hp.hpl.jena.ontology.OntModel;
import com.hp.hpl.jena.rdf.model.Statement;

import core.IOntologyUpdater;
import core.IPolicyEvaluationResultStore;
import core.OntologyModel;
import core.OntologySynchObserver;
import core.ontologyevents.OntologyEvent;
import core.ontologyevents.PropertyValueChangedEvent;

import java.util.List;

import org.mindswap.pellet.jena.PelletReasonerFactory;

import braridor.PoliciesSource;
import braridor.PolicyData;

/**
 * policy Evaluator using SWRL rules and the Pellet inference engine.
 */
public class SWRLPelletPolicyEvaluator implements IPolicyEvaluator {

    //Properties
    private OntologyModel ontModel;

    /**
     * Separate model built with the Pellet spec. Policies are evaluated against it, not against
     * the bound model.
     */
    private OntologyModel internalOntologyModel;
    private PoliciesSource policiesSource;
    private IPolicyEvaluationResultStore policyEvaluationResultStore;
    /**
     * The observer that mirrors changes into the internal model, and the model it observes.
     */
    private OntologySynchObserver internalModelObserver;
    private OntologyModel observedModel;

    //Public Methods
    /**
     * Default constructor.
     */
    public SWRLPelletPolicyEvaluator() {
    }


    /**
     * Order matters: the source must be set before binding, because binding injects and evaluates
     * its policies. No result store is set yet, so the first results are not stored.
     */
    public SWRLPelletPolicyEvaluator(OntologyModel model, PoliciesSource pSource) throws Exception {
        setPoliciesSource(pSource);
        bindToOntology(model);
    }


   /**
     * Binds to the specified ontology.
     * @param ontModel The ontology.
     */
    public void bindToOntology(OntologyModel ontModel) throws Exception {
        // Requires the policies source to be set first. Each call injects the rules again and
        // moves the one observer that mirrors changes onto this model.
        this.ontModel = ontModel;

        //First inject the policies into the ontology
        SWRLPolicyInjector swrlPolInjector = new SWRLPolicyInjector();
        swrlPolInjector.injectPolicies(policiesSource, ontModel);


        //Then create an internal ontology that will be used for policy
        //evaluation.
        createInternalOntologyModel(ontModel);
        // Evaluates every policy right away, so a result store set before binding gets initial
        // results.
        evaluateAllPolicies();

    }


    
    /**
     * Sets the polices source that will be used for policies evaluation.
     * @param policiesSource A {@link braridor.PoliciesSource}.
     */
    public void setPoliciesSource(PoliciesSource policiesSource) {
       this.policiesSource = policiesSource;
    }

    /**
     * Evalates the policy with the specified name.
     * @param policyName The name of the policy to be evaluated.
     * @return The boolean result of the evaluation.
     */
    public boolean evaluatePolicy(String policyName) throws Exception {
        // A policy with no EvaluatePolicyP value counts as false.
        boolean result = false;
        OntModel ontModel = internalOntologyModel.asJenaOwlModel();
        // The prefix comes from the bound model, while the lookup runs on the internal one.
        String basePrefix = this.ontModel.getBasePrefix();

        // The individual's name is the prefix plus the policy name, e.g. basePrefix + "P1".
        Individual indPolicy = ontModel.getIndividual(basePrefix + policyName);
        if(indPolicy != null){
            Statement stmPEval = indPolicy.getProperty(ontModel.getDatatypeProperty(basePrefix + "EvaluatePolicyP"));
            if(stmPEval == null){
                result =  false;
            }else{
                result =  stmPEval.getBoolean();
            }
        }else{
            // An unknown policy throws before the result store is touched.
            throw new Exception("Inexistent policy: " + basePrefix + policyName);
        }

        //If there's a policy evaluation store, then update result:
        if(policyEvaluationResultStore != null){
            this.policyEvaluationResultStore.setPolicyEvaluationResult(policyName, result);
        }
        return result;
    }

    /**
     * Evaluates all the policies available.
     */
    public void evaluateAllPolicies() throws Exception{
        // Throws if the source or its collection is null, and stops at the first policy missing
        // from the ontology.
        List<PolicyData> policies = this.policiesSource.getPolicyDataCollection().getElementsList();
        for(PolicyData policy: policies){
            evaluatePolicy(policy.getName());
        }
    }

    /**
     * Sets the policy evaluator's evaluation result store.
     * @param store The policy evaluation result store.
     */
    public void setPolicyEvaluationResultStore(IPolicyEvaluationResultStore store){
        this.policyEvaluationResultStore = store;
    }

    /**
     * Gets the policy evaluator's evaluation result store.
     */
    public IPolicyEvaluationResultStore getPolicyEvaluationResultStore(){
        return policyEvaluationResultStore;
    }
     
    //Private Methods

    /**
     * Creates an internal model of the ontology to be evaluated
     * and keeps it synchronized with the given model.
     * */
    private void createInternalOntologyModel(OntologyModel model){
        //Create an internal ontology model.
        this.internalOntologyModel = new OntologyModel(model, PelletReasonerFactory.THE_SPEC);
        // Changes to the given model are mirrored into the internal one. The observer of an
        // earlier call is removed first, so each change is mirrored once, from the bound model.
        if (observedModel != null) observedModel.removeOntologyObserver(internalModelObserver);
        internalModelObserver = new OntologySynchObserver(new OntologyNoPolicyUpdater());
        observedModel = model;
        model.addOntologyObserver(internalModelObserver);

    }


    /**
     * Forced synchronization of the internal ontology model.
     */
    private void forcedSynchronizeInternalOntologyModel(){
        // Rebuilds the internal model from the bound one and replaces its observer.
        createInternalOntologyModel(this.ontModel);
    }


    /**
     * Ontology updater that DOESN'T update Policy related individuals. 
     */
    private class OntologyNoPolicyUpdater implements IOntologyUpdater{
        /**
         * Only property value changes are mirrored; other events are ignored. The individual is
         * looked up in the internal model, so one missing there throws. Values are passed on as
         * strings through toString.
         */
        public void updateOntology(OntologyEvent oevt) throws Exception {
            if(oevt instanceof PropertyValueChangedEvent){
                PropertyValueChangedEvent pvceEvt = (PropertyValueChangedEvent) oevt;
                //Check if the individual is not from the class "Policy"
                OntClass eventIndClass = internalOntologyModel.asJenaOwlModel().getIndividual(pvceEvt.getIndividualName()).asIndividual().getOntClass(true);
                // Case-insensitive match on the local name of the direct class: on the Pellet model
                // getOntClass() answers owl:Thing, getOntClass(true) the asserted class Policy.
                // Policy individuals are never overwritten, so their values come only from the
                // internal model.
                if(!eventIndClass.getLocalName().equalsIgnoreCase("Policy")){
                    //Do ontology update:
                    internalOntologyModel.setDatatypeProperty(pvceEvt.getIndividualName(), pvceEvt.getPropertyName(), pvceEvt.getPropertyValue().toString());
                }
            }
        }
    }

}
