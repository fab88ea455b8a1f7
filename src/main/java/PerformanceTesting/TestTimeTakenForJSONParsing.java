/*
 * Loads a message file into one string, then times building a ClientJSONtoObjects from it and
 * fetching its board, player and opponent, printing the mean nanoseconds per trial.
 */
package PerformanceTesting;

import com.norvomex.game.client.internalObjects.ClientJSONtoObjects;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.util.Scanner;

public class TestTimeTakenForJSONParsing {
	public static void main(String[] args) {
		long totalTime = 0;
		String fileString = "";
		String fileName = "TestMessage.txt";
		Scanner scanner = null;
		try {
			// If the file is missing, the trace is printed and the run ends.
			scanner = new Scanner(new BufferedReader(new FileReader(fileName)));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return;
		}
		while (scanner.hasNext()) {
			// nextLine drops the line breaks, so the lines are joined with nothing between them.
			fileString += scanner.nextLine();
		}
		int trials = 1;
		for (int i = 0; i < trials; i++) {
			// Parsing happens inside the timed region, unlike reading the file.
			long initTime = System.nanoTime();
			ClientJSONtoObjects testObject = new ClientJSONtoObjects(fileString);
			testObject.getGameBoard();
			testObject.getPlayer();
			testObject.getOpponent();
			totalTime += (System.nanoTime() - initTime);
		}
		System.out.println(totalTime / trials);
	}
}
