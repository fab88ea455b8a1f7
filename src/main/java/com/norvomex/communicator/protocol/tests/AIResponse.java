/*
 * Test responder that answers a game start with its player name and a move with a number.
 */
package com.norvomex.communicator.protocol.tests;

public class AIResponse {
	private String playerName;
	public AIResponse(String playerName){
		this.playerName = playerName;
	}
	
	public String startGame() {
		return playerName;
	}

	public String getResponse(String data) {
		// Parses the text as a decimal int, so "7" gives "8" and non-numeric input throws
		// NumberFormatException.
		int newNumber = Integer.parseInt(data);
		newNumber++;
		return String.valueOf(newNumber);
	}

}
