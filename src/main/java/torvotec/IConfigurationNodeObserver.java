package torvotec;

/**
 * Observes key changes in configuration node model, e.g. for purposes of refreshing UI.
 *
 */
public interface IConfigurationNodeObserver {
  /**
   * Notifies this observer that a new child node was added to the source node.
   *
   * @param sourceNode Source node for which a child was added.
   * @param newNode    New node added as child to source node.
   */
  void notifyChildAdded(ConfigurationNode sourceNode, ConfigurationNode newNode);

  /**
   * Notifies this observer that a child node was removed from the source node.
   *
   * @param sourceNode   Source node for which a child was removed.
   * @param removedNode Node removed as child of source node.
   */
  void notifyChildRemoved(ConfigurationNode sourceNode, ConfigurationNode removedNode);

  /**
   * Notifies this observer that a node was removed from the tree.
   */
  void notifyNodeRemoved();

  /**
   * Notifies this observer that a node was changed.
   */
  void notifyNodeChanged();
}
