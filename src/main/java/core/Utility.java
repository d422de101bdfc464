package core;

import agents.AgentUtility;

import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;

/**
 * Utility class with methods usable across agents
 *
 */
public class Utility {
	
	 /**
	  * One shared log window per JVM; each call to setupLogWindow replaces these fields.
	  */
	 private static JFrame frame;
	 private static JTextPane textPane;
	 private static JScrollPane scrollPane;
	
	/**
	 * Trim the ontology name to the part after the first hash character.
	 * 
	 * @param ontologyName Name of ontology.
	 * @return Text after stripping initial characters up to first hash character.
	 */
	public static String trimOntologyName(String ontologyName)
	{
		// Only the first hash counts: "a#b#c" gives "b#c". Text without a hash is returned
		// unchanged. A null name throws NullPointerException.
		int index = ontologyName.indexOf('#');
		if(index == -1)
			return ontologyName;
		return ontologyName.substring(index + 1);
	}
	
	/**
	 * Sets up the new log window to log incoming and outgoing messages
	 */
	public static void setupLogWindow() {
		
		// Setup new JFrame with JTextPane
		frame = new JFrame();
		textPane = new JTextPane();
		
		//Add textPane to scroll pane
		scrollPane = new JScrollPane(textPane, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		
		// Set textPane size
		textPane.setPreferredSize(new Dimension(600, 300));
		
		// Add content panel to the new JFrame
		frame.add(scrollPane);
		frame.setSize(600, 300);
		
		// Set JFrame layout
		frame.setLayout(new GridLayout(1, 1));
	
		// Show JFrame
		frame.setVisible(true);
		// Unlike logMessage, this does not check getLocalAgent() for null.
		frame.setTitle(AgentUtility.getLocalAgent().getLocalName());

	}
	
	/**
	 * Logs message to the log window.
	 * 
	 * @param messageToLog	Message to add to the log.
	 */
	public static void logMessage(String messageToLog)
	{
		String agentName = "";
		try
		{
			if (AgentUtility.getLocalAgent() != null)
				agentName = AgentUtility.getLocalAgent().getLocalName() + ": ";
			// This is null until setupLogWindow has run. The resulting exception is caught below,
			// and the message goes to standard output instead.
			JTextPane textPane = getTextPane();
            // Appended at the length: the end position lies one past it, where insertString throws.
            textPane.getDocument().insertString(textPane.getDocument().getLength(), agentName + messageToLog + "\n", null);
			// Moving the caret to the end makes the scroll pane follow the newest line.
			textPane.setCaretPosition(textPane.getText().length());
		}
		catch (Exception e)
		{
			System.out.println("Fallback logMessage: " + agentName + messageToLog);
		}
	}
	
	/**
	 * Displays a popup message dialog with specified message.
	 * 
	 * @param messageToLog	Message to popup.
	 */
	public static void popupMessage(String messageToLog)
	{
		String agentName = "";
		if (AgentUtility.getLocalAgent() != null)
			agentName = AgentUtility.getLocalAgent().getLocalName() + ": ";
		// Captured by the anonymous Runnable, so it must be final.
		final String finalMessage = agentName + messageToLog;
		// The dialog is shown later on the event dispatch thread, so this method returns before
		// the user dismisses it.
		SwingUtilities.invokeLater(new Runnable()
		{
		    public void run()
		    {
		       JOptionPane.showMessageDialog(null, finalMessage);  
		    }
		});
	}	
	
	public static JTextPane getTextPane()
	{
		return textPane;
	}
	
	public static JScrollPane getScrollPane()
	{
		return scrollPane;
	}
}
