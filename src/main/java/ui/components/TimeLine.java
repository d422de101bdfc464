/*
 * A horizontal slider from minTime to maxTime whose position is the current time. Its label table
 * has plain labels at both ends and a red label at each TimeData value. The same Hashtable stays
 * in use as the slider's label table, so timeDataAdded and timeDataDeleted edit it in place.
 */
package ui.components;

import java.awt.Color;
import java.awt.GridLayout;
import java.util.Dictionary;
import java.util.Hashtable;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;

import simulation.TimeData;

public class TimeLine extends JPanel {

    private JSlider slider;
    private List<TimeData> timeDataList;
    private Dictionary<Integer, JLabel> labels;
    private int minTime, maxTime;

    public TimeLine(List<TimeData> data, int minTime, int maxTime) {
        this.timeDataList = data;
        this.minTime = minTime;
        this.maxTime = maxTime;

        labels = new Hashtable<>();
        setLayout(new GridLayout(1, 1));
        addComponents();
    }

    public void setNavigationInputEnabled(boolean enabled) {
        slider.setEnabled(enabled);
    }

    public boolean isNavigationInputEnabled() {
        return slider.isEnabled();
    }

    public int getCurrentTime() {
        return slider.getValue();
    }

    public void setCurrentTime(int time) {
        slider.setValue(time);
    }

    public void timeDataAdded(TimeData data) {
        setupTimeLabel(data);
    }

    public void timeDataDeleted(TimeData data) {
        slider.getLabelTable().remove(data.getValue());
        // The table is the same object, so the slider is repainted to drop the label.
        slider.repaint();
    }

    private void addComponents() {
        slider = new JSlider(JSlider.HORIZONTAL, minTime, maxTime, minTime);
        // Ticks are counted from the minimum, so with minTime 5 the major ticks fall at 5, 15 and
        // 25.
        slider.setMajorTickSpacing(10);
        slider.setMinorTickSpacing(1);
        slider.setPaintTicks(true);
        slider.setPaintLabels(true);
        add(slider);

        labels.put(minTime, new JLabel(minTime + ""));
        labels.put(maxTime, new JLabel(maxTime + ""));

        slider.setLabelTable(labels);

        for (TimeData data : timeDataList) {
            setupTimeLabel(data);
        }

    }

    /**
     * Labels are keyed by time value, so a value equal to minTime or maxTime replaces that end's
     * plain label with a red one. For example, a range of 0 to 100 with data at 25 and 100 shows 0
     * plain and 25 and 100 in red.
     */
    private void setupTimeLabel(TimeData data) {
        JLabel label = new JLabel(data.getValue() + "");
        label.setForeground(Color.RED);
        labels.put(data.getValue(), label);
        slider.setLabelTable(labels);
    }
}
