package com.norvomex.communicator.tests;

/**
 * @apiNote This class holds the constants used to communicate between test client and server.
 *
 */
public final class CommunicatorTestConstants {
	/**
	 * defines the port used for communication
	 */
	public static final int PORT_NUMBER = 4459;
	/**
	 * defines local host used in connection.
	 */
	public static final String HOST_NAME = "localhost";
	/**
	 * defines the number of messages to send.
	 */
	public static final int NUMBER_OF_MESSAGES_TO_RECEIVE_AND_SEND = 3;
	/**
	 * maximum number of client socket channel handlers allowed at the time.
	 */
	public static final int MAXIMUM_ALLOWED_CLIENTS = 1;
	/**
	 * defines server message sent to user.
	 */
	public static final String MESSAGE = "Message from server: ";

	/**
	 * Private so this holder of shared values is never instantiated; the client and server tests
	 * both read these, so one change affects both sides.
	 */
	private CommunicatorTestConstants() {
	}
}
