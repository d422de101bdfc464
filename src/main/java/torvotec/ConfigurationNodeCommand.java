package torvotec;

import renmezo.IServiceProvider;

/**
 * Base class for large set of concrete commands that implement some action that applies to the underlying
 * configuration node model in the visual modeling environment.
 *
 */
public abstract class ConfigurationNodeCommand {
  /**
   * Command instances are registered once in UICommandService and reused; each execute call
   * receives the node to act on.
   */
  protected IServiceProvider serviceProvider;
  protected String name;

  /**
   * Initializes instance of the ConfigurationNodeCommand class.
   *
   * @param serviceProvider Service provider for command.
   * @param name            Name of the command.
   */
  public ConfigurationNodeCommand(IServiceProvider serviceProvider, String name) {
    this.serviceProvider = serviceProvider;
    this.name = name;
  }

  /**
   * Gets the name of the command.
   *
   * @return Name of the command.
   */
  public String getName() {
    return name;
  }

  /**
   * Executes this command on the specified configuration node.
   *
   * @param configurationNode Configuration node to which this command applies.
   */
  public abstract void execute(ConfigurationNode configurationNode);
}
