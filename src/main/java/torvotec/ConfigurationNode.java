package torvotec;

import java.util.ArrayList;
import java.util.List;

/**
 * Class representing a single node in a hierarchy of configuration nodes.
 */
public class ConfigurationNode {

  public static final String CONFIG_NODE_TYPE = "ConfigurationNode";
  private String nodeName;
  private ConfigurationNode parent;
  /**
   * -1 while detached. Otherwise it equals this node's position in parent.childNodes; addChild and
   * removeThisNode keep it that way.
   */
  private int indexInParent;
  private List<ConfigurationNode> childNodes;
  /**
   * addChild copies this only to the direct child, not to the child's descendants. The root gets
   * it through setHierarchy.
   */
  private IConfigurationHierarchy hierarchy;

  private List<IConfigurationNodeObserver> nodeObservers;

  /**
   * Initializes instance of a configuration node.
   *
   * @param nodeName Name of configuration node object to create.
   */
  public ConfigurationNode(String nodeName) {
    this.setNodeName(nodeName);
    this.setIndexInParent(-1);
    childNodes = new ArrayList<ConfigurationNode>();
    nodeObservers = new ArrayList<IConfigurationNodeObserver>();
  }

  /**
   * Adds a new observer to the list of node observers for this configuration node.
   *
   * @param observer Observer to add.
   */
  public void addObserver(IConfigurationNodeObserver observer) {
    nodeObservers.add(observer);
  }

  /**
   * Removes specified observer from list of node observers for this configuration node.
   *
   * @param observer Observer to remove.
   */
  public void removeObserver(IConfigurationNodeObserver observer) {
    nodeObservers.remove(observer);
  }

  /**
   * Sets the name of this configuration node, which is used to retrieve the node in various hierarchy traversal
   * methods.
   *
   * @param nodeName Name to set for node.
   */
  public void setNodeName(String nodeName) {
    this.nodeName = nodeName;
  }

  /**
   * Gets the name of this configuration node.
   *
   * @return Name of this configuration node.
   */
  public String getNodeName() {
    return nodeName;
  }

  /**
   * Sets parent node of this configuration node.
   *
   * @param parent Configuration node set as parent node.
   */
  public void setParent(ConfigurationNode parent) {
    this.parent = parent;
  }

  /**
   * Gets parent configuration node of this node.
   *
   * @return Parent configuration node, or null if this node has no parent.
   */
  public ConfigurationNode getParent() {
    return parent;
  }

  /**
   * Sets the index in parent child node collection for this configuration node.
   *
   * @param indexInParent Index in parent child node collection this configuration node has.
   */
  public void setIndexInParent(int indexInParent) {
    this.indexInParent = indexInParent;
  }

  /**
   * Gets the index in parent child node collection for this configuration node.
   *
   * @return Index in parent child node collection for this configuration node, or -1 if this node has no parent.
   */
  public int getIndexInParent() {
    return indexInParent;
  }

  /**
   * Sets the configuration hierarchy associated with this node.
   *
   * @param hierarchy Configuration hierarchy associated with this node.
   */
  public void setHierarchy(IConfigurationHierarchy hierarchy) {
    this.hierarchy = hierarchy;
  }

  /**
   * Gets the configuration hierarchy associated with this node.
   *
   * @return Configuration hierarchy associated with this node.
   */
  public IConfigurationHierarchy getHierarchy() {
    return hierarchy;
  }

  /**
   * Fire onChildAdded event.
   *
   * @param newNode New node that was added as child to this node.
   */
  public void onChildAdded(ConfigurationNode newNode) {
    // Observers run in the order they were added. The list is iterated directly, so changing this
    // node's observers from inside a handler throws ConcurrentModificationException.
    for(IConfigurationNodeObserver obs : nodeObservers)
      obs.notifyChildAdded(this, newNode);
  }

  /**
   * Fire onChildRemoved event.
   *
   * @param removedNode Node that was removed as child of this node.
   */
  public void onChildRemoved(ConfigurationNode removedNode) {
    for(IConfigurationNodeObserver obs : nodeObservers)
      obs.notifyChildRemoved(this, removedNode);
  }

  public void onNodeChanged() {
    for(IConfigurationNodeObserver obs : nodeObservers)
      obs.notifyNodeChanged();
  }

  public void onNodeRemoved() {
    // A copy is iterated, since tree observers remove themselves here.
    for(IConfigurationNodeObserver obs : new ArrayList<IConfigurationNodeObserver>(nodeObservers))
      obs.notifyNodeRemoved();
  }

  /**
   * Adds a child configuration node to this node.
   *
   * @param newNode New configuration node to add as child to this node.
   */
  public void addChild(ConfigurationNode newNode) {
    // A null node throws here, before anything is changed.
    System.out.println("Adding configuration node: " + newNode.toString());
    childNodes.add(newNode);

    newNode.setParent(this);
    newNode.setHierarchy(hierarchy);
    // The node was just appended, so its index is the last one: the third child gets 2.
    newNode.setIndexInParent(childNodes.size() - 1);
    // Fired after parent, hierarchy and index are set, so observers see a consistent node.
    onChildAdded(newNode);
  }

  /**
   * Removes a specified node from list of child nodes.
   *
   * @param node node to be removed from collection.
   */
  public void removeChild(ConfigurationNode node) {
    // Null is ignored. The node is removed from its own parent, which need not be this node.
    if(node == null)
      return;

    node.removeThisNode(true);
  }

  /**
   * With notifyParent false, descendants stay in their parents' child lists but lose their links,
   * and they fire no events. Only the top node leaves its parent and notifies observers.
   */
  public void removeThisNode(boolean notifyParent) {
    for(ConfigurationNode n : childNodes) {
      n.removeThisNode(false);
    }

    if(notifyParent && parent != null) {
      parent.childNodes.remove(this);
      // Renumbers the siblings that followed: after removing index 1 from [a, b, c], c gets index
      // 1.
      for(int i = indexInParent; i < parent.childNodes.size(); i++) {
        parent.childNodes.get(i).setIndexInParent(i);
      }
      parent.onChildRemoved(this);

      // Fired while parent is still set. Tree observers remove their own tree node here, and the
      // descendants' tree nodes go with it.
      onNodeRemoved();
    }

    // Cleared even without a parent or notification, which leaves the node detached.
    parent = null;
    indexInParent = -1;
    hierarchy = null;
  }

  /**
   * Gets text description of this configuration node.
   *
   * @return Text description of this configuration node.
   */
  public String getType() {
    return CONFIG_NODE_TYPE;
  }

  /**
   * Gets the child collection of this configuration node.
   *
   * @return Child collection of this configuration node.
   */
  public List<ConfigurationNode> getChildNodes() {
    // This is the live list. Changing it directly skips index updates and observer events.
    return childNodes;
  }

  /**
   * Returns string representation of the configuration node.
   *
   * @return String representation of the configuration node.
   */
  @Override
  public String toString() {
    return nodeName;
  }

}
