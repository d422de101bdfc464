/*
 * A configuration node that differs from ConfigurationNode only in the type text its getType
 * returns.
 */
package torvotec;

/**
 * Node for solution configuration element.
 */
public class SolutionNode extends ConfigurationNode {
  public static final String SOLUTION_NODE_TYPE = "SolutionNode";

  public SolutionNode(String name) {
    super(name);
  }

  @Override
  public String getType() {
    return SOLUTION_NODE_TYPE;
  }
}
