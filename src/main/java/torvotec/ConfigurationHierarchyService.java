package torvotec;

/**
 * Class providing functionality relating to a service associated with querying and managing configuration hierarchies.
 * Configuration hierarchies hold the underlying model associated with an artifact being edited using the visual
 * modeling tool.
 *
 */
public class ConfigurationHierarchyService {
  public static final String CONFIGURATION_HIERARCHY_SERVICE = "ConfigurationHierarchyService";
  /**
   * Null until set; ConfigurationDesignManager dereferences it without a check.
   */
  private IConfigurationHierarchy selectedHierarchy;

  /**
   * Sets the currently active/selected configuration hierarchy.
   *
   * @param selectedHierarchy New selected configuration hierarchy.
   */
  public void setSelectedHierarchy(IConfigurationHierarchy selectedHierarchy) {
    this.selectedHierarchy = selectedHierarchy;
  }

  /**
   * Gets the currently selected configuration hierarchy.
   *
   * @return Currently selected configuration hierarchy.
   */
  public IConfigurationHierarchy getSelectedHierarchy() {
    return selectedHierarchy;
  }
}
