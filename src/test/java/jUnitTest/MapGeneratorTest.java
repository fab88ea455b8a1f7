/*
 * Reads ./Resources/Maps/TestMap.json through MapGenerator and checks each parsed value: a 15 by
 * 10 board, both player positions, 30 HP and 1000 turns. It also checks the points for lasers,
 * shields, teleports, walls and teleport pads, and the integer lists for turrets. Each iterator
 * test walks the points in a fixed order and then expects the end, so both the count and the order
 * are checked. These numbers hold only while that map file keeps its current contents.
 */
package jUnitTest;

import com.norvomex.game.systemTools.MapGenerator;

import java.awt.Point;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Iterator;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class MapGeneratorTest {

	static MapGenerator mapGenerator;

	@BeforeClass
	public static void setUpBeforeClass() throws Exception {

		String fileName = "./Resources/Maps/TestMap.json";
		mapGenerator = new MapGenerator(fileName);

	}

	@Test
	public void testMapGenerator() throws FileNotFoundException {

		String fileName = "./Resources/Maps/TestMap.json";
		// Replaces the shared static instance. It reads the same file, so tests that run
		// afterwards see the same values.
		mapGenerator = new MapGenerator(fileName);

		assertNotNull(mapGenerator);

	}

	@Test
	public void testGetWidth() {

		assertEquals(mapGenerator.getWidth(), 15);
	}

	@Test
	public void testGetHeight() {

		assertEquals(mapGenerator.getHeight(), 10);

	}

	@Test
	public void testPlayer1Y() {

		// Player 1 is expected at X 1 and Y 1; the player 2 tests below expect X 1 and Y 2.
		assertEquals(mapGenerator.getPlayerX(1), 1);

	}

	@Test
	public void testPlayer1X() {

		assertEquals(mapGenerator.getPlayerY(1), 1);

	}

	@Test
	public void testPlayer2Y() {

		assertEquals(mapGenerator.getPlayerX(2), 1);

	}

	@Test
	public void testPlayer2X() {

		assertEquals(mapGenerator.getPlayerY(2), 2);

	}

	@Test
	public void testGetHP() {

		assertEquals(mapGenerator.getHP(), 30);

	}

	@Test
	public void testGetMaxTurns() {

		assertEquals(mapGenerator.getMaxTurns(), 1000);
	}

	@Test
	public void testGetLaserIteratorPoints() {

		Iterator<Point> iterator = mapGenerator.getLaserIteratorPoints();
		assertEquals(iterator.next(), new Point(5, 3));
		assertEquals(iterator.next(), new Point(5, 4));
		assertFalse(iterator.hasNext());

	}

	@Test
	public void testGetShieldIteratorPoints() {

		Iterator<Point> iterator = mapGenerator.getShieldIteratorPoints();
		assertEquals(iterator.next(), new Point(1, 3));
		assertEquals(iterator.next(), new Point(1, 4));
		assertFalse(iterator.hasNext());
	}

	@Test
	public void testGetTeleportIteratorPoints() {

		Iterator<Point> iterator = mapGenerator.getTeleportIteratorPoints();
		assertEquals(iterator.next(), new Point(1, 5));
		assertEquals(iterator.next(), new Point(1, 6));
		assertFalse(iterator.hasNext());

	}

	@Test
	public void testGetWallIteratorPoints() {

		Iterator<Point> iterator = mapGenerator.getWallIteratorPoints();
		assertEquals(iterator.next(), new Point(6, 6));
		assertEquals(iterator.next(), new Point(6, 7));
		// 14 and 9 are one less than the width of 15 and the height of 10, so this wall sits at
		// the largest coordinates the map allows and must still be reported.
		assertEquals(iterator.next(), new Point(14, 9));
		assertFalse(iterator.hasNext());

	}

	@Test
	public void testGetTurretIterator() {

		Iterator<ArrayList<Integer>> iterator = mapGenerator.getTurretIterator();

		// Three turrets are taken without checking hasNext, so next throws NoSuchElementException
		// if fewer exist. The first two are checked at four values each (3,3,1,1 and 4,4,0,1); for
		// the third only the first two values (5,5) are asserted.
		ArrayList<Integer> firstTurret = iterator.next();
		ArrayList<Integer> secondTurret = iterator.next();
		ArrayList<Integer> thirdTurret = iterator.next();

		// The Integer from the list is unboxed for ==, so the values compare numerically rather
		// than by reference.
		assertTrue(3 == firstTurret.get(0));
		assertTrue(3 == firstTurret.get(1));
		assertTrue(1 == firstTurret.get(2));
		assertTrue(1 == firstTurret.get(3));

		assertTrue(4 == secondTurret.get(0));
		assertTrue(4 == secondTurret.get(1));
		assertTrue(0 == secondTurret.get(2));
		assertTrue(1 == secondTurret.get(3));

		assertTrue(5 == thirdTurret.get(0));
		assertTrue(5 == thirdTurret.get(1));
	}

	@Test
	public void testGetTeleportPadsPoint() {

		Iterator<Point> iterator = mapGenerator.getTeleportPadsIteratorPoint();
		assertEquals(iterator.next(), new Point(5, 1));
		assertEquals(iterator.next(), new Point(5, 2));
		assertFalse(iterator.hasNext());
	}
}
