/*
 * Server-side link to a fixed number of clients. startCommunications runs a ConnectionManager,
 * then reads the first message on each accepted channel as that client's ID and maps the ID to its
 * channel. Communications count as open only when the map holds exactly the allowed number of IDs.
 * Sends and receives address a client by that ID and are refused while communications are closed.
 * Receives poll the channel until a message arrives or the server timeout passes.
 */
package com.norvomex.communicator.server;

import com.norvomex.communicator.CommunicatorConstants;
import com.norvomex.communicator.ConnectionManager;
import com.norvomex.communicator.Signals;
import com.norvomex.communicator.exceptions.ClientTimeoutException;
import com.norvomex.communicator.exceptions.CommunicationException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class ClientAPICommunicator {
	
	private ConnectionManager connectionManager;
	private int numberOfAllowedClients;	
	
	/**
	 * Filled by validateClientCredentials; a repeated ID replaces the earlier channel, which
	 * leaves the map below the allowed count.
	 */
	private HashMap<String, ServerChannelHandler> clientUUIDToChannels;
	public boolean communicationIsOpen = false;
	/**
	 * Every received ID in channel order, repeats included, unlike the map's keys.
	 */
	private ArrayList<String> nameOfClientsInOrderOfConnection;


	public ArrayList<String> getNameOfClientsInOrderOfConnection() {
		return nameOfClientsInOrderOfConnection;
	}


	public ClientAPICommunicator(int numberOfAllowedClients) {		
		this.numberOfAllowedClients = numberOfAllowedClients;
	}


	/**
	 * The steps must run in this order, because the map has to exist before IDs are stored in it.
	 * Returns false when IDs were missing or repeated.
	 */
	public boolean startCommunications() throws IOException, CommunicationException {		
		startConnectionManagerAndOpenConnections();	
		instantiateCommunicationDataReferences();
		validateClientCredentials();
		return communicationIsOpen;
	}


	/**
	 * Requires startCommunications to have run. Otherwise the connection manager is null. Every
	 * accepted channel is closed, also one whose client repeated another's ID.
	 */
	public void endCommunications() throws IOException {
		for(ServerChannelHandler serverChannel: connectionManager.serverChannels) {
			serverChannel.closeCommunicationChannel();
		}
	}


	public void sendMessageToClient(String message, String clientUUID)
			throws CommunicationException {
		checkCommunications();
		ServerChannelHandler clientChannel = clientUUIDToChannels.get(clientUUID);
		// sendMessage reports failure by returning false, which is turned here into a checked
		// exception.
		if(!clientChannel.sendMessage(message)) {
			throw new CommunicationException();
		}
	}


	public String receiveMessageFromClient(String clientUUID) throws IOException, CommunicationException, ClientTimeoutException {
		checkCommunications();
		return timedReceiveMessageFromClient(clientUUID);
		
	}	
	
	public ArrayList<String> getClientIDs() {
		// A copy, so callers cannot change the map through it; its order is HashMap order, not
		// connection order.
		return new ArrayList<String>(clientUUIDToChannels.keySet());
	}
	
		
	private void instantiateCommunicationDataReferences() {
		clientUUIDToChannels = new HashMap<String, ServerChannelHandler>();
	}

	
	private void startConnectionManagerAndOpenConnections() {
		connectionManager = new ConnectionManager(numberOfAllowedClients);
		connectionManager.run(); //not starting on separate thread
	}


	private void validateClientCredentials() throws IOException, CommunicationException {
		ArrayList<ServerChannelHandler> serverChannelHandlers = connectionManager.serverChannels;
		nameOfClientsInOrderOfConnection = new ArrayList<String>();
		String UUIDFromClient = null;
		for(ServerChannelHandler serverChannelHandler: serverChannelHandlers) {
			// Polls until the channel yields a non-null message, with no time limit here, unlike
			// timedReceiveMessageFromClient.
			while(UUIDFromClient == null){				
				UUIDFromClient = serverChannelHandler.receiveMessage();
			}
			clientUUIDToChannels.put(UUIDFromClient, serverChannelHandler);
			nameOfClientsInOrderOfConnection.add(UUIDFromClient);
			UUIDFromClient = null;
		}
		// Example: 2 allowed clients that both send "A" leave one map entry, so communications
		// stay closed.
		communicationIsOpen = (clientUUIDToChannels.size() == numberOfAllowedClients);
	}


	private void checkCommunications() throws CommunicationException {
		if(!communicationIsOpen) {
			throw new CommunicationException("Cannot send or receive message on closed socket.");
		}
	}
	
	private String timedReceiveMessageFromClient(String clientUUID) throws IOException, ClientTimeoutException {
		String messageFromClient = null;
		long currentSystemTime, startTimeForClientResponse = System.nanoTime();
		// The time check runs after every poll, so even a message read once the limit has passed
		// is replaced by NO_RESPONSE's name, which then ends the loop.
		while(messageFromClient == null) {
			messageFromClient = clientUUIDToChannels.get(clientUUID).receiveMessage();
			currentSystemTime = System.nanoTime();
			if(!isValidResponseTime(startTimeForClientResponse, currentSystemTime)){
				System.out.println("No response from client with a max time of " + CommunicatorConstants.SERVER_TIMEOUT_RESPONSE_TIME + " ms.");
				messageFromClient = Signals.NO_RESPONSE.name();
			} 
		}
		System.out.println("Server Received from " + clientUUID + " Move " + messageFromClient);
		return messageFromClient;
	}
	
	private boolean isValidResponseTime(long startTime, long endTime) {
		// Elapsed time is truncated to whole milliseconds and the limit is inclusive, so 1,999,999
		// ns counts as 1 ms.
		long responseTime = TimeUnit.NANOSECONDS.toMillis(endTime - startTime);
		if(responseTime <= CommunicatorConstants.SERVER_TIMEOUT_RESPONSE_TIME) {
			return true;
		} else {
			return false;
		}
	}

	
	
}
