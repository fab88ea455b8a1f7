/*
 * Loads ./Misc/TestMessage.json through MapGenerator and expects every getter to give a default.
 * Board size is expected from EngineConstants, HP and turn limit from GameDefaultValuesConstants,
 * and player 1 at (1,1). Player 2 is expected at the default dimensions minus one. The laser,
 * shield, teleport, wall, turret and teleport pad iterators are all expected to be empty. The
 * generator is built once and shared, since the tests only read from it.
 */
package jUnitTest;

import com.norvomex.engine.base.EngineConstants;
import com.norvomex.game.main.GameDefaultValuesConstants;
import com.norvomex.game.systemTools.MapGenerator;

import java.awt.Point;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Iterator;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class MapGeneratorFailingTest {

	static MapGenerator mapGenerator;
	/**
	 * Static because the redirection covers the whole class through BeforeClass and AfterClass,
	 * not each test.
	 */
	private static final ByteArrayOutputStream outContent = new ByteArrayOutputStream();
	private static final ByteArrayOutputStream errContent = new ByteArrayOutputStream();
	private static final PrintStream originalOut = System.out;
	private static final PrintStream originalErr = System.err;

	@BeforeClass
	public static void setUpBeforeClass() throws Exception {

		String fileName = "./Misc/TestMessage.json";
		mapGenerator = new MapGenerator(fileName);

		// The streams are swapped after the constructor runs. Anything the generator prints while
		// loading still reaches the real console; only output during the tests is captured.
		System.setOut(new PrintStream(outContent));
		System.setErr(new PrintStream(errContent));

	}

	@AfterClass
	public static void tearDownAfterClass() throws Exception {
		System.setOut(originalOut);
		System.setErr(originalErr);
	}
	
	@Test
	public void testGetWidth() {

		assertEquals(mapGenerator.getWidth(), EngineConstants.DEFAULT_GAMEBOARD_WIDTH);
	}

	@Test
	public void testGetHeight() {

		assertEquals(mapGenerator.getHeight(), EngineConstants.DEFAULT_GAMEBOARD_HEIGHT);

	}

	@Test
	public void testGetPlayer1Y() {

		assertEquals(mapGenerator.getPlayerY(1), 1);

	}

	@Test
	public void testGetPlayer1X() {

		assertEquals(mapGenerator.getPlayerX(1), 1);

	}

	@Test
	public void testGetPlayer2Y() {

		// Player 2's Y is expected to equal the default width minus one, and its X (next test) the
		// default height minus one.
		assertEquals(mapGenerator.getPlayerY(2), EngineConstants.DEFAULT_GAMEBOARD_WIDTH - 1);

	}

	@Test
	public void testGetPlayer2X() {

		assertEquals(mapGenerator.getPlayerX(2), EngineConstants.DEFAULT_GAMEBOARD_HEIGHT - 1);

	}
		
	@Test
	public void testGetHP() {

		assertEquals(mapGenerator.getHP(), GameDefaultValuesConstants.INITIAL_HP);

	}

	@Test
	public void testGetMaxTurns() {

		assertEquals(mapGenerator.getMaxTurns(), GameDefaultValuesConstants.MAX_TURNS);
	}

	@Test
	public void testGetLaserIteratorPoints() {

		Iterator<Point> iterator = mapGenerator.getLaserIteratorPoints();
		assertFalse(iterator.hasNext());

	}

	@Test
	public void testGetShieldIteratorPoints() {

		Iterator<Point> iterator = mapGenerator.getShieldIteratorPoints();
		assertFalse(iterator.hasNext());
	}

	@Test
	public void testGetTeleportIteratorPoints() {

		Iterator<Point> iterator = mapGenerator.getTeleportIteratorPoints();
		assertFalse(iterator.hasNext());

	}

	@Test
	public void testGetWallIteratorPoints() {

		Iterator<Point> iterator = mapGenerator.getWallIteratorPoints();
		assertFalse(iterator.hasNext());

	}

	@Test
	public void testGetTurretIterator() {

		// Turret entries are lists of integers; without turret data the iterator is expected to be
		// empty.
		Iterator<ArrayList<Integer>> iterator = mapGenerator.getTurretIterator();
		assertFalse(iterator.hasNext());
	}

	@Test
	public void testGetTeleportPadsPoint() {

		Iterator<Point> iterator = mapGenerator.getTeleportPadsIteratorPoint();
		assertFalse(iterator.hasNext());
	}
}
