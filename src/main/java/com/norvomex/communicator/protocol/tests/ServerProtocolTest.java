/*
 * Drives the server side of the protocol test: it opens connections for MAXIMUM_ALLOWED_CLIENTS
 * clients, sends the start signal, sends NUMBER_OF_MOVES_TO_SEND move rounds, then sends the end
 * signal and closes the channels. All phases share the one static GameServerProtocol, so
 * startProtocol must run first. Each phase catches its exceptions and prints the stack trace, so
 * later phases still run after one fails.
 */
package com.norvomex.communicator.protocol.tests;

import static com.norvomex.communicator.protocol.tests.ProtocolTestConstants.MAXIMUM_ALLOWED_CLIENTS;
import static com.norvomex.communicator.protocol.tests.ProtocolTestConstants.NUMBER_OF_MOVES_TO_SEND;

import com.norvomex.communicator.exceptions.ClientTimeoutException;
import com.norvomex.communicator.exceptions.CommunicationException;
import com.norvomex.communicator.server.GameServerProtocol;

import java.io.IOException;

public class ServerProtocolTest {

	private static GameServerProtocol gameServerProtocol;

	/**
	 * Order matters: clients must be connected before BEGIN goes out, and END closes the channels.
	 */
	public static void main(String args[]) throws CommunicationException {
		startProtocol();
		startGame();
		sendMoves();
		endGame();

	}

	private static void startGame() {
		try {
			gameServerProtocol.sendStartGameSignalAndReceiveResponse();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (CommunicationException e) {
			e.printStackTrace();
		} catch (ClientTimeoutException e) {
			e.printStackTrace();
		} 
		printResponses();
		
	}

	private static void printResponses() {
		// Prints the latest stored response for each client in HashMap order; each round
		// overwrites the previous round's values.
		for(String response: gameServerProtocol.returnClientResponses().values()) {
			System.out.println("Server received response: " + response);
		}
	}

	private static void startProtocol() {
		gameServerProtocol = new GameServerProtocol(MAXIMUM_ALLOWED_CLIENTS);
		try {
			gameServerProtocol.startCommunication();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (CommunicationException e) {
			e.printStackTrace();
		} 
	}

	private static void endGame() {
		try {
			gameServerProtocol.sendEndGameSignalAndEndCommunications();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (CommunicationException e) {
			e.printStackTrace();
		}
		
	}

	private static void sendMoves() {
		// The turn index is sent as the board text, so with 3 moves the clients receive "0", "1"
		// and "2".
		for(int currentTurn = 0; currentTurn < NUMBER_OF_MOVES_TO_SEND; currentTurn++) {
			try {
				gameServerProtocol.sendMakeMoveSignalAndReceiveResponse(String.valueOf(currentTurn));
			} catch (IOException e) {
				e.printStackTrace();
			} catch (CommunicationException e) {
				e.printStackTrace();
			} catch (ClientTimeoutException e) {
				e.printStackTrace();
			}
			printResponses();
		}
	}
}
