/*
 * Creates an AI, hands it to a ClientHandlerProtocol as its ClientAI, and runs that protocol on
 * the main thread; the client side of the protocol test.
 */
package com.norvomex.communicator.protocol.tests;

import com.norvomex.communicator.client.ClientHandlerProtocol;
import com.norvomex.game.client.TestAIs.AI;
import com.norvomex.game.client.TestAIs.ClientAI;

public class ClientProtocolTest {
	
	private static ClientAI clientAI;
	private static ClientHandlerProtocol clientHandlerProtocol;

	public static void main(String args[]) {
		clientAI = new AI();
		clientHandlerProtocol = new ClientHandlerProtocol(clientAI);
		clientHandlerProtocol.run();
	}
}
