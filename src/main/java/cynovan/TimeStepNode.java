/*
 * Tree node holding one integer time value, typed by TIME_STEP_NODE_TYPE for command lookup.
 */
package cynovan;

import torvotec.ConfigurationNode;

public class TimeStepNode extends ConfigurationNode {

	public static final String TIME_STEP_NODE_TYPE = "TimeStepNode";
	
	private int timeValue;

	public TimeStepNode(int timeValue) {
		super("TimeStep");
		setTimeValue(timeValue);
	}
	
	public TimeStepNode() {
		this(0);
	}
	
	public void setTimeValue(int timeValue) {
		
		this.timeValue = timeValue;
		// Every change, including the constructor's initial value, raises the node-changed
		// notification.
		onNodeChanged();
	}

	public int getTimeValue() {
		return timeValue;
	}
	
	@Override
	public String toString() {
		return getNodeName() + " " + timeValue;
	}

	@Override
	public String getType() {
		return TIME_STEP_NODE_TYPE;
	}
	
}
