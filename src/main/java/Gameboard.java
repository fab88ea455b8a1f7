/*
 * Gives bots a view of the game board by forwarding every query unchanged to the InternalGameboard
 * it wraps, so results, exceptions and bounds rules are exactly those of the internal board. The
 * lists it returns are the internal board's own lists, so changes made to the internal board show
 * through here. It has no state of its own beyond the wrapped board.
 */
import com.norvomex.game.client.gameObjects.Bullet;
import com.norvomex.game.client.gameObjects.GameObjects;
import com.norvomex.game.client.gameObjects.PowerUp;

import java.awt.Point;
import java.util.ArrayList;

/** Gameboard to be sent to bots.
 * This is a Gameboard holder that delegates to the internal Gameboard.
 * 
 */
public class Gameboard {
	/**
	 * The only state; every method reads through this reference.
	 */
	private InternalGameboard gameboard;
	
	/** Constructor
	 * 
	 * @param gameboard
	 */
	public Gameboard(InternalGameboard gameboard) {
		this.gameboard = gameboard;
	}
	
	/**
	 * No bounds check happens on this path, so an x or y outside the board fails with the list's
	 * IndexOutOfBoundsException rather than MapOutOfBoundsException.
	 */
	public ArrayList<GameObjects> getGameObjectsAtTile(int x, int y){
		return gameboard.getGameObjectsAtTile(x, y);
	}
	
	public int getWidth(){
		return gameboard.getWidth();
	}
	
	public int getHeight(){
		return gameboard.getHeight();
	}
	
	/**
	 * Computed as maximum turn minus current turn by the internal board.
	 */
	public int getTurnsRemaining(){
		return gameboard.getTurnsRemaining();
	}
	
	public int getCurrentTurnNumber(){
		return gameboard.getCurrentTurnNumber();
	}
	
	public ArrayList<Bullet> getBullets(){
		return gameboard.getBullets();
	}

	public ArrayList<PowerUp> getPowerUps(){
		return gameboard.getPowerUps();
	}
	
	public ArrayList<Turret> getTurrets(){
		return gameboard.getTurrets();
	}

	public ArrayList<Wall> getWalls() {
		return gameboard.getWalls();
	}

	public ArrayList<Point> getTeleportLocations(){
		return gameboard.getTeleportLocations();
	}
	
	/**
	 * The tile checks below throw MapOutOfBoundsException for coordinates outside the width and
	 * height.
	 */
	public boolean areBulletsAtTile(int x, int y) throws MapOutOfBoundsException{
		return gameboard.doesBulletsExistAtTile(x, y);
	}
	
	public ArrayList<Bullet> getBulletsAtTile(int x, int y) throws MapOutOfBoundsException{
		return gameboard.getBulletsAtTile(x, y);
	}
	
	public boolean isTurretAtTile(int x, int y) throws MapOutOfBoundsException {
		return gameboard.doesTurretExistAtTile(x, y);
	}
	
	public boolean isPowerUpAtTile(int x, int y) throws MapOutOfBoundsException {
		return gameboard.doesPowerUpExistAtTile(x, y);
	}

	public boolean isWallAtTile(int x, int y) throws MapOutOfBoundsException {
		return gameboard.doesWallExistAtTile(x, y);
	}	
	
	/**
	 * Throws NoItemException when the tile is inside the board but holds no turret.
	 */
	public Turret getTurretAtTile(int x, int y) throws NoItemException, MapOutOfBoundsException {
		return gameboard.getTurretAtTile(x, y);
	}

	/**
	 * Depends on the internal board having received its teleport locations first.
	 */
	public int numberOfTeleportLocations(){
		return gameboard.numberOfTeleportLocations();
	}

	public PowerUp getPowerUpAtTile(int x, int y) throws NoItemException, MapOutOfBoundsException {
		return gameboard.getPowerUpAtTile(x, y);
	}
	
}
