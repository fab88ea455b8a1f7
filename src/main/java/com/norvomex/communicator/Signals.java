package com.norvomex.communicator;

/**
 * BEGIN: Sent to the client to indicate communications have started
 * END: Sent to the client to indicate communications have terminated
 * MOVE: Sent to the client to request that it supplies the next move.
 * NO_RESPONSE: Sent back in place of a move when the client AI fails to respond within
 *              the maximum allowed response time.
 */
public enum Signals {
    /**
     * Sent as plain text and compared with name() on the client, so renaming a constant changes
     * the protocol.
     */
    BEGIN, END, MOVE, NO_RESPONSE
}
