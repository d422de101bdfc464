/*
 * Marks an IConfigurationSource of SimulationData as the simulation source type.
 */
package simulation;

import renmezo.IConfigurationSource;

public interface ISimulationSource extends IConfigurationSource<SimulationData> {
}
