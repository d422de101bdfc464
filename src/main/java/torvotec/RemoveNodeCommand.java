package torvotec;

import renmezo.IServiceProvider;

/**
 * Command implementing the removal of the selected node.
 *
 */
public class RemoveNodeCommand extends ConfigurationNodeCommand {

  /**
   * Initializes new instance of the RemoveNodeCommand class.
   *
   * @param serviceProvider Service provider for command.
   * @param name            Name of the command.
   */
  public RemoveNodeCommand(IServiceProvider serviceProvider, String name) {
    super(serviceProvider, name);
  }

  /**
   * Removes the configuration node from its parent.
   *
   * @param configurationNode Node to remove.
   */
  @Override
  public void execute(ConfigurationNode configurationNode) {
    // true detaches the node from its parent and notifies observers. For a node without a parent,
    // this only clears its links and fires no events.
    configurationNode.removeThisNode(true);
  }
}
