/*
 * Tests Laser hit detection and turret survival on a 10 by 10 board. setUp places a downward
 * laser, owned by a player at (5,5), on tile (6,6). Each hit test then adds an object to that tile
 * and expects the check to go from false to true. This shows the check reads the tile when it is
 * called, not when the laser is built.
 */
package jUnitTest;

import com.norvomex.engine.gameboard.Gameboard;
import com.norvomex.game.enums.Direction;
import com.norvomex.game.enums.PowerUpType;
import com.norvomex.game.gameObjects.Laser;
import com.norvomex.game.gameObjects.Player;
import com.norvomex.game.gameObjects.PowerUp;
import com.norvomex.game.gameObjects.Turret;
import com.norvomex.game.gameObjects.Wall;

import java.awt.Point;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LaserTest {

	Gameboard gameboard;
	Laser laser;
	
	@Before
	public void setUp() throws Exception {

		// Initialization
		gameboard = new Gameboard(10, 10);
		laser = new Laser(gameboard, new Player(gameboard, new Point(5,5)), Direction.DOWN, new Point(6,6), true);

	}

	@After
	public void tearDown() throws Exception {

		gameboard = null;
		laser = null;

	}

	@Test
	public void testHasHitAnObject() {
		
		assertFalse(laser.hasHitAnObject()); 
		new Wall(gameboard,new Point(6,6));
		assertTrue(laser.hasHitAnObject());
		
	}
	
	@Test
	public void testHasHitAWall() {
		assertFalse(laser.hasHitAWall());
		new Wall(gameboard,new Point(6,6));
		assertTrue(laser.hasHitAWall());
	}
	
	@Test
	public void testHasHitAnObjectPlayer() {
		assertFalse(laser.hasHitAnObject()); 
		// A player on the laser's tile also counts as a hit object.
		new Player(gameboard,new Point(6,6));
		assertTrue(laser.hasHitAnObject());
	}

	@Test
	public void testTurretSurvivesAPowerUpOnItsTile() {
		// Only a projectile kills a turret; a power-up on its tile gives no shooter to score.
		Turret turret = new Turret(gameboard, new Point(2,2));
		new PowerUp(gameboard, PowerUpType.LASER, new Point(2,2));
		turret.checkCollision();
		turret.distributePoints();
		assertFalse(turret.isDead());
	}
	
}
