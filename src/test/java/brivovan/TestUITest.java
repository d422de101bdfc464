/*
 * Starts the TestUI program, plays its simulation in the run window, and checks the listed changes
 * and the time line position. It also checks that deleting a time removes that time's slider label
 * and marks the slider for repainting. Windows are disposed after each test.
 */
package brivovan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static ui.Windows.button;
import static ui.Windows.find;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JSlider;
import javax.swing.RepaintManager;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import simulation.TimeData;
import ui.RunSimulationWindow;
import ui.Windows;
import ui.components.TimeLine;

public class TestUITest {

	@After
	public void closeWindows() {
		Windows.disposeAll();
	}

	@Test
	public void playRunsTheWholeScheduleAndListsItsChanges() throws Exception {
		TestUI.main(new String[0]);
		RunSimulationWindow window = Windows.showing(RunSimulationWindow.class);
		JButton play = button(window.getContentPane(), JButton.class, "Play");
		JList events = find(window.getContentPane(), JList.class).get(1);
		TimeLine timeLine = find(window.getContentPane(), TimeLine.class).get(0);

		// The click runs on the event thread. The button reads Start again once playing ends,
		// which is polled for up to 10 seconds.
		SwingUtilities.invokeAndWait(play::doClick);
		for (int i = 0; i < 200 && !play.getText().equals("Start"); i++) Thread.sleep(50);
		assertEquals("Start", play.getText());
		// Five events are listed, the first at time 1 and the last at time 5, which is also where
		// the time line stops.
		assertEquals(5, events.getModel().getSize());
		assertEquals("Time 1: TemperatureSensorI.TemperatureValueP=35.0", events.getModel().getElementAt(0));
		assertEquals("Time 5: LaboratoryI.AlarmEnabledP=false", events.getModel().getElementAt(4));
		assertEquals(5, timeLine.getCurrentTime());

		// a deleted time's label is dropped from the slider and repainted away
		JSlider slider = find(timeLine, JSlider.class).get(0);
		// Painting the pending regions first means any dirty region found afterwards comes from
		// the deletion itself.
		SwingUtilities.invokeAndWait(() -> {
			RepaintManager.currentManager(slider).paintDirtyRegions();
			timeLine.timeDataDeleted(new TimeData(3, null));
			assertNull(slider.getLabelTable().get(3));
			assertFalse(RepaintManager.currentManager(slider).getDirtyRegion(slider).isEmpty());
		});
	}
}
