package policyevaluation;

import core.OntologyModel;

import edu.stanford.smi.protegex.owl.swrl.model.SWRLFactory;

import java.util.List;

import braridor.PoliciesSource;

import ixdalia.MainPoliciesConverter;

/**
 * Injector for policies represented in SWRL, as an injector it should add the
 * policies in SWRL format to an ontology model.
 */
public class SWRLPolicyInjector implements IPolicyInjector{
    /**
     * Inject the policies specified by the policiesSource into the specified ontology model.
     * @param policiesSource The policies sourcecode
     * @param ontModel The ontology model.
     */
    public void injectPolicies(PoliciesSource policiesSource, OntologyModel ontModel) throws Exception{
   
        //Prepare the policies source to the conversion to the ontology.
        policiesSource.prepareForConversion(null);
        //Convert the policies source to SWRL rules
        MainPoliciesConverter mainPolicies = new MainPoliciesConverter(policiesSource);
        // Conversion runs after the tree was prepared with a null parent, which makes the source
        // the root.
        List<String> swrlRules = mainPolicies.convertAllPolicies();

        //Add the rules to the ontology
        SWRLFactory swrlFactory = new SWRLFactory(ontModel.asProtegeOwlModel());
        // Each rule string becomes one implication in the Protege view of the model. An exception
        // from one rule stops the loop and leaves the earlier rules in place.
        for(String rule: swrlRules){
            //Add each rule
            swrlFactory.createImp(rule);
        }
       
      
    }


}
