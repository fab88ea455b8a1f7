package com.norvomex.communicator.protocol.tests;

/**
 * Holds values shared by the protocol test drivers and cannot be instantiated.
 */
public final class ProtocolTestConstants {
	/**
	 * The server only opens communication when exactly this many clients register.
	 */
	public static final int MAXIMUM_ALLOWED_CLIENTS = 2;
	public static final int NUMBER_OF_MOVES_TO_SEND = 3; //CHANGE THIS TO SIMULATE HOW MANY MOVES THE CLIENT CAN MAKE

	private ProtocolTestConstants() {
		
	}
}
