package torvotec;

import renmezo.IServiceProvider;

/**
 * Base class to be extended in order to abstract the functionality of configuration design managers.
 */
public abstract class ConfigurationDesignManager {
  /**
   * Makes register idempotent for this manager instance, even when several hierarchies share it.
   */
  private boolean registered = false;

  /**
   * Registers the configuration design manager with a top-level factory/registry/manager class.
   *
   * @param serviceProvider Service provider associated with this configuration design manager.
   */
  public void register(IServiceProvider serviceProvider) {
    // The flag is set only after registerCore returns, so if registerCore throws, the next call
    // tries again.
    if(!registered) {
      registerCore(serviceProvider);
      registered = true;
    }
  }

  protected abstract void registerCore(IServiceProvider serviceProvider);

  /**
   * Called when the configuration application this design manager is associated with is to be opened.
   *
   * @param serviceProvider Service provider associated with this configuration design manager.
   */
  public void open(IServiceProvider serviceProvider) {
    // Acts on the root of the hierarchy selected in ConfigurationHierarchyService, not on the
    // caller's hierarchy, so the selection must be set first.
    ConfigurationApplicationNode appNode = getCurrentRootNode(serviceProvider);
    openCore(serviceProvider, appNode);
  }

  /**
   * Called when the configuration application this design manager is associated with is to be saved.
   *
   * @param serviceProvider Service provider associated with this configuration design manager.
   */
  public void save(IServiceProvider serviceProvider) {
    ConfigurationApplicationNode appNode = getCurrentRootNode(serviceProvider);
    saveCore(serviceProvider, appNode);
  }

  protected abstract void saveCore(IServiceProvider serviceProvider, ConfigurationApplicationNode appNode);

  /**
   * Opens the specified configuration application for user editing/execution/visualization etc.
   *
   * @param serviceProvider Service provider associated with this configuration design manager.
   * @param appNode         Application node to open.
   */
  protected abstract void openCore(IServiceProvider serviceProvider, ConfigurationApplicationNode appNode);

  /**
   * Gets the root node from the currently selected configuration hierarchy.
   *
   * @param serviceProvider Service provider associated with this configuration design manager.
   * @return Currently selected root node in configuration hierarchy.
   */
  private ConfigurationApplicationNode getCurrentRootNode(IServiceProvider serviceProvider) {
    // Requires a ConfigurationHierarchyService registered under this key and a selected hierarchy;
    // otherwise this throws.
    ConfigurationHierarchyService hierarchyService = (ConfigurationHierarchyService) serviceProvider.getService(ConfigurationHierarchyService.CONFIGURATION_HIERARCHY_SERVICE);
    return hierarchyService.getSelectedHierarchy().getRootNode();
  }

}
