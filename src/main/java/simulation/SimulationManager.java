/*
 * Reads and writes simulation XML through XStream, and owns the loaded SimulationData and the
 * Simulator built from it. loadSimulationData must run before createSimulator or startSimulator.
 * startSimulator stops any earlier simulator and starts a new one on the same data.
 */
package simulation;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.converters.reflection.PureJavaReflectionProvider;
import com.thoughtworks.xstream.io.xml.DomDriver;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;

import core.OntologyModel;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UncheckedIOException;
import java.util.ArrayList;

public class SimulationManager implements ISimulationSource {

	private XStream xstream;
	private SimulationData simulationData;
	private Simulator simulator;
	
	public SimulationManager() {
		initializeXStream();
	}
	
    private void initializeXStream() {
        // Objects are built through their constructors, so a Time saved with no properties reads
        // back with an empty list rather than a null one.
        xstream = new XStream(new PureJavaReflectionProvider(), new DomDriver());
        xstream.autodetectAnnotations(true);
        
        Class[] classes = {SimulationData.class, TimeData.class, DatatypePropertyData.class};
        xstream.processAnnotations(classes);
        
        // NONE clears all permissions first, so only nulls, primitives and the listed classes can
        // be read; XML that names any other type is refused.
        xstream.addPermission(NoTypePermission.NONE);
        xstream.addPermission(NullPermission.NULL);
        xstream.addPermission(PrimitiveTypePermission.PRIMITIVES);
        xstream.allowTypes(new Class[] {SimulationData.class, TimeData.class, DatatypePropertyData.class,
        		XmlElementCollection.class, ArrayList.class, String.class});
    }
	
    /**
     * Replaces any earlier data; a missing file throws before the field changes.
     */
    public void loadSimulationData(String fileName) throws IOException {
    	this.simulationData = loadConfigurationData(fileName);
    }
    
	public Simulator createSimulator(OntologyModel ontologyModel) {
		// Uses whatever data is loaded. With none, the Simulator gets null and its run fails at
		// prepareForSimulation.
		this.simulator = new Simulator(this.simulationData, ontologyModel);
	
		return this.simulator;
	}
	
    public boolean startSimulator(OntologyModel ontologyModel) {
    	
    	// Returns false and starts nothing when no data is loaded.
    	if(this.simulationData == null) return false;
    	
    	// Each start stops any earlier Simulator, then builds a new one to replace it, since a
    	// Thread can be started only once.
    	stopSimulator();
    	createSimulator(ontologyModel);
		this.simulator.start();
		
		return true;
    }
    
    public void stopSimulator() {
    	// Only signals the old thread; it does not wait for that run to end.
    	if(simulator != null) simulator.stopSimulation();
    }
    
	public SimulationData getSimulationData() {
		return simulationData;
	}
	
	public Simulator getSimulator() {
		return simulator;
	}
	
	/**
	 * Parses the file without storing the result; loadSimulationData is the path that keeps it.
	 */
	public SimulationData loadConfigurationData(String fileName) throws IOException {
		SimulationData simulData = null;
		FileInputStream inputStream = new FileInputStream(fileName);
		simulData = (SimulationData)xstream.fromXML(inputStream);
		inputStream.close();	
		return simulData;
	}

	public void storeConfigurationData(String fileName, SimulationData configurationData) {
		PrintWriter printWriter;
		try {
			printWriter = new PrintWriter(fileName);
        	// The declaration line is written by hand ahead of the toXML text.
        	printWriter.println("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        	String xml = xstream.toXML(configurationData);
        	printWriter.print(xml);
        	printWriter.close();
		} catch (FileNotFoundException e) {
			// A file that cannot be created is rethrown unchecked, since the method declares no
			// IOException.
			throw new UncheckedIOException(e);
		}
    }
	
}
