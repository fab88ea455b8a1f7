/*
 * Checked exception, with an optional message, declared by calls that wait for a client reply.
 */
package com.norvomex.communicator.exceptions;

public class ClientTimeoutException extends Exception {

	
	private static final long serialVersionUID = 6518344314476051288L;
	public ClientTimeoutException() {
		
	}
	public ClientTimeoutException(String message) {
		super(message);
	}
}
