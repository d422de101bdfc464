package renmezo;

import java.io.IOException;

/**
 * An interface for abstracting the functionality of configuration sources such as a file.
 *
 * @param <ConfigurationDataT> Type of the configuration data.
 */
public interface IConfigurationSource<ConfigurationDataT> {

  /**
   * Loads the configuration data from the  configuration storage medium such as a file.
   *
   * @param resourceName  Name of resource.
   * @return Loaded configuration data.
   * @throws IOException Occurs when the configuration data cannot be loaded from configuration storage medium.
   */
  ConfigurationDataT loadConfigurationData(String resourceName) throws IOException;

  /**
   * Saves the configuration data to the configuration storage medium such as a file.
   *
   * @param resourceName      Name of resource.
   * @param configurationData Configuration data to save.
   */
  void storeConfigurationData(String resourceName, ConfigurationDataT configurationData);
}
