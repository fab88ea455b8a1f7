package com.norvomex.communicator.tests;

import com.norvomex.communicator.client.ClientChannelHandler;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.sql.Timestamp;
import java.util.Date;

/**
 * This class tests the client side channel handler
 *
 */
public class ClientChannelHandlerTest {
	/**
	 * Counts only non-null messages, so the receive loop below ends only after three real messages
	 * arrive.
	 */
	public static int messagesReceived = 0;
	public static ClientChannelHandler clientChannelHandler;
	public static Date date;
	public static String clientName;
	
	public static void main(String[] args) throws IOException {
		// Blocks until a line is entered, so the client connects only after that; at end of input
		// the name is null.
		clientName = userInput();
		startConnectAndOpenClientConnection();
		receiveMessagesAndLogActivity();
		closeCommunicationChannels();
	}
	/**
	 * prints all received messages up to number of messages to receive and send
	 * (3).
	 */
	private static void receiveMessagesAndLogActivity() {
		// A null result does not advance the count, so this loop keeps polling until three
		// messages arrive. A failed read ends the run.
		while (messagesReceived < CommunicatorTestConstants.NUMBER_OF_MESSAGES_TO_RECEIVE_AND_SEND) {
			receiveMessage();
		}
	}
	/**
	 * closes used socket.
	 */
	private static void closeCommunicationChannels() {
		try {
			clientChannelHandler.closeCommunicationChannel();
		} catch (IOException e) {
			e.printStackTrace();
		}
		System.out.print(clientName + ": " + " closed communication channel. \n");
	}
	
	/**
	 * receives a message and prints it out.
	 */
	private static void receiveMessage() {
		String message = null;
		try {
			message = clientChannelHandler.receiveMessage();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		if (message != null) {
			// The timestamp is the connection time captured once at startup, not the time this
			// message arrived.
			System.out.print(clientName + ": " + " received: " + message + " at " + new Timestamp(date.getTime()) + "\n");
			messagesReceived++;
		}
	}
	/**
	 * creates a new client channel handler and connect to a server using its host and 
	 * the port it's listening to.
	 */
	private static void startConnectAndOpenClientConnection() throws IOException {
		date = new Date();
		clientChannelHandler = new ClientChannelHandler();
		clientChannelHandler.startSocketConnection(CommunicatorTestConstants.PORT_NUMBER,
				CommunicatorTestConstants.HOST_NAME);
		try {
			// A failure here is only printed; the run still goes on to the receive loop.
			clientChannelHandler.openCommunicationChannel();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	/**
	 * waits for user input before connecting to the server. The line entered is
	 * used as the client's name.
	 * 
	 * @return the line read from standard input
	 * @throws IOException
	 */
	private static String userInput() throws IOException {
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		return in.readLine();
	}
}
