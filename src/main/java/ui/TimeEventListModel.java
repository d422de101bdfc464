package ui;

import javax.swing.DefaultListModel;

/**
 * List model of the time events shown while a simulation runs.
 */
class TimeEventListModel extends DefaultListModel<String>
{
	public void addItem(String item)
	{
		addElement(item);
	}

	public void clearList()
	{
		clear();
	}
}
