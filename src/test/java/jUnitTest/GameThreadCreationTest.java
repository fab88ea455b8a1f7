/*
 * Builds a GameThread from TestMap.json in every test and checks its initial state, and the effect
 * of one loop step. Before every test, System.out and System.err are redirected to in-memory
 * buffers, so output printed during construction or play stays off the console. Most tests pass
 * false as the second constructor argument and only read getters. testKillScreen passes true and
 * then calls killScreen.
 */
package jUnitTest;

import com.norvomex.game.enums.Move;
import com.norvomex.game.main.GameThread;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import static org.junit.Assert.*;
import org.junit.Before;
import org.junit.Test;

public class GameThreadCreationTest {
	/**
	 * These buffers collect the game's console output; their contents are not asserted on.
	 */
	private final ByteArrayOutputStream outContent = new ByteArrayOutputStream();
    private final ByteArrayOutputStream errContent = new ByteArrayOutputStream();
    @Before
	public void setUp() throws Exception {
    	System.setErr(new PrintStream(errContent));
        System.setOut(new PrintStream(outContent));
	}
	@Test
	public void testGameThreadStringBooleanBooleanBoolean() {
		GameThread gameThread = new GameThread("./Resources/Maps/TestMap.json",false,true,true);
		assertNotNull(gameThread);
	}
	@Test
	public void testKillScreen() {
		// Unlike the others, this passes true as the second argument, then calls killScreen; the
		// test passes if neither call throws.
		GameThread gameThread = new GameThread("./Resources/Maps/TestMap.json",true,true,true);
		gameThread.killScreen();
		assertNotNull(gameThread);
	}
	@Test
	public void testKeyProcessed() {
		GameThread gameThread = new GameThread("./Resources/Maps/TestMap.json",false,true,true);
		// keyProcessed must not throw on a thread built with false as the second argument.
		gameThread.keyProcessed();
		assertNotNull(gameThread);
	}
	@Test
	public void testGameLoop() {
		GameThread gameThread = new GameThread("./Resources/Maps/TestMap.json",false,true,true);
		// One loop step in which both players make Move.NONE must complete without throwing.
		gameThread.gameLoop(Move.NONE,Move.NONE);
		assertNotNull(gameThread);
	}
	@Test
	public void testCheckIfPausedPressed() {
		GameThread gameThread = new GameThread("./Resources/Maps/TestMap.json",false,true,true);
		assertFalse(gameThread.isPaused());
		// With no key input, checkIfPausedPressed must leave the game unpaused.
		gameThread.checkIfPausedPressed();
		assertFalse(gameThread.isPaused());
	}
	@Test
	public void testGetCurrentTurn() {
		GameThread gameThread = new GameThread("./Resources/Maps/TestMap.json",false,true,true);
		// The turn counter starts at 0, and each gameLoop call advances it by one: 0 then 1.
		assertEquals(gameThread.getCurrentTurn(),0);
		gameThread.gameLoop(Move.NONE,Move.NONE);
		assertEquals(gameThread.getCurrentTurn(),1);
	}
	@Test
	public void testGetPlayer1() {
		GameThread gameThread = new GameThread("./Resources/Maps/TestMap.json",false,true,true);
		assertNotNull(gameThread.getPlayer1());
	}
	@Test
	public void testGetPlayer2() {
		GameThread gameThread = new GameThread("./Resources/Maps/TestMap.json",false,true,true);
		assertNotNull(gameThread.getPlayer2());
	}
	@Test
	public void testGetBullets() {
		GameThread gameThread = new GameThread("./Resources/Maps/TestMap.json",false,true,true);
		assertNotNull(gameThread.getBullets());
	}
	@Test
	public void testGetTurrets() {
		GameThread gameThread = new GameThread("./Resources/Maps/TestMap.json",false,true,true);
		assertNotNull(gameThread.getTurrets());
	}
	@Test
	public void testGetLasers() {
		GameThread gameThread = new GameThread("./Resources/Maps/TestMap.json",false,true,true);
		assertNotNull(gameThread.getLasers());
	}
	@Test
	public void testGetPowerUps() {
		GameThread gameThread = new GameThread("./Resources/Maps/TestMap.json",false,true,true);
		assertNotNull(gameThread.getPowerUps());
	}
	@Test
	public void testGetTeleportPadLocations() {
		GameThread gameThread = new GameThread("./Resources/Maps/TestMap.json",false,true,true);
		assertNotNull(gameThread.getTeleportPadLocations());
	}
	@Test
	public void testGetMaxTurns() {
		GameThread gameThread = new GameThread("./Resources/Maps/TestMap.json",false,true,true);
		assertNotNull(gameThread.getMaxTurns());
	}
	@Test
	public void testIsPaused() {
		GameThread gameThread = new GameThread("./Resources/Maps/TestMap.json",false,true,true);
		assertFalse(gameThread.isPaused());
	}
	@Test
	public void testIsGameOver() {
		GameThread gameThread = new GameThread("./Resources/Maps/TestMap.json",false,true,true);
		// A newly built game must not start out over.
		assertFalse(gameThread.isGameOver());
	}
	@Test
	public void testIsToRender() {
		GameThread gameThread = new GameThread("./Resources/Maps/TestMap.json",false,true,true);
		// With false as the second constructor argument, isToRender reports false.
		assertFalse(gameThread.isToRender());
	}
	@Test
	public void testGetEngine() {
		GameThread gameThread = new GameThread("./Resources/Maps/TestMap.json",false,true,true);
		// Even without rendering, the thread must expose a non-null Engine.
		assertNotNull(gameThread.getEngine());
	}

}
