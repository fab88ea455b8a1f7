/*
 * Game-level protocol over ClientAPICommunicator. Each round sends a signal to every client, plus
 * a board string for moves, then waits for one reply from each client in turn and stores it under
 * that client's ID. startCommunication must succeed first, because it fills clientUUIDs and the
 * response map that later calls iterate. The response map is public and is returned without
 * copying, so it holds only the latest reply per client.
 */
package com.norvomex.communicator.server;

import com.norvomex.communicator.Signals;
import com.norvomex.communicator.exceptions.ClientTimeoutException;
import com.norvomex.communicator.exceptions.CommunicationException;
import com.norvomex.game.client.gameObjects.Move;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class GameServerProtocol {

	private ClientAPICommunicator clientAPICommunicator;
	/**
	 * Latest reply per client ID; null until startCommunication succeeds.
	 */
	public HashMap<String, String> clientUUIDToResponse;
	public ArrayList<String> clientUUIDs;

	public ArrayList<String> getNameOfClientsInOrderOfConnection() {
		return clientAPICommunicator.getNameOfClientsInOrderOfConnection();
	}

	public GameServerProtocol(int numberOfAllowedClients) {
		clientAPICommunicator = new ClientAPICommunicator(numberOfAllowedClients);
	}


	public void startCommunication() throws CommunicationException, IOException {
		// On failure the accepted channels are closed before the exception is thrown.
		if(!clientAPICommunicator.startCommunications()){
			clientAPICommunicator.endCommunications();
			throw new CommunicationException();
		}

		clientUUIDs = clientAPICommunicator.getClientIDs();
		createMapOfClientUUIDToClientResponseMessage();
	}

	public void sendStartGameSignalAndReceiveResponse() throws IOException, CommunicationException, ClientTimeoutException{
		sendMessageToAllClients(Signals.BEGIN.name());
		receiveMessageFromAllClients();
	}

	/**
	 * All clients get MOVE before any client gets the board. Replies are then read client by
	 * client, and each client's timeout window starts only when its own read begins.
	 */
	public void sendMakeMoveSignalAndReceiveResponse(String gameboard) throws IOException, CommunicationException, ClientTimeoutException{
		sendMessageToAllClients(Signals.MOVE.name());
		sendMessageToAllClients(gameboard);
		receiveMessageFromAllClients();
	}

	/**
	 * Sends only MOVE: it sends no board and reads no reply.
	 */
	public void sendMakeMoveSignal() throws IOException, CommunicationException{
		sendMessageToAllClients(Signals.MOVE.name());
	}

	public void sendMessageToClient(String clientUUID, String serverMessage)
			throws CommunicationException {
		clientAPICommunicator.sendMessageToClient(serverMessage, clientUUID);
	}

	/**
	 * END must go out before the channels are closed. The channels are closed even when sending
	 * END fails.
	 */
	public void sendEndGameSignalAndEndCommunications() throws IOException, CommunicationException {
		try {
			sendMessageToAllClients(Signals.END.name());
		} finally {
			clientAPICommunicator.endCommunications();
		}
	}	


	private void sendMessageToAllClients(String message) 
			throws CommunicationException {
		for(String clientUUID: clientUUIDs) {
			sendMessageToClient(clientUUID, message);
		}
	}


	public void receiveMessageFromAllClients() throws IOException, 
	CommunicationException, ClientTimeoutException {
		// Reads are sequential, so a slow client delays the reads from the clients after it.
		for(String clientUUID: clientUUIDToResponse.keySet()){
			receiveAndStoreMessageFromClient(clientUUID);
		}
	}

	private HashMap<String, String> createMapOfClientUUIDToClientResponseMessage() {
		clientUUIDToResponse = new HashMap<String, String>();
		for(String clientUUID: clientUUIDs){
			// Seeds every client with Move.NONE's name until its first reply replaces it.
			clientUUIDToResponse.put(clientUUID, Move.NONE.name());
		}
		return clientUUIDToResponse;
	}

	private void receiveAndStoreMessageFromClient(String clientUUID) 
			throws IOException, CommunicationException, ClientTimeoutException {

		String message = clientAPICommunicator.receiveMessageFromClient(clientUUID);
		clientUUIDToResponse.put(clientUUID, message);
	}
	
	public HashMap<String, String> returnClientResponses() {
		return clientUUIDToResponse;
	}
}
