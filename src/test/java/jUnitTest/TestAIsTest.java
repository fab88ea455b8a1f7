package jUnitTest;

import com.norvomex.game.client.TestAIs.AI;
import com.norvomex.game.client.TestAIs.AI1;
import com.norvomex.game.client.TestAIs.AI2;
import com.norvomex.game.client.TestAIs.ClientAI;
import com.norvomex.game.client.gameObjects.Gameboard;
import com.norvomex.game.client.gameObjects.Move;
import com.norvomex.game.client.internalObjects.ClientJSONtoObjects;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * Each test AI gets the state in ./Misc/TestMessage.json, decoded and handed over as
 * ClientHandlerThread does it.
 */
public class TestAIsTest {

	private Move moveFor(ClientAI ai) throws Exception {
		return moveFor(ai, new String(Files.readAllBytes(Paths.get("./Misc/TestMessage.json"))));
	}

	private Move moveFor(ClientAI ai, String message) throws Exception {
		ClientJSONtoObjects gameState = new ClientJSONtoObjects(message);
		return ai.getMove(new Gameboard(gameState.getGameBoard()), gameState.getOpponent(), gameState.getPlayer());
	}

	@Test
	public void testEachAIGivesAMove() throws Exception {
		AI ai = new AI();
		assertEquals(Move.SHOOT, moveFor(ai));
		// the opponent stands at x 2, right of the player at x 1
		assertEquals(Move.FACE_RIGHT, moveFor(ai));
		assertNotNull(moveFor(new AI1()));
		assertNotNull(moveFor(new AI2()));
	}

	/**
	 * The player at (1,1) faces a wall at (1,0) and has a second wall on its right at (2,1), so
	 * AI2 must turn to the free tile on its left.
	 */
	@Test
	public void testAI2TurnsTowardAFreeTile() throws Exception {
		String combatant = "\"score\": 0, \"HP\": 3, \"currentDirection\": \"UP\", \"shieldActive\": false, "
				+ "\"numberOfPowerUps\": {\"laser\": 0, \"teleport\": 0, \"shield\": 0}";
		String message = "{\"playerID\": 1, \"opponentID\": 2, \"maxTurn\": 10, \"currentTurn\": 1, \"didMakeAMove\": true, "
				+ "\"player\": {\"x\": 1, \"y\": 1, " + combatant + "}, "
				+ "\"opponent\": {\"x\": 2, \"y\": 2, \"opponentLastMove\": \"NONE\", " + combatant + "}, "
				+ "\"teleportLocations\": [], \"wasHitByLastTurn\": [], \"gameboard\": {\"width\": 3, \"height\": 3, \"board\": ["
				+ "[{}, {}, {}], [{\"wall\": true}, {\"player\": \"1\"}, {}], [{}, {\"wall\": true}, {\"player\": \"2\"}]]}}";
		assertEquals(Move.FACE_LEFT, moveFor(new AI2(), message));
	}
}
