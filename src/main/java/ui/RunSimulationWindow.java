package ui;

import core.OntologyModel;

import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import javax.swing.AbstractAction;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle;
import javax.swing.WindowConstants;

import simulation.DatatypePropertyData;
import simulation.ISimulationObserver;
import simulation.SimulationData;
import simulation.SimulationManager;
import simulation.Simulator;
import simulation.TimeData;

import ui.components.InstancesExplorer;
import ui.components.TimeLine;

/**
 * The user interface for running a simulation with the always-current data (ontology model,
 * managed policies)
 * 
 */
public class RunSimulationWindow extends JFrame implements ISimulationObserver
{
	// the instance of this object (which can be referred to
	// from within inner classes)
	private RunSimulationWindow instance;
	
	// the simulation manager:
	private SimulationManager simulationManager;
	// the ontology model:
	private OntologyModel ontologyModel;
	// model for the time events list:
	private TimeEventListModel listModel;
	
	/**
	 * Created in initComponents; spans time 0 to the last simulation time.
	 */
	private TimeLine timeLine;
	
	
	/**
	 * Constructor of this user interface window.
	 */
	public RunSimulationWindow(SimulationManager manager, OntologyModel model)
	{
		super("Run simulation");
		this.simulationManager = manager;
		this.ontologyModel = model;
		
		// call to component initialisation:
		initComponents();
		
		// app-specific initialisations:
		// set listener actions for the play/pause buttons:
		jButton1.setAction(new ToggleSimulationAction());
		// The button and the menu item get separate action instances with the same toggle logic.
		// setAction copies the action's name, which these actions never set, into the text, so the
		// texts are set again below.
		jMenuItem1.setAction(new ToggleSimulationAction());
		// stop action:
		jMenuItem2.setAction(new StopSimulationAction());
		// exit action:
		jMenuItem3.setAction(new ExitSimulationAction());
		
		// buttons text:
		jButton1.setText("Play");
		// Replaces the "Play / Pause" text from initComponents, which setAction cleared.
		jMenuItem1.setText("Run / Pause");
		// list model instance:
		this.listModel = new TimeEventListModel();
		// Entries added by notifySimulationTimeReached land in this model.
		jList1.setModel(this.listModel);
		
		// register to the simulation manager as an observer:
		this.simulationManager.getSimulator().addTimeObserver(this);
		
		// Assigned last; the actions read it only when fired, after construction.
		instance = this;
	}

	/**
	 * Sets the text of the Play/Pause button to "Start"
	 */
	@Override
	public void notifySimulationEnded(Simulator simulator) {
		// Shown while no simulation runs; the button first reads "Play".
		this.jButton1.setText("Start");
	}

	/**
	 * Sets the text of the Play/Pause button to "Pause"
	 */
	@Override
	public void notifySimulationStarted(Simulator simulator) {
		// Entries from an earlier run are removed, and the time line jumps to the simulator's
		// current time.
		this.jButton1.setText("Pause");
		// reset the time line:
		this.listModel.clearList();
		this.timeLine.setCurrentTime(simulator.getCurrentSimulationTime());
	}

	/**
	 * Adds the changes represented by the datatype properties at the
	 * time mark
	 */
	@Override
	public void notifySimulationTimeReached(Simulator simulator) {
		// One list line per datatype property changed at this time mark, e.g. "Time 5:
		// room1.temp=20".
		TimeData timeData = simulator.getSimulationData().getCurrentTimeData();
		for(DatatypePropertyData propData: timeData.getDatatypeProperties().getElementsList()) {
			String s = "Time " + timeData.getValue() + ": " + propData.getIndividual() + "." + propData.getProperty()
					+ "=" + propData.getValue();
			// add the entry to the list model:
			this.listModel.addItem(s);
		}
	}

	/**
	 * Updates the time line graphical element.
	 */
	@Override
	public void notifyTimeElapsed(Simulator simulator, int currentTime) {
		// advance the time line:
		this.timeLine.setCurrentTime(currentTime);
	}
	
	/**
	 * Starts, pauses or resumes the simulator
	 */
	private class ToggleSimulationAction extends AbstractAction
	{
		public void actionPerformed(ActionEvent e) {
			// From the stopped state a new simulator is created, and this window observes it
			// before it starts, since the simulator thread reads its observers without locking.
			if(simulationManager.getSimulator().isStopped()) {
				// start a new simulator and observe it:
				simulationManager.createSimulator(ontologyModel).addTimeObserver(RunSimulationWindow.this.instance);
				simulationManager.getSimulator().start();
			}else {
				
				// While paused the button reads "Resume"; while running it reads "Pause".
				if(simulationManager.getSimulator().isPaused()) {
					jButton1.setText("Pause");
					simulationManager.getSimulator().resumeSimulation();
				} else {
					jButton1.setText("Resume");
					simulationManager.getSimulator().pauseSimulation();
				}
			}
		}
	}
	
	/**
	 * Stops the currently-running simulator
	 */
	private class StopSimulationAction extends AbstractAction
	{
		public StopSimulationAction()
		{
			super("Stop");
		}
		public void actionPerformed(ActionEvent e) {
			// Stopping is skipped when the simulator is already stopped.
			if(! simulationManager.getSimulator().isStopped()) {
				simulationManager.getSimulator().stopSimulation();
			}
		}
	}

	/**
	 * Exits the simulation run window.
	 */
	private class ExitSimulationAction extends AbstractAction
	{
		public ExitSimulationAction()
		{
			super("Exit");
		}
		public void actionPerformed(ActionEvent e) {
			// A running simulator is stopped before the window is disposed, so the run ends
			// together with the window.
			if(! simulationManager.getSimulator().isStopped()) {
				// stop the simulator first.
				simulationManager.getSimulator().stopSimulation();
			}
			// close the window:
			instance.dispose();
		}
	}

	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	private void initComponents()
	{
		jButton1 = new JButton();
		jScrollPane1 = new JScrollPane();
		jList1 = new JList();
		// timeline:
		SimulationData simulation = this.simulationManager.getSimulationData();
		// Time marks come from the simulation's time collection; the range is 0 to the last
		// simulation time.
		timeLine = new TimeLine(simulation.getSimulationTimeCollection().getElementsList(),
				0, simulation.getLastSimulationTime());
		
		jPanel1 = new JPanel();
		InstancesExplorer expl = new InstancesExplorer(ontologyModel);
		// Initial size only; the listener below resizes the explorer to the panel on every panel
		// resize.
		expl.setSize(600, 400);
		jPanel1.add(expl);
		// keep the instances explorer as large as the panel:
		jPanel1.addComponentListener(new ComponentListener() {
			
			@Override
			public void componentShown(ComponentEvent e) {
			}
			
			@Override
			public void componentResized(ComponentEvent e) {
				expl.setSize(jPanel1.getWidth(), jPanel1.getHeight());
				
			}
			
			@Override
			public void componentMoved(ComponentEvent e) {
			}
			
			@Override
			public void componentHidden(ComponentEvent e) {
			}
		});
		
		jMenuBar1 = new JMenuBar();
		jMenu1 = new JMenu();
		jMenuItem1 = new JMenuItem();
		jMenuItem2 = new JMenuItem();
		jMenuItem3 = new JMenuItem();

		// Closing through the title bar ends the whole application, unlike the Exit menu item,
		// which only disposes this window.
		setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);

		jButton1.setText("Play");

		jScrollPane1.setViewportView(jList1);

		GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
		jPanel1.setLayout(jPanel1Layout);
		// Panel sizes: preferred 395 by 130, growing without limit.
		jPanel1Layout.setHorizontalGroup(jPanel1Layout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGap(0, 395, Short.MAX_VALUE));
		jPanel1Layout.setVerticalGroup(jPanel1Layout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGap(0, 130, Short.MAX_VALUE));

		jMenu1.setText("Simulation");

		jMenuItem1.setText("Play / Pause");
		jMenu1.add(jMenuItem1);

		jMenuItem2.setText("Stop");
		jMenu1.add(jMenuItem2);

		jMenuItem3.setText("Exit");
		jMenu1.add(jMenuItem3);

		jMenuBar1.add(jMenu1);

		setJMenuBar(jMenuBar1);

		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		// The panel and the event list span the full width. The time line and the fixed
		// 84-pixel-wide button share the bottom row.
		layout.setHorizontalGroup(layout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(
				layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jPanel1,
								GroupLayout.Alignment.TRAILING,
								GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE,
								Short.MAX_VALUE).addComponent(jScrollPane1,
										GroupLayout.DEFAULT_SIZE, 395, Short.MAX_VALUE)
										.addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup().addComponent(timeLine,
														GroupLayout.DEFAULT_SIZE, 301, Short.MAX_VALUE)
														.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(jButton1,
																		GroupLayout.PREFERRED_SIZE, 84,
																		GroupLayout.PREFERRED_SIZE))).addContainerGap()));
		// Vertically the panel takes spare height, the event list stays 90 high, and a 13-pixel
		// gap closes the bottom.
		layout.setVerticalGroup(layout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.TRAILING,
				layout.createSequentialGroup().addContainerGap().addComponent(jPanel1,
						GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE,
						Short.MAX_VALUE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jScrollPane1,
								GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(
												layout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(jButton1)
												.addComponent(timeLine, GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGap(13, 13, 13)));


		// Sizes the window to the layout's preferred sizes.
		this.pack();
	}

	// Variables declaration
	private JButton jButton1;
	private JList jList1;
	private JMenu jMenu1;
	private JMenuBar jMenuBar1;
	private JMenuItem jMenuItem1;
	private JMenuItem jMenuItem2;
	private JMenuItem jMenuItem3;
	private JPanel jPanel1;
	private JScrollPane jScrollPane1;
// End of variables declaration


}
