package torvotec;

import javax.swing.JFrame;
import javax.swing.JTree;

/**
 * Base interface for editor modules to access and manipulate the editor UI
 *
 */
public interface UIService {
  /**
   * Lookup key for this service. ConfigurationTreeNode casts getEditorTree().getModel() to
   * DefaultTreeModel, so the tree must use one.
   */
  public static final String UI_SERVICE = "UIService";

  /**
   * Returns the JFrame associated with the editor UI.
   *
   * @return The JFrame associated with the editor UI
   */
  public JFrame getEditorFrame();

  /**
   * Refreshes the visual editor UI.
   */
  public void refreshUI();

  /**
   * Returns the JTree used to display the editor tree.
   *
   * @return The JTree used to display the editor tree
   */
  public JTree getEditorTree();
}
