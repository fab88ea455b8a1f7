package com.norvomex.communicator.client;

import com.norvomex.communicator.CommunicatorConstants;
import com.norvomex.communicator.Signals;
import com.norvomex.game.client.TestAIs.ClientAI;
import com.norvomex.game.client.internalObjects.ClientJSONtoObjects;

import java.io.IOException;
import java.util.UUID;

/**
 * The handler takes a json string from the server and decodes it into
 * a <code>ClientJSONtoObjects</code> instance that is handed to the <code>ClientAI</code>
 * to make a decision.
 *
 * The handler also waits a limited time for the <code>ClientAI</code>'s response and, upon a time-out,
 * sends back NO_RESPONSE instead of a move.
 */

public class ClientHandlerProtocol implements Runnable {

    private ClientChannelHandler clientChannelHandler;
    private ClientAI playerAI;
    private boolean gameIsOngoing;
    private ClientHandlerThread clientHandlerThread;
    protected String clientGUID;
    private ClientJSONtoObjects clientObjects;

    public ClientHandlerProtocol(ClientAI playerAI) {
        // Falls back to a random UUID when no GUID is supplied.
        this(playerAI, UUID.randomUUID().toString());
    }

    public ClientHandlerProtocol(ClientAI playerAI, String clientGUID) {
        this.playerAI = playerAI;
        this.clientGUID = clientGUID;
        clientHandlerThread = new ClientHandlerThread(playerAI);
    }

    /**
     * Order matters: connect, send the GUID as the first line, then handle server signals until
     * END or an unknown message.
     */
    public void startCommunications() throws IOException {
        startConnectionAndOpenChannels();

        validateServerCredentials();

        gameIsOngoing = true;

        communicationProtocol();
    }

    public void endCommunications() throws IOException {
        clientChannelHandler.closeCommunicationChannel();
        // The loop in communicationProtocol stops once the current message is handled.
        gameIsOngoing = false;
    }

    @Override
    public void run() {
        try {
            startCommunications();
        } catch (IOException e) {
            e.printStackTrace();
            // A failed read during the exchange leaves the channel open; close it here.
            if (gameIsOngoing) {
                try {
                    endCommunications();
                } catch (IOException closeFailure) {
                    closeFailure.printStackTrace();
                }
            }
        }
    }

    private void startConnectionAndOpenChannels() throws IOException {
        clientChannelHandler = new ClientChannelHandler();
        clientChannelHandler.startSocketConnection(CommunicatorConstants.PORT_NUMBER, CommunicatorConstants.HOST_NAME);
        clientChannelHandler.openCommunicationChannel();
    }

    private void communicationProtocol() throws IOException {
        while (gameIsOngoing) {
            String messageFromServer = receiveMessage();
            relayMessageAndRespondTo(messageFromServer);
        }
    }

    private void relayMessageAndRespondTo(String messageFromServer) throws IOException {
        // Never null here, because receiveMessage polls until a line arrives. Any text other than
        // BEGIN, MOVE or END also ends communications.
        if (messageFromServer.equals(Signals.BEGIN.name())) {
            sendClientName();
        } else if (messageFromServer.equals(Signals.MOVE.name())) {
            nextMoveFromClient();
        } else if (messageFromServer.equals(Signals.END.name())) {
            endCommunications();
        } else {
            endCommunications();
        }
    }

    private void sendClientName() {
        String clientName = "NAME NOT GIVEN";

        try {
            // Any exception from getName gives the fallback name, so BEGIN always gets a reply.
            clientName = playerAI.getName();
        } catch (Exception e) {
            clientName = "NAME NOT GIVEN";
            e.printStackTrace();
        }

        clientChannelHandler.sendMessage(clientName);
    }

    /**
     * MOVE is followed by a second line carrying the game state. It must be read before replying.
     */
    private void nextMoveFromClient() throws IOException {
        String gameDataFromServer = receiveMessage();
        String clientMove = getAIResponse(gameDataFromServer);

        clientChannelHandler.sendMessage(clientMove);
    }

    /**
     * Busy-polls with no time limit and never returns null.
     */
    private String receiveMessage() throws IOException {
        String messageFromServer = null;

        while (messageFromServer == null) {
            messageFromServer = clientChannelHandler.receiveMessage();
        }

        return messageFromServer;
    }

    private void validateServerCredentials() {
        // Sent before any signal is read, so the GUID is always the first line the server
        // receives.
        clientChannelHandler.sendMessage(this.clientGUID);
    }

    private String getAIResponse(String messageFromServer){

        decodeGameBoardFromServerMessage(messageFromServer);

        return getAIResponse();
    }

    /**
     * Runs the AI on a new thread and waits on that Thread object for up to 250 ms. The wait
     * returns early when the thread ends, since a terminating thread notifies its own Thread
     * object. On timeout the AI thread is left running. A move counts only once this turn's thread
     * has ended, so a late thread from an earlier turn cannot answer for this one.
     */
    private String getAIResponse() {
        // The same ClientHandlerThread is reused every turn. Its move and flag are reset at the
        // start of syncMove.
        clientHandlerThread.setGameState(clientObjects);
        Thread aiThread = new Thread(clientHandlerThread);

        aiThread.start();
        synchronized(aiThread) {
            try {
                aiThread.wait(CommunicatorConstants.MAXIMUM_ALLOWED_RESPONSE_TIME);
            } catch (InterruptedException ie) {
                System.out.println("FAILED");
                return Signals.NO_RESPONSE.toString();
            }

            if(!aiThread.isAlive() && clientHandlerThread.isClientAIMadeAMove()) {
                return clientHandlerThread.getMove().toString();
            } else {
                System.out.println("Client timed out passed " + CommunicatorConstants.MAXIMUM_ALLOWED_RESPONSE_TIME + "ms.");
                return Signals.NO_RESPONSE.toString();
            }
        }
    }

    private void decodeGameBoardFromServerMessage(String messageFromServer) {
        // Replaces the previous turn's state.
        clientObjects = new ClientJSONtoObjects(messageFromServer);
    }
}
