/*
 * Builds BenchmarkConfiguration objects, either a fixed default or one read from XML with XStream.
 * The reader first denies every type, then allows null, primitives and a listed set of classes, so
 * the XML may only hold the configuration classes, strings, big numbers and the two list kinds.
 * Aliases let the XML use bare class names as element names.
 */
package benchmarking;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;

import java.io.InputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.LinkedList;

public class BenchmarkConfigurationFactory {
	public static BenchmarkConfiguration getDefaultConfiguration() {
		BenchmarkConfiguration config = new BenchmarkConfiguration();
		config.setIterationCount(1000);
		// Empty lists rather than null let callers loop over the policies and properties directly.
		config.setPoliciesToEvaluate(new ArrayList<String>());
		config.setProperties(new ArrayList<PropertyGenerationConfigData>());
		return config;
	}
	
	public static BenchmarkConfiguration getConfigFromStream(InputStream stream) {
		XStream xstream = new XStream(new DomDriver()); 
		xstream.addPermission(NoTypePermission.NONE);
		xstream.addPermission(NullPermission.NULL);
		xstream.addPermission(PrimitiveTypePermission.PRIMITIVES);
		xstream.allowTypes(new Class[] {
				BenchmarkConfiguration.class,
				PropertyGenerationConfigData.class,
				PropertyValueGenerationConfigData.class,
				String.class,
				BigInteger.class,
				BigDecimal.class,
				ArrayList.class,
				LinkedList.class
		});
		xstream.alias("PropertyGenerationConfigData", PropertyGenerationConfigData.class);
		xstream.alias("PropertyValueGenerationConfigData", PropertyValueGenerationConfigData.class);
		xstream.alias("BenchmarkConfiguration", BenchmarkConfiguration.class);
		// The root element must map to a BenchmarkConfiguration, or this cast throws
		// ClassCastException.
		BenchmarkConfiguration config = (BenchmarkConfiguration) xstream.fromXML(stream);
		return config;
	}
		
}
