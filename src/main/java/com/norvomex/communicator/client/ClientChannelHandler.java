package com.norvomex.communicator.client;

import com.norvomex.communicator.ChannelHandler;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;

public class ClientChannelHandler extends ChannelHandler {

	/**
	 * Creates a socket connection to the server.
	 */
	public void startSocketConnection(int portNumber, String hostName) throws IOException {
		// On failure the error is printed and passed on to the caller.
		try {
			connection = new Socket(hostName, portNumber);
		} catch (UnknownHostException e) {
			System.err.println("Don't know about host " + hostName);
			throw e;
		} catch (IOException e) {
			System.err.println("Couldn't get I/O for the connection to " +
					hostName);
			throw e;
		}
	}
}
