package torvotec;

import renmezo.IServiceProvider;

/**
 * Factory class for creating tree nodes of various types
 *
 */
public class TreeNodeFactory {
  IServiceProvider serviceProvider;

  public TreeNodeFactory(IServiceProvider serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  /**
   * Creates new ConfigurationTreeNode associated with specified configuration node.
   *
   * @param configurationNode Configuration node to associate with constructed ConfigurationTreeNode.
   * @return ConfigurationTreeNode instance associated with specified configuration node.
   */
  public ConfigurationTreeNode createTreeNode(ConfigurationNode configurationNode) {
    // The new wrapper registers itself as an observer of configurationNode. Calling this twice for
    // one node attaches two observers, and both insert tree nodes.
    ConfigurationTreeNode treeNode = new ConfigurationTreeNode(configurationNode, this);
    return treeNode;
  }

  public IServiceProvider getServiceProvider() {
    return serviceProvider;
  }
}
