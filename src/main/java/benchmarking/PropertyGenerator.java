package benchmarking;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Implements an automated Property generator according to an associated
 * configuration
 *
 */
public class PropertyGenerator {
	
	/**
	 * Contsraints an interval inside the configuration
	 *
	 */
	private class Interval {
		PropertyValueGenerationConfigData value;
		/**
		 * Exclusive upper bound of this value's share of [0,1), set by processConfiguration.
		 */
		float end;
		
		public	Interval(PropertyValueGenerationConfigData value) {
			this.value = value;
		}
	}
	
	// map between the property values and the configuration data
	private Map<PropertyValueGenerationConfigData,PropertyGenerationConfigData> properties;
	// list of intervals inside
	private List<Interval> intervals = new ArrayList<Interval>();
	// the configuration data for the generator
	private BenchmarkConfiguration config;
	// Random instance to generate the property values
	private Random random;
	
	/**
	 * Constructs the default Property Generator
	 */
	public PropertyGenerator() {
		properties = new HashMap<PropertyValueGenerationConfigData, PropertyGenerationConfigData>();
		random = new Random();
	}
	
	/**
	 * Constructs the property generator from a configuration
	 * @param configuration
	 */
	public PropertyGenerator(BenchmarkConfiguration configuration) {
		this();
		config = configuration;
		processConfiguration();
	}
	
	/**
	 * Generate the next property value
	 * @return
	 */
	public PropertyValue nextValue() {
		// Picks the first interval whose end exceeds a uniform draw in [0,1). Example: frequencies
		// 1 and 3 give ends 0.25 and 1.0, so draws below 0.25 pick the first value and the rest
		// pick the second.
		float next = random.nextFloat();
		// Falls back to the first interval if no end exceeds the draw.
		Interval last = intervals.get(0);
		for (Interval interval:intervals) {
			if (interval.end > next) {
				last = interval;
				break;
			}
		}
		return new PropertyValue(properties.get(last.value).getIndividual(), properties.get(last.value).getPropertyName(), last.value.getValue());
	}
	
	/**
	 * Preprocess the property values distributions and initializes 
	 * the intervals used for random value generation.
	 */
	private void processConfiguration() {
		int total = 0;
		for(PropertyGenerationConfigData property:config.getProperties()) {
			for (PropertyValueGenerationConfigData value:property.getValues()) {
				// Each value config maps back to its owning property; a value object listed under
				// two properties keeps only the last owner.
				properties.put(value, property);
				intervals.add(new Interval(value));
				total += value.getFrequency();
			}
		}
		int soFar = 0;
		for (Interval interval:intervals) {
			soFar += interval.value.getFrequency();
			// Ends are cumulative frequency over the total, so they rise in list order and the
			// last one is 1.0.
			interval.end = (float)soFar / (float) total;
		}
	}
}
