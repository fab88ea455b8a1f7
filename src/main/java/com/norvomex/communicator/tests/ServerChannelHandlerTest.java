package com.norvomex.communicator.tests;

import com.norvomex.communicator.ConnectionManager;
import com.norvomex.communicator.server.ServerChannelHandler;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;

/**
 * This class tests the server side channel handler
 *
 */
public class ServerChannelHandlerTest {
	public static ConnectionManager connectionManager;
	public static ArrayList<ServerChannelHandler> serverChannels;
	public static int sentMessages = 0;
	public static Date date;

	public static void main(String[] args) {
		startServerAndAcceptConnections();
		// This is the manager's own list, not a copy, so later changes to it show up here too.
		serverChannels = connectionManager.serverChannels;
		sendMessagesAndLogActivity();
		closeAllChannelHandlers();
	}
	/**
	 * sends messages up to number of messages to receive and send
	 * (3).
	 */
	private static void sendMessagesAndLogActivity() {
		// sentMessages counts rounds, not sends; each round messages every channel and advances
		// even if a send fails or the list is empty.
		while (sentMessages < CommunicatorTestConstants.NUMBER_OF_MESSAGES_TO_RECEIVE_AND_SEND) {
			for (ServerChannelHandler serverChannel : serverChannels) {
				sendMessageFromServer(serverChannel);
			}
			sentMessages++;
		}
	}
	/**
	 * creates a new connection manager.
	 */
	private static void startServerAndAcceptConnections() {
		date = new Date();
		connectionManager = new ConnectionManager(CommunicatorTestConstants.MAXIMUM_ALLOWED_CLIENTS);
		connectionManager.listenForClientConnectionHandlerOnPort(CommunicatorTestConstants.PORT_NUMBER);
	}
	/**
	 * sends the message built by {@link #buildMessage()} method to corresponding client.
	 * @param serverChannel is a server socket to send data on.
	 */
	private static void sendMessageFromServer(ServerChannelHandler serverChannel) {
		String message = buildMessage();
		boolean messageSent = serverChannel.sendMessage(message);
		if (messageSent) {
			// Uses the server start time captured once, so every line shows the same timestamp.
			System.out.print("Server: Message sent successfully at "+ new Timestamp(date.getTime()) + "\n");
		}
	}
	/**
	 * builds a test message.
	 * @return the server message followed by the number of messages sent so far
	 */
	private static String buildMessage() {
		// Appends the round index, from 0 to 2, for example "Message from server: 1".
		return CommunicatorTestConstants.MESSAGE.concat(String.valueOf(sentMessages));
	}
	/**
	 * closes used sockets.
	 */
	private static void closeAllChannelHandlers(){
		for (ServerChannelHandler serverChannel : serverChannels) {
			try {
				// A failure to close one channel is printed and the loop still closes the rest.
				serverChannel.closeCommunicationChannel();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		System.out.print("Server: All Channels closed at "+ new Timestamp(date.getTime()) + "\n");
	}
}
