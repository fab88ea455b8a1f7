/*
 * Wraps one socket as a line-based text channel. openCommunicationChannel must run after
 * connection is set and before any send or receive, because it builds the reader and writer and
 * sets isConnectionOpen. sendMessage writes only while that flag is true.
 */
package com.norvomex.communicator;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;

public class ChannelHandler implements Runnable {

	protected Socket connection = null;
	protected PrintWriter outgoingChannel;
	protected BufferedReader incomingChannel;
	public Object identifier;
	public boolean isConnectionOpen;
	
	public void openCommunicationChannel() throws IOException {
		this.incomingChannel = new BufferedReader(new InputStreamReader(connection.getInputStream()));
		this.outgoingChannel =  new PrintWriter(connection.getOutputStream());
		isConnectionOpen = true;
	}
	
	public boolean closeCommunicationChannel() throws IOException {
		outgoingChannel.close();
		incomingChannel.close();
		connection.close();
		
        isConnectionOpen = false;
		
		return true;
	}
	
	public boolean sendMessage(String message) {
		boolean messageSentSuccessfully = false;
		
		if(isConnectionOpen) {
			outgoingChannel.println(message);
			// checkError() also flushes the writer, and is true when the write failed
			messageSentSuccessfully = !outgoingChannel.checkError();
		}
		
		// Returns false when the channel is closed or the write failed.
		if(!messageSentSuccessfully) {
			return false;
		} else {
			return true;
		}
	}
	
	/**
	 * Returns null at once when no input is ready, or when the stream has reached its end. Any
	 * line that is received is trimmed of surrounding whitespace.
	 */
	public String receiveMessage() throws IOException {
		String dataReceived = null;
		
		if(incomingChannel.ready()) {
			dataReceived = incomingChannel.readLine();
			if(dataReceived != null) {
				dataReceived = dataReceived.trim();
			}
		}
		
		return dataReceived;
	}

	@Override
	public void run() {
		
	}
}
