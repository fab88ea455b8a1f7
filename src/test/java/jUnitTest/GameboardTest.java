/*
 * Exercises a 2 by 2 Gameboard: its text form, printed output, tile lookup, occupancy and tile
 * collision flags. Each test gets a new board, and its standard output and error go into in-memory
 * buffers, so printBoard output can be read back from outContent. tearDown puts the original
 * streams back so later test classes print normally.
 */
package jUnitTest;

import com.norvomex.engine.base.EngineConstants;
import com.norvomex.engine.gameboard.Gameboard;
import com.norvomex.engine.gameboard.Tile;

import java.awt.Point;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class GameboardTest {

	Gameboard gameboard;
	private final ByteArrayOutputStream outContent = new ByteArrayOutputStream();
	private final ByteArrayOutputStream errContent = new ByteArrayOutputStream();
	/**
	 * Saved when the test instance is built, before setUp swaps the streams, so tearDown can
	 * restore them.
	 */
	private final PrintStream originalOut = System.out;
	private final PrintStream originalErr = System.err;

	@Before
	public void setUp() throws Exception {
		System.setOut(new PrintStream(outContent));
		System.setErr(new PrintStream(errContent));
		gameboard = new Gameboard(2, 2);
	}

	@After
	public void tearDown() throws Exception {
		System.setOut(originalOut);
		System.setErr(originalErr);
		gameboard = null;
	}

	@Test
	public void testToString() {
		// Four EMPTY_TILE values, one per tile of the 2 by 2 board. Whitespace is stripped from
		// both sides, so only the order of tile symbols is compared, not spacing or line breaks.
		String x = new StringBuilder().append(EngineConstants.EMPTY_TILE).append(EngineConstants.EMPTY_TILE)
				.append(EngineConstants.EMPTY_TILE).append(EngineConstants.EMPTY_TILE).toString();

		// remove white space
		assertEquals(x.replaceAll("\\s+", ""), gameboard.toString().replaceAll("\\s+", ""));
	}

	@Test
	public void testPrintBoard() {
		String x = new StringBuilder().append(EngineConstants.EMPTY_TILE).append(EngineConstants.EMPTY_TILE)
				.append(EngineConstants.EMPTY_TILE).append(EngineConstants.EMPTY_TILE).toString();
		gameboard.printBoard();

		// remove white space
		assertEquals(x.replaceAll("\\s+", ""), outContent.toString().replaceAll("\\s+", ""));
	}

	@Test
	public void testIsNotOccupied() {
		assertFalse(gameboard.isOccupied(1, 1));
	}

	@Test
	public void testIsOccupied() {
		assertFalse(gameboard.isOccupied(0, 0));
	}

	@Test
	public void testGetTile() {
		Tile getTest = gameboard.getTile(0, 0);
		assertEquals(EngineConstants.EMPTY_TILE, getTest.getRep());
		assertEquals(getTest.getX(), 0);
		assertEquals(getTest.getY(), 0);
		assertEquals(getTest.getPosition(), new Point(0, 0));
		assertFalse(getTest.collided());

		// A fresh tile is not collided, and one object on it is still not a collision; the test
		// expects a second object on the same tile to make collided() true.
		new TestGameObject(gameboard, new Point(0, 0));
		assertFalse(getTest.collided());

		new TestGameObject(gameboard, new Point(0, 0));
		assertTrue(getTest.collided());
		getTest.getRep();
	}

	@Test
	public void testGetBoard() {
		// Expected to be 2 rows of 2 tiles, matching the constructor arguments.
		Tile[][] getTest = gameboard.getBoardInTileArray();
		assertEquals(2, getTest.length);
		assertEquals(2, getTest[0].length);
		assertEquals(2, getTest[1].length);
	}

}
