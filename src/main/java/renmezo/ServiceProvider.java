/*
 * Keeps services in a map by name. addService replaces any service already held under that name,
 * and getService returns null for a name never added.
 */
package renmezo;

import java.util.HashMap;
import java.util.Map;

/**
 * Service provider keeping its services by name.
 */
public class ServiceProvider implements IServiceProvider {
  private Map<String, Object> services = new HashMap<String, Object>();

  @Override
  public Object getService(String serviceName) {
    return services.get(serviceName);
  }

  @Override
  public void addService(String serviceName, Object service) {
    services.put(serviceName, service);
  }
}
