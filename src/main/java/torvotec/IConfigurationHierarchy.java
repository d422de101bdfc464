package torvotec;

import renmezo.IConfigurationSource;

/**
 * Interface to abstract the functionality associated with a hierarchy of configuration nodes.
 */
public interface IConfigurationHierarchy {

  /**
   * Source used to load and store configuration data. ConfigurationHierarchy takes it from its
   * root node.
   */
  IConfigurationSource getConfigurationSource();


  /**
   * Gets current root node of the configuration hierarchy.
   *
   * @return Current root node of this configuration hierarchy.
   */
  ConfigurationApplicationNode getRootNode();

  /**
   * Gets currently selected node in this configuration hierarchy.
   *
   * @return Currently selected node in configuration hierarchy, or null if no node is selected.
   */
  ConfigurationNode getSelectedNode();

  /**
   * Sets the selected node in this configuration hierarchy.
   *
   * @param configurationNode New selected node in this configuration hierarchy.
   */
  void setSelectedNode(ConfigurationNode configurationNode);

  /**
   * Gets the manager that manages the given configuration design associated with this hierarchy.
   *
   * @return ConfigurationDesignManager that manages the given configuration design associated with this hierarchy.
   */
  ConfigurationDesignManager getConfigDesignManager();

  /**
   * Set the manager that manages the given configuration design associated with this hierarchy.
   *
   * @param manager ConfigurationDesignManager that manages the given configuration design associated with this hierarchy.
   */
  void setConfigDesignManager(ConfigurationDesignManager manager);

  /**
   * Saves the underlying configuration model.
   */
  void save();

  /**
   * Opens the underlying configuration model in an appropriate editor context.
   */
  void open();

  /**
   * Load the configuration design by loading the configuration hierarchy.
   */
  void load();
}
