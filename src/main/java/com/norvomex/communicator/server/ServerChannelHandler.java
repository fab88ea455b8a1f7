/*
 * Server-side ChannelHandler that takes a given socket as its connection.
 */
package com.norvomex.communicator.server;

import com.norvomex.communicator.ChannelHandler;

import java.net.Socket;

public class ServerChannelHandler extends ChannelHandler {
		
	public ServerChannelHandler(Socket socket) {
		connection = socket;
	}	

}
