/*
 * Renders each tree cell with the default look, then replaces the icon with the one registered for
 * the type of the node's configuration node.
 */
package torvotec;

import java.awt.Component;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Tree cell renderer showing the icon registered for the type of each configuration node.
 */
public class SolutionTreeCellRenderer extends DefaultTreeCellRenderer {
  private Map<String, Icon> icons;

  public SolutionTreeCellRenderer(Map<String, Icon> icons) {
    this.icons = icons;
  }

  @Override
  public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded,
                                                boolean leaf, int row, boolean hasFocus) {
    // The default renderer first sets the text, colours and its own icon, which the icon set below
    // then overrides. A type missing from the map sets a null icon, so that cell shows no icon.
    super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
    Object userObject = ((DefaultMutableTreeNode) value).getUserObject();
    if (userObject instanceof ConfigurationTreeNode) {
      setIcon(icons.get(((ConfigurationTreeNode) userObject).getConfigurationNode().getType()));
    }
    return this;
  }
}
