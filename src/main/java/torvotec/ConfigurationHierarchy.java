package torvotec;

import renmezo.IConfigurationSource;
import renmezo.IServiceProvider;

/**
 * Implementation of a configuration hierarchy of configuration nodes which comprises the underlying model for and
 * application being configured using the visual modeling environment.
 *
 */
public class ConfigurationHierarchy implements IConfigurationHierarchy {
  private ConfigurationApplicationNode configurationApplicationNode;
  private ConfigurationNode selectedNode;
  /**
   * Tracks whether load has registered the design manager through this hierarchy.
   */
  private boolean loaded = false;
  private ConfigurationDesignManager configDesignManager;
  private IServiceProvider serviceProvider;

  /**
   * Initializes instance of ConfigurationHierarchy class.
   *
   * @param configurationApplicationNode The root node of this configuration hierarchy.
   * @param serviceProvider              Service provider for this configuration hierarchy.
   */
  public ConfigurationHierarchy(ConfigurationApplicationNode configurationApplicationNode, IServiceProvider serviceProvider) {
    this.configurationApplicationNode = configurationApplicationNode;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public IConfigurationSource getConfigurationSource() {
    return configurationApplicationNode.getConfigurationSource();
  }

  /**
   * Gets the root node of this configuration hierarchy.
   *
   * @return The root node of this configuration hierarchy.
   */
  @Override
  public ConfigurationApplicationNode getRootNode() {
    return configurationApplicationNode;
  }

  /**
   * Gets currently selected node in this configuration hierarchy.
   *
   * @return Currently selected node in configuration hierarchy, or null if no node is selected.
   */
  public ConfigurationNode getSelectedNode() {
    return selectedNode;
  }

  /**
   * Sets the selected node in this configuration hierarchy.
   *
   * @param configurationNode New selected node in this configuration hierarchy.
   */
  public void setSelectedNode(ConfigurationNode configurationNode) {
    selectedNode = configurationNode;
  }

  /**
   * Opens the underlying configuration model in an appropriate editor context.
   */
  @Override
  public void open() {
    // Loading first ensures registerCore has run before openCore.
    if(!loaded) {
      load();
    }

    // setConfigDesignManager must be called before open, load or save, or these throw
    // NullPointerException.
    configDesignManager.open(serviceProvider);
  }

  /**
   * Load the configuration design by loading the configuration hierarchy.
   */
  @Override
  public void load() {
    if(!loaded)
    {
      // loaded becomes true only after register returns, so a failed registration is retried on
      // the next load.
      configDesignManager.register(serviceProvider);
      loaded = true;
    }
  }

  /**
   * Saves the underlying configuration model through the configuration design manager.
   */
  @Override
  public void save() {
    // Saving does not require a prior load or open.
    configDesignManager.save(serviceProvider);
  }

  public void setConfigDesignManager(ConfigurationDesignManager configDesignManager) {
    this.configDesignManager = configDesignManager;
  }

  public ConfigurationDesignManager getConfigDesignManager() {
    return configDesignManager;
  }
}
