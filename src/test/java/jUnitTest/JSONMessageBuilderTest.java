/*
 * Snapshot tests for JSONMessageBuilder. Each test builds a fresh game from TestMap2.json, may
 * play scripted moves through GameThread.gameLoop, then serializes the state with toJSONString and
 * compares it to a stored expected JSON file. Both strings are parsed into json-simple JSONObjects
 * before comparing, so key order and whitespace do not matter, only keys and values. The builder
 * holds the same player, opponent, thread and board objects that gameLoop changes, so it reads the
 * state as of the toJSONString call. Changing any scripted move changes that state, and the
 * matching expected file must change with it.
 */
package jUnitTest;

import com.norvomex.engine.base.Engine;
import com.norvomex.engine.gameboard.Gameboard;
import com.norvomex.game.enums.Move;
import com.norvomex.game.gameObjects.Player;
import com.norvomex.game.jsonserializer.JSONMessageBuilder;
import com.norvomex.game.main.GameThread;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class JSONMessageBuilderTest {

	/**
	 * Static but reassigned in setUp before every test, so no game state carries over from one
	 * test to the next.
	 */
	static Player player, opponent;
	static GameThread gameThread;
	static Gameboard gameBoard;
	static Engine engine;
	static String jsonMap = "./Resources/Maps/TestMap2.json";
	static String expectedJsonMessage = "./src/jUnitTest/Test JSON Messages/expectedJSONMessage.json";
	static String expectedJSONMessageAfterPlayersMoveAndShoot="./src/jUnitTest/Test JSON Messages/expectedJSONMessageAfterPlayersShootAndMove.json";
	static String expectedJSONMessageAfterPlayersTurn="./src/jUnitTest/Test JSON Messages/expectedJSONMessageAfterPlayersTurn.json";
	static String expectedJSONMessageAfterPlayersDestroyTheFirstTurret="./src/jUnitTest/Test JSON Messages/expectedJSONMessageAfterPlayersDestroyATurret.json";
	static String expectedJSONMessageAfterPlayersDestroyBothTurretsAndUseAPowerup="./src/jUnitTest/Test JSON Messages/expectedJSONMessageAfterPlayersDestroyBothTurretsAndUseAPowerup.json";
	static boolean toRender = false;
	static boolean isPlayer1AI = true;
	static boolean isPlayer2AI = true;
	static JSONMessageBuilder jsonMessageBuilder;

	@Before
	public void setUp() {		
		// The engine, board and players must be taken from this GameThread, so the builder sees
		// the same objects that gameLoop will later change.
		gameThread = new GameThread(jsonMap, toRender, isPlayer1AI, isPlayer2AI);
		engine = gameThread.getEngine();		
		gameBoard = engine.getGameboard();
		player = gameThread.getPlayer1();
		opponent = gameThread.getPlayer2();
		jsonMessageBuilder = new JSONMessageBuilder(player, opponent, gameThread, gameBoard);
	}

	@Test
	public void testJSONMessageIsBuiltCorrectly() throws ParseException {

		// No gameLoop call runs first, so this compares the state just after the map is loaded.
		String jsonMessageBuilderJSON = jsonMessageBuilder.toJSONString();
		String expectedMessageBuilderJSON = convertFileToJSONString(expectedJsonMessage);
		JSONObject expected = convertJSONStringToJSONObject(expectedMessageBuilderJSON);
		JSONObject result = convertJSONStringToJSONObject(jsonMessageBuilderJSON);

		Assert.assertEquals(expected, result);
	}

	@Test
	public void testJSONMessageIsBuiltCorrectlyAfterPlayersShootAndMove() throws ParseException {
		// Each gameLoop call takes a pair of moves and advances the game once; here the pair is
		// FORWARD and SHOOT.
		gameThread.gameLoop(Move.FORWARD,Move.SHOOT);
		String jsonMessageBuilderJSON = jsonMessageBuilder.toJSONString();
		String expectedMessageBuilderJSON = convertFileToJSONString(expectedJSONMessageAfterPlayersMoveAndShoot);
		JSONObject expected = convertJSONStringToJSONObject(expectedMessageBuilderJSON);
		JSONObject result = convertJSONStringToJSONObject(jsonMessageBuilderJSON);

		Assert.assertEquals(expected, result);
	}
	
	@Test
	public void testJSONMessageIsBuiltCorrectlyAfterPlayersTurn() throws ParseException {
		gameThread.gameLoop(Move.FACE_LEFT,Move.FACE_RIGHT);
		String jsonMessageBuilderJSON = jsonMessageBuilder.toJSONString();
		String expectedMessageBuilderJSON = convertFileToJSONString(expectedJSONMessageAfterPlayersTurn);
		JSONObject expected = convertJSONStringToJSONObject(expectedMessageBuilderJSON);
		JSONObject result = convertJSONStringToJSONObject(jsonMessageBuilderJSON);

		Assert.assertEquals(expected, result);
	}

	@Test
	public void testJSONMessageIsBuiltCorrectlyAfterPlayersDestroyATurret() throws ParseException {
		destroyTheFirstTurretAndWaitOneTurn();
		String jsonMessageBuilderJSON = jsonMessageBuilder.toJSONString();
		String expectedMessageBuilderJSON = convertFileToJSONString(expectedJSONMessageAfterPlayersDestroyTheFirstTurret);
		JSONObject expected = convertJSONStringToJSONObject(expectedMessageBuilderJSON);
		JSONObject result = convertJSONStringToJSONObject(jsonMessageBuilderJSON);

		Assert.assertEquals(expected, result);
	}
	
	@Test
	public void testJSONMessageIsBuiltCorrectlyAfterPlayersCollectAndUseAShieldToKillSecondTurret() throws ParseException {
		destoyBothTurretsAndCollectAPowerUp();
		String jsonMessageBuilderJSON = jsonMessageBuilder.toJSONString();
		String expectedMessageBuilderJSON = convertFileToJSONString(expectedJSONMessageAfterPlayersDestroyBothTurretsAndUseAPowerup);
		JSONObject expected = convertJSONStringToJSONObject(expectedMessageBuilderJSON);
		JSONObject result = convertJSONStringToJSONObject(jsonMessageBuilderJSON);

		Assert.assertEquals(expected, result);
	}

	/**
	 * Runs the first-turret script first (six calls), then five more with only the first move set,
	 * eleven gameLoop calls in all. The SHIELD call is followed by an idle NONE/NONE call before
	 * the snapshot is taken.
	 */
	private void destoyBothTurretsAndCollectAPowerUp() {
		destroyTheFirstTurretAndWaitOneTurn();
		gameThread.gameLoop(Move.FORWARD,Move.NONE);
		gameThread.gameLoop(Move.FACE_DOWN,Move.NONE);
		gameThread.gameLoop(Move.FORWARD,Move.NONE);
		gameThread.gameLoop(Move.SHIELD,Move.NONE);
		gameThread.gameLoop(Move.NONE,Move.NONE);
	}

	/**
	 * Six calls: face down, two steps forward, face right, shoot, then an idle NONE/NONE call so
	 * the game advances once more before its state is read. The second move is NONE throughout.
	 */
	private void destroyTheFirstTurretAndWaitOneTurn() {
		gameThread.gameLoop(Move.FACE_DOWN,Move.NONE);
		gameThread.gameLoop(Move.FORWARD,Move.NONE);
		gameThread.gameLoop(Move.FORWARD,Move.NONE);
		gameThread.gameLoop(Move.FACE_RIGHT,Move.NONE);
		gameThread.gameLoop(Move.SHOOT,Move.NONE);
		gameThread.gameLoop(Move.NONE,Move.NONE);
	}

	/**
	 * The cast throws ClassCastException if the text's top level is not a JSON object; malformed
	 * text raises ParseException to the calling test.
	 */
	private JSONObject convertJSONStringToJSONObject(String jsonString) throws ParseException {
		JSONParser jsonParser = new JSONParser();
		JSONObject jsonObject = (JSONObject) jsonParser.parse(jsonString);
		return jsonObject;
	}

	/**
	 * Reads the whole file as text using the platform default charset. A missing path throws
	 * IllegalArgumentException, while a read error only prints a stack trace and returns null.
	 */
	private String convertFileToJSONString(String jsonSettingsPath) {
		String jsonString = null;
		Path jsonSettingsFilePath = Paths.get(jsonSettingsPath);
		if (Files.exists(jsonSettingsFilePath)) {
			try {
				jsonString = new String(Files.readAllBytes(jsonSettingsFilePath));
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			throw new IllegalArgumentException("The given file does not exist.");
		}

		return jsonString;
	}
}
