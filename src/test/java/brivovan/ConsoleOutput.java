package brivovan;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * Runs a program's main method and gives back what it printed.
 */
class ConsoleOutput {

	interface MainMethod {
		void run(String[] args) throws Exception;
	}

	static String of(MainMethod main) throws Exception {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		PrintStream console = System.out;
		System.setOut(new PrintStream(output, true));
		try {
			main.run(new String[0]);
		} finally {
			System.setOut(console);
		}
		return output.toString();
	}
}
