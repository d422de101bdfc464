package torvotec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Service associated with obtaining/registering UI commands i.e. commands that can be invoked through the UI, with
 * respect to the currently registered configuration hierarchy.
 *
 */
public class UICommandService {

  public static final String UI_COMMAND_SERVICE = "UICommandService";
  private Map<String, List<ConfigurationNodeCommand>> commands;
  private ConfigurationHierarchyService hierarchyService;

  /**
   * Initializes new instance of UICommandService.
   *
   * @param hierarchyService Service for querying the registered editor hierarchies.
   */
  public UICommandService(ConfigurationHierarchyService hierarchyService) {
    this.hierarchyService = hierarchyService;
    commands = new HashMap<String, List<ConfigurationNodeCommand>>();
  }

  /**
   * Adds a new UI command to the list of UI commands associated with a configuration node of type 'registerType'.
   * Specify a text identifier to use to register for the given UI command.
   *
   * @param registerType String identifying type of UI command to set associated with.
   * @param command      Concrete ConfigurationNodeCommand to associate with type of 'registerType'.
   */
  public void addUICommand(String registerType, ConfigurationNodeCommand command) {
    // Creates the list on first use. Commands keep their insertion order, and the same command can
    // be added more than once.
    if(!commands.containsKey(registerType)) {
      commands.put(registerType, new ArrayList<ConfigurationNodeCommand>());
    }

    commands.get(registerType).add(command);
  }

  /**
   * Gets list of commands for specified hierarchy node.
   *
   * @param registerType Type of UI command to retrieve associated with.
   * @return List of commands associated with 'registerType'.
   */
  public List<ConfigurationNodeCommand> getConfigurationNodeCommands(String registerType) {
    // Returns null for a type with no commands. Otherwise it returns the live list, so changes to
    // it alter the registry.
    return commands.get(registerType);
  }

  /**
   * Get specific command type 'commandClass' for specified hierarchy node.
   *
   * @param registerType Type to get command for.
   * @param commandClass Class of command to get.
   * @return Matching command, or null if none is registered.
   */
  public ConfigurationNodeCommand getSpecificNodeCommand(String registerType, Class commandClass) {
    List<ConfigurationNodeCommand> list = commands.get(registerType);
    if(list != null) {
      for(ConfigurationNodeCommand c : list) {
        // Only an exact class match counts, so subclasses are not matched. The first matching
        // command registered wins.
        if(c.getClass().equals(commandClass))
          return c;
      }
    }

    return null;
  }
}
