package com.norvomex.communicator;

/**
 * Both ends read these values. The fields are static but not final, so any code can reassign them.
 */
public class CommunicatorConstants {

	/**
	 * Holds only static fields.
	 */
	private CommunicatorConstants() { }

	// Communication constants agreed upon by client and server.

	//Port number that the server and clients will communicate on
	public static int PORT_NUMBER = 4461;

	//Host name of the server. Clients will need this host name to make a connection.
	public static String HOST_NAME = "localhost";

	//Total number of allowed clients connected to the game
	public static int MAXIMUM_ALLOWED_CLIENTS = 2; //do not change unless later modified to handle it.

	/* Maximum time the client waits for its AI to supply a move.
	 * If the AI times out, the signal Signals.NO_RESPONSE will be sent.
	 * */
	public static long MAXIMUM_ALLOWED_RESPONSE_TIME = 250; // in milliseconds

	/* Maximum time the server will wait after requesting information from the client.
	 * */
	public static long SERVER_TIMEOUT_RESPONSE_TIME = 350; // in milliseconds

	/*
	 * Maximum time the server will wait for a client to connect.
	 */
	public static int SERVER_LISTENING_TIMEOUT = 20000; //in milliseconds
}
