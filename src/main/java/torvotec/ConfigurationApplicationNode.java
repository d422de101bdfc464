package torvotec;

import renmezo.IConfigurationSource;

import java.io.File;

/**
 * Configuration application node. This node is the top-level root node in a hierarchy.
 *
 */
public class ConfigurationApplicationNode extends ConfigurationNode {

  public static final String CONFIG_APPLICATION_NODE = "ConfigurationApplicationNode";
  private String configurationApplicationFile;
  private IConfigurationSource configurationSource;

  /**
   * Initializes instance of ConfigurationApplicationNode.
   *  @param nodeName                 Name of root node in configuration hierarchy.
   * @param configurationApplicationFile File name (including path) for configuration application node.
   * @param configurationSource Source from which to load/store configuration node data.
   */
  public ConfigurationApplicationNode(String nodeName, String configurationApplicationFile, IConfigurationSource configurationSource) {
    super(nodeName);
    this.configurationApplicationFile = configurationApplicationFile;
    this.configurationSource = configurationSource;
  }

  /**
   * Gets file name associated with this configuration node. The file name indicates the where the underlying data for
   * this node is stored.
   *
   * @return Configuration application file name.
   */
  public String getConfigurationApplicationFile() {
    return configurationApplicationFile;
  }

  /**
   * Sets the filename for this configuration application node.
   *
   * @param fileName Configuration application node filename.
   */
  public void setConfigurationApplicationFile(String fileName) {
    this.configurationApplicationFile = fileName;
    // Observers are notified so the tree label, which shows the file name, is redrawn.
    onNodeChanged();
  }

  public IConfigurationSource getConfigurationSource() {
    return configurationSource;
  }

  /**
   * Gets the text description of this configuration application node.
   *
   * @return Text description of configuration application node.
   */
  @Override
  public String getType() {
    return CONFIG_APPLICATION_NODE;
  }

  /**
   * Returns string representation of node's name and file name.
   *
   * @return String representation of node's name and file name.
   */
  @Override
  public String toString() {
    // Only the last path component is shown: node "App" with file "configs/app.xml" gives "App -
    // app.xml". A null file name throws NullPointerException here.
    File file = new File(configurationApplicationFile);
    return getNodeName() + " - " + file.getName();
  }
}
