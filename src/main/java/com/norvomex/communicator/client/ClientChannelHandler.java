package com.norvomex.communicator.client;

import com.norvomex.communicator.ChannelHandler;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;

public class ClientChannelHandler extends ChannelHandler {

	/**
	 * Creates a socket connection to the server.
	 */
	public void startSocketConnection(int portNumber, String hostName){
		// On failure the error is only printed and connection stays null, so
		// openCommunicationChannel then throws a NullPointerException.
		try {
			connection = new Socket(hostName, portNumber);
		} catch (UnknownHostException e) {
			System.err.println("Don't know about host " + hostName);
		} catch (IOException e) {
			System.err.println("Couldn't get I/O for the connection to " +
					hostName);
		}
	}
}
