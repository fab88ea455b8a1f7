/*
 * Checked exception, with an optional message, raised when channels are not open or a send fails.
 */
package com.norvomex.communicator.exceptions;

public class CommunicationException extends Exception {


	private static final long serialVersionUID = 4118156501695739014L;

	public CommunicationException() {
		
	}
	public CommunicationException(String message) {
		super(message);
	}
}
