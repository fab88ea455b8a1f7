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
		ClientJSONtoObjects gameState = new ClientJSONtoObjects(new String(Files.readAllBytes(Paths.get("./Misc/TestMessage.json"))));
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
}
