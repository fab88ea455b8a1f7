/*
 * Accepts a set number of client sockets on one port and wraps each in a ServerChannelHandler
 * whose channel is opened right away. The handlers are kept in serverChannels in connection order.
 * run listens on the shared PORT_NUMBER, and the listening socket is closed when the loop ends. An
 * accept that waits longer than SERVER_LISTENING_TIMEOUT throws, which is printed and ends
 * listening with fewer clients than allowed.
 */
package com.norvomex.communicator;

import com.norvomex.communicator.server.ServerChannelHandler;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.logging.Handler;

public class ConnectionManager implements Runnable {

    public Handler handler;

    public int connectedClients = 0;

    public int numberOfAllowedClients;

    public int portNumber;

    public int serverTimeout;

    public ArrayList<ServerChannelHandler> serverChannels;

    public ConnectionManager(int numberOfAllowedClients) {
        this.numberOfAllowedClients = numberOfAllowedClients;
        serverChannels = new ArrayList<>();
    }

    public void listenForClientConnectionHandlerOnPort(int portNumber) {
        // The listening socket is closed however the loop ends.
        try (ServerSocket listeningSocket = new ServerSocket(portNumber)) {

            listeningSocket.setSoTimeout(CommunicatorConstants.SERVER_LISTENING_TIMEOUT);

            System.out.printf("Connection Manager: Listening on port: %d\n", portNumber);

            // With numberOfAllowedClients of 2, two accepts succeed and the loop stops. A value of
            // zero or less accepts none.
            while (connectedClients < numberOfAllowedClients ) {
                Socket clientSocket = listenForClientConnectionOnSocket(listeningSocket);
                connectClient(clientSocket);
            }

            listeningSocket.close();
            System.out.printf("Connection Manager: Listening socket closed.\n");

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private Socket listenForClientConnectionOnSocket(ServerSocket listeningSocket) throws IOException {
        return listeningSocket.accept();
    }

    private void connectClient(Socket clientSocket) throws IOException {

        // Creating a channel handler for the client connection.
        ServerChannelHandler serverThreadForClientConnection = new ServerChannelHandler(clientSocket);

        // The handler is listed before its channel opens. If opening throws, the entry stays in
        // serverChannels but connectedClients is not incremented.
        serverChannels.add(serverThreadForClientConnection);

        serverThreadForClientConnection.openCommunicationChannel();

        connectedClients++;

        System.out.printf("Connection Manager: Connected client %d.\n", connectedClients);
    }

    @Override
    public void run() {
        listenForClientConnectionHandlerOnPort(CommunicatorConstants.PORT_NUMBER);
    }
}
