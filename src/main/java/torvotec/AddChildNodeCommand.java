package torvotec;

import renmezo.IServiceProvider;

/**
 * Command implementing the addition of a child node to a configuration node.
 *
 */
public class AddChildNodeCommand extends ConfigurationNodeCommand {
  private Class nodeClass;

  /**
   * Holds the node created by the most recent execute; each call overwrites it.
   */
  private ConfigurationNode childNode;

  /**
   * Initializes new instance of the AddChildNodeCommand class.
   *
   * @param serviceProvider Service provider for command.
   * @param nodeClass       Class of type ConfigurationNode to instantiate and add as child of selected configuration
   *                        node.
   * @param name            Name of the command.
   */
  public AddChildNodeCommand(IServiceProvider serviceProvider, Class nodeClass, String name) {
    super(serviceProvider, name);
    this.nodeClass = nodeClass;
  }

  /**
   * Adds child node of type returned from createChild method to configuration node.
   *
   * @param configurationNode Node to which we're adding child.
   */
  @Override
  public void execute(ConfigurationNode configurationNode) {
    // If instantiation fails, createChild throws with the cause, and nothing is added.
    childNode = createChild();
    configurationNode.addChild(childNode);
  }

  /**
   * Creates new child configuration node by instantiating the 'nodeClass' class member instance.
   *
   * @return New child configuration node.
   */
  private ConfigurationNode createChild() {
    ConfigurationNode node = null;

    try {
      // nodeClass needs an accessible no-argument constructor. ConfigurationNode itself has only a
      // String constructor, so it cannot be used here.
      node = (ConfigurationNode) nodeClass.newInstance();
    } catch (InstantiationException e) {
      throw new IllegalStateException("Cannot create " + nodeClass.getName(), e);
    } catch (IllegalAccessException e) {
      throw new IllegalStateException("Cannot create " + nodeClass.getName(), e);
    }

    return node;
  }
}
