package jUnitTest;

import com.norvomex.communicator.Signals;
import com.norvomex.communicator.client.ClientHandlerProtocol;
import com.norvomex.communicator.server.ServerChannelHandler;
import com.norvomex.game.client.TestAIs.AI;
import com.norvomex.game.client.TestAIs.AI2;
import com.norvomex.game.client.gameObjects.Gameboard;
import com.norvomex.game.client.gameObjects.Move;
import com.norvomex.game.client.gameObjects.NoItemException;
import com.norvomex.game.client.gameObjects.Opponent;
import com.norvomex.game.client.gameObjects.Player;
import com.norvomex.main.RunGame;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.UUID;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Runs RunGame as a server for two clients on a short map, the way the jobs start it, and reads
 * the results file it writes; and checks that the server's channel reports a client that has gone.
 */
public class RunGameTest {

	/** the moves the cycling AI chose, in order */
	private ArrayList<String> chosenMoves = new ArrayList<String>();
	private ByteArrayOutputStream outContent = new ByteArrayOutputStream();

	/** starts RunGame on its own thread, then both clients once it listens, and waits for the end */
	private void playGame(String clientName1, String clientName2, String... options) throws Exception {
		ServerSocket freePort = new ServerSocket(0);
		int port = freePort.getLocalPort();
		freePort.close();
		String[] common = {"-n", "2", "-go", "-rt", "1000", "-p", String.valueOf(port), "-map"};
		final String[] args = new String[common.length + options.length];
		System.arraycopy(common, 0, args, 0, common.length);
		System.arraycopy(options, 0, args, common.length, options.length);
		PrintStream originalOut = System.out;
		outContent.reset();
		System.setOut(new PrintStream(outContent, true));
		Thread server = new Thread(new Runnable() {
			public void run() {
				try {
					RunGame.main(args);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		server.start();
		while (!outContent.toString().contains("Listening on port")) {
			Thread.sleep(20);
		}
		AI recordingAI = new AI() {
			@Override
			public Move getMove(Gameboard gameboard, Opponent opponent, Player player) throws NoItemException {
				Move move = super.getMove(gameboard, opponent, player);
				chosenMoves.add(move.name());
				return move;
			}
		};
		Thread client1 = new Thread(new ClientHandlerProtocol(recordingAI, clientName1));
		Thread client2 = new Thread(new ClientHandlerProtocol(new AI2(), clientName2));
		client1.start();
		client2.start();
		server.join(60000);
		client1.join(5000);
		client2.join(5000);
		System.setOut(originalOut);
	}

	private JSONObject readAndDelete(File file) throws Exception {
		assertTrue(file + " was not written", file.exists());
		JSONObject results = (JSONObject) JSONValue.parse(new String(Files.readAllBytes(file.toPath())));
		file.delete();
		return results;
	}

	/**
	 * The -u game runs second: its flag stays set in GameInstanceConstants for the rest of the run.
	 */
	@Test
	public void testTwoClientsPlayAndEveryMoveIsRecorded() throws Exception {
		String gameName = "RunGameTest" + UUID.randomUUID();
		playGame("client1", "client2", "src/jUnitTest/ShortMap.json", "-gn", gameName);
		JSONObject results = readAndDelete(new File("Results", gameName + "-1.json"));

		long turns = (Long) results.get("turnNumber");
		JSONArray player1Moves = (JSONArray) ((JSONObject) results.get("player1")).get("moves");
		JSONArray player2Moves = (JSONArray) ((JSONObject) results.get("player2")).get("moves");
		// maxTurns 6: the game ends once the turn count passes it
		assertEquals(7, turns);
		assertEquals(turns, player1Moves.size());
		assertEquals(turns, player2Moves.size());
		assertEquals(turns, chosenMoves.size());
		assertEquals("SHOOT", chosenMoves.get(0));
		assertTrue(player1Moves.equals(chosenMoves) || player2Moves.equals(chosenMoves));

		String name1 = "first" + UUID.randomUUID();
		String name2 = "second" + UUID.randomUUID();
		playGame(name1, name2, "src/jUnitTest/ShortMap.json", "-u");
		File inOrder = new File("Results", name1 + "_" + name2 + "-1.json");
		File reversed = new File("Results", name2 + "_" + name1 + "-1.json");
		readAndDelete(inOrder.exists() ? inOrder : reversed);
	}

	@Test
	public void testSendingToAClientThatLeftFails() throws Exception {
		ServerSocket listener = new ServerSocket(0);
		Socket client = new Socket("localhost", listener.getLocalPort());
		ServerChannelHandler channel = new ServerChannelHandler(listener.accept());
		listener.close();
		channel.openCommunicationChannel();
		assertTrue(channel.sendMessage(Signals.MOVE.name()));
		// closing with the message unread resets the connection, so a later write fails
		client.close();
		boolean sent = true;
		for (int i = 0; i < 20 && sent; i++) {
			Thread.sleep(50);
			sent = channel.sendMessage(Signals.MOVE.name());
		}
		assertFalse(sent);
		channel.closeCommunicationChannel();
	}
}
