/*
 * Runs one game on the server side, from setup to results. The settings file and arguments are
 * applied to GameInstanceConstants and copied into the static fields, and then a GameThread is
 * built for the AI count and swap flag. With any AI, a GameServerProtocol waits for the clients,
 * and each connected client name is bound to a JSONMessageBuilder. Frames then repeat until the
 * game thread reports game over; each frame sends the move signal and game state, reads the
 * replies and turns them into moves for gameLoop. Last, communication is closed and an
 * EndGameOutputter file is written.
 */
package com.norvomex.main;

import com.norvomex.communicator.Signals;
import com.norvomex.communicator.exceptions.ClientTimeoutException;
import com.norvomex.communicator.exceptions.CommunicationException;
import com.norvomex.communicator.server.GameServerProtocol;
import com.norvomex.engine.base.EngineConstants;
import com.norvomex.game.enums.Move;
import com.norvomex.game.jsonserializer.JSONMessageBuilder;
import com.norvomex.game.main.GameThread;
import com.norvomex.game.systemTools.EndGameInformationBuilder;
import com.norvomex.game.systemTools.EndGameOutputter;
import com.norvomex.main.configurator.ConfigurationSetter;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RunGame {

	

	/**
	 * These initialisers hold only the compiled-in defaults; setGameVariables overwrites them
	 * after configuration is read, so main must configure before it builds the game.
	 */
	private static int numberOfAIPlayers = GameInstanceConstants.NUMBER_OF_AI_PLAYERS;
	private static long startTime;
	private static boolean renderGameGUI =GameInstanceConstants.RENDER_GUI;
	private static GameThread gameThread;
	private static GameServerProtocol gameServerProtocol;
	private static String gameMap = GameInstanceConstants.GAME_MAP_NAME;
	/**
	 * Keyed by client name; each value builds the state message for that client and is set up by
	 * instantiateJSONMessageBuilders.
	 */
	private static HashMap<String, JSONMessageBuilder> playerUUIDToJSONMessageBuilder;
	private static String AIplayer1UUID;
	private static String AIplayer2UUID;
	/**
	 * Assigned once in setupGameCommunications and read on every frame by getPlayerMove after the
	 * replies are collected.
	 */
	private static HashMap<String, String> clientResponses;
	private static boolean swapPlayerPositions=GameInstanceConstants.SWAP_AI_PLAYER_POSITION;
	private static ConfigurationSetter configurationSetter;


	public static void main(String[] args) throws SecurityException, IOException {
		setConfigurations(args,GameInstanceConstants.JSON_SETTINGS);
		
		instantiateANewGame(getMapName());
		if(existsAIPlayersInGame()) {
			setupGameCommunications();
		}
		runGame();
		recordResults();
	}

	private static void recordResults() {
		EndGameInformationBuilder endGameInformationBuilder = new EndGameInformationBuilder(gameThread.getPlayer1(), gameThread.getPlayer2(), gameThread.getWinnerNumber(), gameThread.getMapName(), gameThread.getCurrentTurn());
		// With two AI clients the file is named after both in connection order; for example,
		// clients "alpha" and "beta" give "alpha_beta".
		if(GameInstanceConstants.UUIDNames &&numberOfAIPlayers==2) {
			GameInstanceConstants.NAME_OF_RESULTS_FILE = gameServerProtocol.getNameOfClientsInOrderOfConnection().get(0)+"_"+gameServerProtocol.getNameOfClientsInOrderOfConnection().get(1);
		}
		EndGameOutputter.saveEndGame(endGameInformationBuilder, GameInstanceConstants.NAME_OF_RESULTS_FILE);
	}

	private static void setUpClientNames() {

	}

	/**
	 * Prefers the map folder: "TestMap.json" resolves to "./Resources/Maps/TestMap.json" if that
	 * file exists; otherwise the name is returned unchanged and used as a path as given.
	 */
	private static String getMapName() {
		if(new File(GameInstanceConstants.MAP_PATH+gameMap).exists()) {
			return GameInstanceConstants.MAP_PATH+gameMap;
		}
		else
		{
			return gameMap;
		}
	}

	private static boolean existsAIPlayersInGame() {
		if(numberOfAIPlayers>0) {
			return true;
		}
		return false;
	}

	/**
	 * The server must have its clients connected before their names can key the message builders
	 * and the response map.
	 */
	private static void setupGameCommunications() {
		startGameServer();
		instantiateJSONMessageBuilders();

		clientResponses = gameServerProtocol.returnClientResponses();
	}

	
	
	private static void runGame() {
		while (!gameThread.isGameOver()) {
			runSingleGameFrame();
		}
		// The end signal is sent only when a server was started for AI clients.
		if(existsAIPlayersInGame()) {
			endCommunication();
		}
	}

	/**
	 * A frame runs only when the throttle allows it. While paused, no moves are sent or applied,
	 * but pause and key input are still processed. A null move is passed for any player that no
	 * client controls.
	 */
	private static void runSingleGameFrame() {
		Move player1Move = null;
		Move player2Move = null;
		if(isGameToBeRendered()) {
			startTime=System.nanoTime();
			if(!gameThread.isPaused()) {
				printGameBoardAsString();
				if(existsAIPlayersInGame()) {
					communicateWithClient();
					// With the swap flag set, the first client's move is assigned to player 2
					// instead of player 1.
					if(swapPlayerPositions) {
						player2Move = getPlayerMove(AIplayer1UUID);
					}
					else {
						player1Move = getPlayerMove(AIplayer1UUID);
					}
					if(numberOfAIPlayers>1) {
						player2Move = getPlayerMove(AIplayer2UUID);
					}
				}
				processGameMove(player1Move, player2Move);
			}
			gameThread.checkIfPausedPressed();
			gameThread.keyProcessed();
		}
	}

	private static void processGameMove(Move player1Move, Move player2Move) {
		gameThread.gameLoop(player1Move, player2Move);
	}

	private static void communicateWithClient() {

		try {
			// An I/O failure sends the end signal and ends the game.
			sendAndReceiveNextMoveFromClients();
		} catch (IOException e) {
			endCommunication();
			forceEndGame();
			e.printStackTrace();
		}
	}

	/**
	 * Failures are only printed, so a broken connection at shutdown does not stop recordResults
	 * from running.
	 */
	private static void endCommunication() {
		try {
			gameServerProtocol.sendEndGameSignalAndEndCommunications();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (CommunicationException e) {
			e.printStackTrace();
		}
	}

	private static void forceEndGame() {
		gameThread.endGame();
	}

	/**
	 * Order matters: the move signal goes first, then each client's game state, then all replies
	 * are collected. A timeout or a failed send ends the game, which stops the loop in runGame.
	 */
	private static void sendAndReceiveNextMoveFromClients() throws IOException {
		try {
			gameServerProtocol.sendMakeMoveSignal();
			sendGameData();
			gameServerProtocol.receiveMessageFromAllClients();
		} catch (CommunicationException e) {
			forceEndGame();
			e.printStackTrace();
		} catch (ClientTimeoutException e) {
			forceEndGame();
			e.printStackTrace();
		}
	}

	/**
	 * HashMap iteration order is unspecified, so clients are not necessarily messaged in
	 * connection order; each receives the string its own builder produces.
	 */
	private static void sendGameData() throws CommunicationException {
		for (Map.Entry<String, JSONMessageBuilder> player : playerUUIDToJSONMessageBuilder.entrySet())
		{	
			String jsonMessage = player.getValue().toJSONString();
			gameServerProtocol.sendMessageToClient(player.getKey(), jsonMessage);
		}
	}

	private static void printGameBoardAsString() {
		if(!gameThread.isToRender()){
			gameThread.getEngine().getGameboard().printBoard();
		}
	}

	/**
	 * Must run before setGameVariables, which copies the values the ConfigurationSetter wrote into
	 * the static fields.
	 */
	private static void  setConfigurations(String[] args, String path) {
		configurationSetter = new ConfigurationSetter( args,path);
		configurationSetter.setConfigurations();
		setGameVariables();
	}

	private static void setGameVariables() {
		numberOfAIPlayers = GameInstanceConstants.NUMBER_OF_AI_PLAYERS;
		swapPlayerPositions = GameInstanceConstants.SWAP_AI_PLAYER_POSITION; 
		gameMap = GameInstanceConstants.GAME_MAP_NAME;
		renderGameGUI = GameInstanceConstants.RENDER_GUI;
	}

	private static void instantiateANewGame(String gameMap) {
		// Each count picks the two flags given to GameThread: neither for 0, both for 2, and for 1
		// the swap flag decides which of the two is set.
		switch(numberOfAIPlayers) {
		case 0:
			instantiateGameWithNoAI(gameMap);
			break;
		case 1:
			instantiateGameWithSingleAI(gameMap);
			break;
		case 2:
			instantiateGameWithOnlyAIs(gameMap);
			break;
		default:
			break;
		}
	}

	private static void instantiateGameWithOnlyAIs(String gameMap) {
		gameThread = new GameThread(gameMap,renderGameGUI,true,true);
	}

	private static void instantiateGameWithSingleAI(String gameMap) {
		if(swapPlayerPositions) {
			gameThread = new GameThread(gameMap,renderGameGUI,false,true);
		}
		else {
			gameThread = new GameThread(gameMap,renderGameGUI,true,false);
		}
	}

	private static void instantiateGameWithNoAI(String gameMap) {
		gameThread = new GameThread(gameMap,renderGameGUI,false,false);
	}

	/**
	 * Binds the first connected client to AIplayer1UUID and, with two AIs, the second to
	 * AIplayer2UUID; these names decide whose reply becomes which move.
	 */
	private static void instantiateJSONMessageBuilders() {
		List<String> clientUUIDs = getClientUUIDs();
		Iterator<String> UUIDIterator = clientUUIDs.iterator();
		JSONMessageBuilder jsonMessageBuilder;

		instantiateUUIDToJSONMessageBuilderMap();
		jsonMessageBuilder = buildJSONMessageBuilderRelativeToSwapFlag();
		AIplayer1UUID = UUIDIterator.next();
		playerUUIDToJSONMessageBuilder.put(AIplayer1UUID, jsonMessageBuilder);
		if(numberOfAIPlayers>1) {
			jsonMessageBuilder = buildSecondJSONMessageBuilderRelativeToSwapFlag();
			AIplayer2UUID = UUIDIterator.next();
			playerUUIDToJSONMessageBuilder.put(AIplayer2UUID, jsonMessageBuilder);
		}
	}

	private static void instantiateUUIDToJSONMessageBuilderMap() {
		playerUUIDToJSONMessageBuilder = new HashMap<String,JSONMessageBuilder>();
	}

	private static List<String> getClientUUIDs() {
		return gameServerProtocol.getNameOfClientsInOrderOfConnection();
	}

	/**
	 * Any failure to start communication exits the process with status -1, since no frame can run
	 * without the clients.
	 */
	private static void startGameServer() {
		gameServerProtocol = new GameServerProtocol(numberOfAIPlayers);
		try {
			gameServerProtocol.startCommunication();
		}catch(CommunicationException e) {
			e.printStackTrace();
			System.exit(-1);
		} catch (IOException e) {
			e.printStackTrace();
			System.exit(-1);
		}
	}

	private static Move getPlayerMove(String playerUUID) {
		String receivedPlayerResponse = clientResponses.get(playerUUID);
		return validatePlayerMove(playerUUID, receivedPlayerResponse);
	}

	/**
	 * A NO_RESPONSE signal becomes Move.NONE; any other reply must equal a Move constant name, or
	 * Move.valueOf throws IllegalArgumentException, which nothing here catches.
	 */
	private static Move validatePlayerMove(String playerUUID, String receivedPlayerResponse) {
		if(receivedPlayerResponse.equals(Signals.NO_RESPONSE.name())) {
			return Move.NONE;
		}
		else {
			return Move.valueOf(clientResponses.get(playerUUID));
		}
	}

	// with the GUI on, frames are throttled to the keyboard delay
	private static boolean isGameToBeRendered() {
		// Integer division yields 0 while less than one delay has passed since startTime, so the
		// frame is skipped; once a full delay has elapsed the quotient is at least 1 and the frame
		// runs. Without rendering, every call returns true.
		if(gameThread.isToRender() && (System.nanoTime()-startTime)/EngineConstants.NANOSECONDS_KEYBOARD_DELAY<1L) {
			return false;
		}
		else return true;
	}

	/**
	 * Builds the second client's messages: with swap off it gets (player 2, player 1), and with
	 * swap on (player 1, player 2), the reverse of the first client's builder.
	 */
	private static JSONMessageBuilder buildSecondJSONMessageBuilderRelativeToSwapFlag() {
		if(swapPlayerPositions) {
			return new JSONMessageBuilder(gameThread.getPlayer1(),gameThread.getPlayer2(),gameThread, gameThread.getEngine().getGameboard());
		}
		else {
			return new JSONMessageBuilder(gameThread.getPlayer2(), gameThread.getPlayer1(), gameThread, gameThread.getEngine().getGameboard());
		}
	}

	/**
	 * The first client gets (player 1, player 2) normally and (player 2, player 1) when swapped,
	 * matching the position runSingleGameFrame assigns to its move.
	 */
	private static JSONMessageBuilder buildJSONMessageBuilderRelativeToSwapFlag() {
		if(swapPlayerPositions) {
			return new JSONMessageBuilder(gameThread.getPlayer2(), gameThread.getPlayer1(),gameThread, gameThread.getEngine().getGameboard());
		}
		else {
			return new JSONMessageBuilder(gameThread.getPlayer1(), gameThread.getPlayer2(), gameThread, gameThread.getEngine().getGameboard());
		}
	}
}
