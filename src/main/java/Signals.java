/**
 * Enumeration of signals that affect the Client's application wide lifecycle of
 * states:
 * - BEGIN: Is to tell the client to begin communication with the server.
 * - END: Is to tell the client to end communication with the server.
 * - MOVE: Is to tell the client to make a move specified in clientToServerJSON string.
 * - NO_RESPONSE: Is to tell the server that this Client hasn't responded to the server on time.
 */
public enum Signals {
	/**
	 * Reordering constants changes their ordinal values and natural ordering.
	 */
	BEGIN, END, MOVE, NO_RESPONSE;
}
