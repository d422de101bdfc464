package renmezo;

/**
 * An interface to abstract the functionality of a service provider.
 */
public interface IServiceProvider {
  /**
   * Gets service object with specified service name.
   *
   * @param serviceName Name of the service.
   * @return Service object with the specified name.
   */
  Object getService(String serviceName);

  /**
   * Adds a new service with the specified name.
   *
   * @param serviceName Name of service.
   * @param service     Service object to add.
   */
  void addService(String serviceName, Object service);
}
