/*
 * Starts the simulator once, then polls it until it reports stopped, which ends this sequence;
 * stopSimulation lets the agent ask the simulator to stop from outside.
 */
package agents.behaviours;

import jade.core.behaviours.Behaviour;
import jade.core.behaviours.OneShotBehaviour;
import jade.core.behaviours.SequentialBehaviour;

import simulation.Simulator;

public class RunSimulationBehaviour extends SequentialBehaviour {

	private Simulator simulator;

	public RunSimulationBehaviour(Simulator simulator)
	{
		this.simulator = simulator;
		addSubBehaviour(new StartSimulationBehaviour());
		addSubBehaviour(new RunSimulationLoopBehaviour());
	}

	public void stopSimulation() {
		simulator.stopSimulation();
	}


	private class StartSimulationBehaviour extends OneShotBehaviour {

		public void action() {
			simulator.start();
		}
	}


	private class RunSimulationLoopBehaviour extends Behaviour {

		// Checks about once a second whether the simulator has stopped, by a call to stopSimulation
		// or after its last step.
		public void action() {
			stopped = simulator.isStopped();
			// A message arriving for the agent also wakes this behaviour early, so checks can come
			// more often than once a second.
			if(!stopped) block(1000);
		}


		public boolean done() {
			return stopped; 
		}

		private boolean stopped = false;
	}

	private static final long serialVersionUID = -8081459245239276324L;

}
