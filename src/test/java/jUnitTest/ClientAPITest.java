/*
 * Reads a recorded JSON game-state message from disk once, parses it into an internal board, the
 * player and the opponent, and wraps the board in a Gameboard that every test queries. The static
 * fields hold that one parsed state, and the tests only read it through getters and compare the
 * results with fixed values. Those values describe a 3x3 board, so the expected numbers only hold
 * while the fixture file keeps the same content. Tile tests cover all nine coordinates, and later
 * tests exercise the Gameboard lookup helpers and the player's and opponent's recorded state.
 */
package jUnitTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.norvomex.game.client.gameObjects.Bullet;
import com.norvomex.game.client.gameObjects.Combatant;
import com.norvomex.game.client.gameObjects.Direction;
import com.norvomex.game.client.gameObjects.GameObjects;
import com.norvomex.game.client.gameObjects.Gameboard;
import com.norvomex.game.client.gameObjects.MapOutOfBoundsException;
import com.norvomex.game.client.gameObjects.Move;
import com.norvomex.game.client.gameObjects.NoItemException;
import com.norvomex.game.client.gameObjects.Opponent;
import com.norvomex.game.client.gameObjects.Player;
import com.norvomex.game.client.gameObjects.PowerUp;
import com.norvomex.game.client.gameObjects.PowerUpType;
import com.norvomex.game.client.gameObjects.ProjectileTypes;
import com.norvomex.game.client.gameObjects.Turret;
import com.norvomex.game.client.gameObjects.Wall;
import com.norvomex.game.client.internalObjects.ClientJSONtoObjects;
import com.norvomex.game.client.internalObjects.InternalGameboard;

import java.awt.Point;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Scanner;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class ClientAPITest {

	/**
	 * Filled once by setUpBeforeClass before any test runs. player and opponent come from the same
	 * parse as the board, so identity checks (==) against objects on tiles or listed as shooters
	 * compare with these exact instances.
	 */
	static ClientJSONtoObjects testObject;
	static InternalGameboard gameboardObject;
	static Gameboard gameboard;
	static Player player;
	static Opponent opponent;
	
	@BeforeClass
	public static void setUpBeforeClass() throws Exception {
		// Load JSON string from file
		String fileString = "";		
		// FileReader resolves a relative path against the JVM working directory, so the tests must
		// be launched from the folder that contains Misc.
		String fileName = "./Misc/TestMessage.json";

		
		// A missing file is printed and rethrown, so no test in the class runs.
		Scanner scanner = null;
		try {
		scanner = new Scanner(new BufferedReader(new FileReader(fileName)));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			throw e;
		}
		
		// nextLine drops line terminators, so the lines are joined with no separator; JSON needs
		// no newline between tokens. hasNext stops at the last non-blank token, so trailing blank
		// lines are never read.
		while (scanner.hasNext()) {
			fileString+=scanner.nextLine();
		}
		scanner.close();
		
		// The Gameboard is built from the internal board taken out of this parse, so the tile
		// lookups below see the same player and opponent objects returned here.
		testObject = new ClientJSONtoObjects(fileString);
		gameboardObject = testObject.getGameBoard();
		player = testObject.getPlayer();
		opponent = testObject.getOpponent();
		gameboard = new Gameboard(gameboardObject);
	}

	/**
	 * Nothing to release: the reader is already closed in setup, and the parsed objects are only
	 * held in static fields.
	 */
	@AfterClass
	public static void tearDownAfterClass() throws Exception {
	
	}
	
	/* Standard Gameboard self-tests */
	@Test
	public void testBulletsArrayList() {
		// Three bullets in total: two on tile (0,1) and one on tile (0,2), as the tile tests below
		// expect.
		assertEquals(gameboard.getBullets().size(), 3);
	}

	@Test
	public void testWallsArrayList() {
		// The single wall is the one found on tile (1,0).
		assertEquals(gameboard.getWalls().size(), 1);
	}
	
	@Test
	public void testPowerUpsArrayList() {
		// One power-up is the shield on (0,0); the other must be on (0,1), whose three objects
		// include two bullets.
		assertEquals(gameboard.getPowerUps().size(), 2);
	}
	
	@Test
	public void testTurretsArrayList() {
		// The two turrets sit on (1,1) and (2,0), with different fire and cooldown times.
		assertEquals(gameboard.getTurrets().size(), 2);
	}
	
	@Test
	public void testTeleportLocation0() {
        // List order matters: index 0 must be (2,1) and index 1 must be (2,2).
        Point location = gameboard.getTeleportLocations().get(0);
		assertTrue(location.x == 2 && location.y == 1);	}
	
	@Test
	public void testTeleportLocation1() {
        Point location = gameboard.getTeleportLocations().get(1);
		assertTrue(location.x == 2 && location.y == 2);	
	}
	
	@Test
	public void testTeleportLocationsArrayList() {
		// Tile (2,1) is a teleport location yet getGameObjectsAtTile returns nothing for it, so
		// teleport locations are kept apart from tile objects.
		assertEquals(gameboard.getTeleportLocations().size(),2);
	}
	
	@Test
	public void testPlayerScore() {
		assertEquals(player.getScore(), 2);
	}
	
	@Test
	public void testPlayerHp() {
		assertEquals(player.getHP(), 2);
	}
	
	@Test
	public void testLaserCount() {
		assertEquals(player.getLaserCount(), 2);
	}
	
	@Test
	public void testTeleportCount() {
		assertEquals(player.getTeleportCount(), 1);
	}
	
	@Test
	public void testShieldCount() {
		assertEquals(player.getShieldCount(), 0);
	}
	
	@Test
	public void testPlayerX() {
		// Together with testPlayerY this places the player at (1,2), the tile where
		// testTypeCoord12 finds it.
		assertEquals(player.getX(), 1);	
	}
	
	@Test
	public void testPlayerY() {
		assertEquals(player.getY(), 2);	
	}
	
	@Test
	public void testPlayerCurrentDirection() {
		assertEquals(player.getDirection(), Direction.UP);
	}
	
	@Test
	public void testOpponentCurrentDirection() {
		assertEquals(opponent.getDirection(), Direction.DOWN);
	}
	
	@Test
	public void testOpponentScore() {
		assertEquals(opponent.getScore(), 5);
	}
	
	@Test
	public void testOpponentHp() {
		assertEquals(opponent.getHP(), 2);
	}
	
	@Test
	public void testOpponentX() {
		// The opponent at (2,2) matches the only object found on that tile in testTypeCoord22.
		assertEquals(opponent.getX(), 2);	
	}
	
	@Test
	public void testOpponentY() {
		assertEquals(opponent.getY(), 2);	
	}
	
	@Test
	public void testCurrentTurn() {
		assertEquals(gameboard.getCurrentTurnNumber(), 63);
	}
	
	@Test
	public void testTurnsRemaining() {
		assertEquals(gameboard.getTurnsRemaining(),87);
	}
	
	@Test
	public void testWidth() {
		// Width and height of 3 give valid x and y values from 0 to 2, which is the range the tile
		// tests cover.
		assertEquals(gameboard.getWidth(), 3);
	}
	
	@Test
	public void testHeight() {
		assertEquals(gameboard.getHeight(), 3); 
	}
	
	/* Tests of various regions of the Gameboard */

	/*---------- 1/ Variations with only ONE object on the tile ---------- */
	
	/* 1 PowerUp */
	@Test
	public void testSizeCoord00() {
		// Arguments are (x, y): the player has x 1 and y 2 and is found by
		// getGameObjectsAtTile(1,2).
		ArrayList<GameObjects> coordObjects = gameboard.getGameObjectsAtTile(0,0);
		assertEquals(coordObjects.size(), 1);
	}
	
	@Test
	public void testTypeCoord00() {
		ArrayList<GameObjects> coordObjects = gameboard.getGameObjectsAtTile(0,0);
		// An empty list would make get(0) throw, so this test errors instead of failing its
		// assertion.
		GameObjects testObjects = coordObjects.get(0);
       // If failure will cause an exception in .get()
		assertTrue(testObjects instanceof PowerUp && (((PowerUp) testObjects).getPowerUpType() == PowerUpType.SHIELD)); 
	}
	
	/* 1 Wall */
	@Test
	public void testSizeCoord10() {
		ArrayList<GameObjects> coordObjects = gameboard.getGameObjectsAtTile(1,0); 
		assertEquals(coordObjects.size(), 1);
	}
	
	@Test
	public void testTypeCoord10() {
		ArrayList<GameObjects> coordObjects = gameboard.getGameObjectsAtTile(1,0); 
		GameObjects testObjects = coordObjects.get(0);
		assertTrue(testObjects instanceof Wall); 
	}
	
	/* 1 Turret */
	@Test
	public void testSizeCoord11() {
		ArrayList<GameObjects> coordObjects = gameboard.getGameObjectsAtTile(1,1); 
		assertEquals(coordObjects.size(), 1);
	}
	
	@Test
	public void testTypeCoord11() {
		ArrayList<GameObjects> coordObjects = gameboard.getGameObjectsAtTile(1,1); 
		GameObjects testObjects = coordObjects.get(0);
        // If failure will cause an exception in .get()
		assertTrue(testObjects instanceof Turret && !(((Turret) testObjects).isFiringNextTurn()) 
				&& ((Turret) testObjects).getFireTime() == 1  
				&& ((Turret) testObjects).getCooldownTime() == 2
				 ); 
	}
	
	/* 1 Player */
	@Test
	public void testSizeCoord12() {
		ArrayList<GameObjects> coordObjects = gameboard.getGameObjectsAtTile(1,2); 
		assertEquals(coordObjects.size(), 1);
	}
	
	@Test
	public void testTypeCoord12() {
		ArrayList<GameObjects> coordObjects = gameboard.getGameObjectsAtTile(1,2); 
		// Identity comparison shows the board's tile list holds the very Player instance returned
		// by the parser.
		GameObjects testObjects = coordObjects.get(0);
        // If failure will cause an exception in .get()
		assertTrue(testObjects instanceof Player 
				&& testObjects == player); 
	}
	
	/*---------- 2/ Variations with MULTIPLE objects, turrets and bullets on the tile ---------- */	
	
	// 3 GameObjects (PowerUp and Bullets)
	@Test
	public void testSizeCoord01() {
		ArrayList<GameObjects> coordObjects = gameboard.getGameObjectsAtTile(0,1); 
		assertEquals(coordObjects.size(), 3);
	}
	
	@Test
	public void testTypeCoord01() {
		ArrayList<GameObjects> coordObjects = gameboard.getGameObjectsAtTile(0,1); 
		// The three objects may come in any order; each one must be a Bullet or a PowerUp. This
		// check alone would also pass for three bullets, so the exact mix follows from the bullet
		// and power-up counts.
		GameObjects testObjects = coordObjects.get(0);
        boolean bullets = testObjects instanceof Bullet 
        		|| testObjects instanceof PowerUp;	    
		
        testObjects = coordObjects.get(1);
        bullets = bullets && (testObjects instanceof Bullet 
        		|| testObjects instanceof PowerUp);
  
        testObjects = coordObjects.get(2);
        bullets = bullets && (testObjects instanceof Bullet 
        		|| testObjects instanceof PowerUp);
 
		assertTrue(bullets);
	}
	
	// 1 GameObject (Turret)
	@Test
	public void testSizeCoord20() {
		ArrayList<GameObjects> coordObjects = gameboard.getGameObjectsAtTile(2,0); 
		assertEquals(coordObjects.size(), 1);
	}
	
	@Test
	public void testTypeCoord20() {
		ArrayList<GameObjects> coordObjects = gameboard.getGameObjectsAtTile(2,0); 
		GameObjects testObjects = coordObjects.get(0);
        // If failure will cause an exception in .get()
		assertTrue(testObjects instanceof Turret && ((Turret) testObjects).isFiringNextTurn() 
				&& ((Turret) testObjects).getFireTime() == 2  
				&& ((Turret) testObjects).getCooldownTime() == 4 ); 
	}
	
	// 1 GameObject (Bullet)
	@Test
	public void testSizeCoord02() {
		ArrayList<GameObjects> coordObjects = gameboard.getGameObjectsAtTile(0,2); 
		assertEquals(coordObjects.size(), 1);
	}
	
	@Test
	public void testTypeCoord02() {
		ArrayList<GameObjects> coordObjects = gameboard.getGameObjectsAtTile(0,2); 
		GameObjects testObjects = coordObjects.get(0);
        // A non-Bullet object fails explicitly, rather than failing on a ClassCastException from
        // the cast.
        if(testObjects instanceof Bullet) {
        	Bullet bullet = (Bullet) testObjects;
        	assertTrue(bullet.getShooter() == player && bullet.getDirection() == Direction.UP);
        } else {
        	fail();
        }
        
		
	}
	/*---------- 3/ Variations with NO objects on the tile ---------- */	
	
	// 0 GameObjects (empty)
	@Test
	public void testSizeCoord21() {
		ArrayList<GameObjects> coordObjects = gameboard.getGameObjectsAtTile(2,1); 
		assertEquals(coordObjects.size(), 0);
	}
	
	@Test(expected = IndexOutOfBoundsException.class)
	public void testTypeCoord21() {
		ArrayList<GameObjects> coordObjects = gameboard.getGameObjectsAtTile(2,1); 
		// No objects in Array, should throw exception if test here
		coordObjects.get(0);
		fail("Should not have objects in ArrayList");
	}
	
	// 1 GameObjects (Opponent)
	@Test
	public void testSizeCoord22() {
		ArrayList<GameObjects> coordObjects = gameboard.getGameObjectsAtTile(2,2); 
		assertEquals(coordObjects.size(), 1);
	}
	
	@Test
	public void testTypeCoord22() {
		ArrayList<GameObjects> coordObjects = gameboard.getGameObjectsAtTile(2,2); 
		GameObjects testObjects = coordObjects.get(0);
        // If failure will cause an exception in .get()
		assertTrue(testObjects instanceof Opponent 
				&& ((Opponent) testObjects) == opponent); 
	}
	
	/* Testing the methods for the gameboard class*/
	
	@Test
	public void doesBulletsExistAt() throws MapOutOfBoundsException {
		// Coordinates inside the 3x3 board are used throughout, so MapOutOfBoundsException is
		// declared but not expected here.
		assertTrue(gameboard.areBulletsAtTile(0, 1));
	}
	
	@Test 
	public void doesBulletsExistAtNotExist() throws MapOutOfBoundsException {
		// Tile (2,2) holds only the opponent, so no bullets are reported there.
		assertFalse(gameboard.areBulletsAtTile(2,2));
	}
	
	@Test
	public void sizeOfBulletsAtTileTest() throws MapOutOfBoundsException, NoItemException {
	ArrayList<Bullet> bullet = gameboard.getBulletsAtTile(0, 1);
	// Only the two bullets are returned; the power-up sharing tile (0,1) is filtered out.
	assertEquals(bullet.size(),2);
	}
	
	@Test
	public void sizeShooterTest() throws MapOutOfBoundsException, NoItemException {
		ArrayList<Bullet> bullet = gameboard.getBulletsAtTile(0, 1);
		// Relies on list order: the first bullet on (0,1) must be the opponent's.
		Bullet firstBullet = bullet.get(0);
		assertTrue(firstBullet.getShooter() == opponent);
	}
	
	@Test
	public void doesTurretExistAt() throws MapOutOfBoundsException {
		assertTrue(gameboard.isTurretAtTile(2, 0));
	}
	
	@Test
	public void doesTurretExistAtNotExist() throws MapOutOfBoundsException {
		assertFalse(gameboard.isTurretAtTile(0, 0));
		
	}
	
	@Test
	public void doesPowerUpExistAt() throws MapOutOfBoundsException {
		assertTrue(gameboard.isPowerUpAtTile(0, 0));
		
	}
	
	@Test
	public void doesPowerUpExistAtNotExist() throws MapOutOfBoundsException {
		assertFalse(gameboard.isPowerUpAtTile(2, 1));
		
	}
	
	@Test
	public void doesWallExistAt() throws MapOutOfBoundsException {
		assertTrue(gameboard.isWallAtTile(1, 0));
		
	}
	
	@Test
	public void doesWallExistAtNotExist() throws MapOutOfBoundsException {
		assertFalse(gameboard.isWallAtTile(2, 1));
		
	}
	
	@Test(expected = NoItemException.class)
	public void getTurretAtTileNoObjectTest() throws NoItemException, MapOutOfBoundsException {
		// The tile holds an opponent but no turret, so the lookup throws NoItemException instead
		// of returning null.
		gameboard.getTurretAtTile(2, 2);
		fail("Should not have PowerUp at Location");
	}
	
	@Test
	public void getTurretAtTileTest() throws NoItemException, MapOutOfBoundsException {
		Turret turret = gameboard.getTurretAtTile(2, 0);
		assertEquals(turret.isFiringNextTurn(),true);
	}
	
	@Test
	public void numberOfTeleportLocations() {
		// Must agree with getTeleportLocations().size(), which is also 2.
		assertEquals(gameboard.numberOfTeleportLocations(),2);
	}
	
	@Test(expected = NoItemException.class) 
	public void getPowerUpAtTileNoObjectTest() throws NoItemException, MapOutOfBoundsException {
		// As with turrets, a missing power-up is reported by a NoItemException.
		gameboard.getPowerUpAtTile(2, 2);
		fail("Should not have PowerUp at Location");
	}
	
	@Test
	public void getPowerUpAtTileTest() throws NoItemException, MapOutOfBoundsException {
		PowerUp pu = gameboard.getPowerUpAtTile(0, 0);
		assertEquals(pu.getPowerUpType(),PowerUpType.SHIELD);
	}
	
	@Test 
	public void testSizeTeleportLocations() {
		assertEquals(gameboard.getTeleportLocations().size(), 2);
	}
	
	@Test 
	public void didMakeAMoveLastTurnTest() {
		assertTrue(player.didMakeMoveLastTurn());
	}
	
	@Test 
	public void getProjectileTypesSizeTest() {
		// Three hits are recorded, the same count as getShooters returns.
		assertEquals(player.shotByProjectileTypes().size(), 3);
	}
	
	@Test
	public void getShootersSizeTest() {
		assertEquals(player.getShooters().size(), 3);
	}
	
	@Test
	public void getProjectTypesObjectTest() {
		ArrayList<ProjectileTypes> arrayOfProjectileTypes = player.shotByProjectileTypes();
		// Each index is checked, so a change in the order of recorded hits fails this test.
		assertEquals(arrayOfProjectileTypes.get(0), ProjectileTypes.LASER);
		assertEquals(arrayOfProjectileTypes.get(1), ProjectileTypes.BULLET);
		assertEquals(arrayOfProjectileTypes.get(2), ProjectileTypes.LASER);
	}
	
	@Test
	public void getShootersObjectTest() {
		ArrayList<Combatant> arrayOfShooter = player.getShooters();
		// The shooters recorded are the opponent, the player itself (checked by identity) and a
		// null entry, so null is a valid element of this list.
		assertEquals(arrayOfShooter.get(0), opponent);
		assertTrue(arrayOfShooter.get(1) == player);
		assertEquals(arrayOfShooter.get(2), null);
	}
	
	@Test 
	public void getLastMoveTest() {
		assertEquals(opponent.getLastMove(), Move.FACE_LEFT);
	}
	
	@Test 
	public void wasShieldActivePlayerTest() {
		// The player's shield is active even though testShieldCount expects a count of 0, so
		// isShieldActive and getShieldCount are checked separately.
		assertTrue(player.isShieldActive());
	}
	
	
	@Test 
	public void wasShieldActiveOpponentTest() {
		assertFalse(opponent.isShieldActive());
	}
	
	@Test 
	public void opponentShieldCount() {
		assertEquals(opponent.getShieldCount(), 0);
	}
	
	@Test 
	public void opponentTeleportCount() {
		assertEquals(opponent.getTeleportCount(), 1);
	}
	
	@Test 
	public void opponentLaserCount() {
		assertEquals(opponent.getLaserCount(), 2);
	}

}
