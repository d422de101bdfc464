package torvotec;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * This class serves as an interface between the configuration node class and the UI element of the
 * tree that appears in the UI.
 *
 */
public class ConfigurationTreeNode implements IConfigurationNodeObserver {
  private DefaultMutableTreeNode treeNode;
  private ConfigurationNode configurationNode;
  private TreeNodeFactory treeNodeFactory;

  public ConfigurationTreeNode(ConfigurationNode configurationNode, TreeNodeFactory treeNodeFactory) {
    this.configurationNode = configurationNode;
    this.treeNodeFactory = treeNodeFactory;
    // The tree node's user object is this wrapper, so the JTree shows toString, which is the
    // configuration node's name.
    treeNode = new DefaultMutableTreeNode(this);

    // The observer stays registered until the configuration node is removed from its parent.
    registerEventHandler();
  }

  public ConfigurationNode getConfigurationNode() {
    return configurationNode;
  }

  public DefaultMutableTreeNode getTreeNode() {
    return treeNode;
  }

  @Override
  public String toString() {
    return configurationNode.toString();
  }

  /**
   * Register event handler for when child nodes are added or removed.
   */
  private void registerEventHandler() {
    configurationNode.addObserver(this);
  }

  @Override
  public void notifyChildAdded(ConfigurationNode sourceNode, ConfigurationNode newNode) {
    System.out.println("Adding tree node: " + newNode.toString() + " to " + sourceNode.toString());
    // Creating the child wrapper registers it as an observer of newNode, so the replayed events
    // below build the child's subtree.
    ConfigurationTreeNode childTreeNode = treeNodeFactory.createTreeNode(newNode);
    treeNode.add(childTreeNode.getTreeNode());

    // Update UI through the UI service
    UIService uiService = (UIService) treeNodeFactory.getServiceProvider().getService(UIService.UI_SERVICE);
    DefaultTreeModel dtm = (DefaultTreeModel) uiService.getEditorTree().getModel();
    // Must come after treeNode.add so the index refers to the inserted child.
    dtm.nodesWereInserted(treeNode, new int[]{treeNode.getIndex(childTreeNode.getTreeNode())});
    // A node that had no children is collapsed: it is expanded so the new child shows.
    uiService.getEditorTree().expandPath(new TreePath(treeNode.getPath()));

    uiService.refreshUI();

    // Fire events for all children of new configuration node, to construct tree with same structure as underlying
    // configuration node collection
    for(ConfigurationNode configNode : newNode.getChildNodes())
      newNode.onChildAdded(configNode);
  }

  /**
   * Intentionally empty: the removed node's own wrapper updates the tree in notifyNodeRemoved.
   */
  @Override
  public void notifyChildRemoved(ConfigurationNode sourceNode, ConfigurationNode removedNode) {
    // Handled in notifyNodeRemoved
  }

  @Override
  public void notifyNodeRemoved() {
    System.out.println("Removing tree node " + treeNode.toString());
    UIService uiService = (UIService) treeNodeFactory.getServiceProvider().getService(UIService.UI_SERVICE);
    // Parent and index are read before removeFromParent, which clears them. A tree node with no
    // parent throws here.
    DefaultMutableTreeNode parentTreeNode = (DefaultMutableTreeNode) treeNode.getParent();
    int index = parentTreeNode.getIndex(treeNode);
    treeNode.removeFromParent();

    DefaultTreeModel dtm = (DefaultTreeModel) uiService.getEditorTree().getModel();
    dtm.nodesWereRemoved(parentTreeNode, new int[] {index}, new Object[] {treeNode} );
    // A node added again gets a new wrapper, so this one stops observing it.
    configurationNode.removeObserver(this);
  }

  @Override
  public void notifyNodeChanged() {
    UIService uiService = (UIService) treeNodeFactory.getServiceProvider().getService(UIService.UI_SERVICE);
    DefaultTreeModel dtm = (DefaultTreeModel) uiService.getEditorTree().getModel();
    dtm.nodeChanged(treeNode); // to update the tree node text
  }
}
