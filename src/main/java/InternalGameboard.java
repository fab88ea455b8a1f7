/*
 * Stores the board's bullets, power-ups, turrets, walls and generic game objects, keeping each
 * kind both in a flat list and in a per-tile index indexed first by x and then by y. The
 * constructor builds the per-tile structures for the given width and height, and each add method
 * writes to both the flat list and the tile index in one step. Bullets and generic objects can
 * stack on a tile, while power-ups, walls and turrets hold at most one entry per tile in the
 * index. The tile lookups check bounds first and then use the index.
 */
import com.norvomex.game.client.gameObjects.Bullet;
import com.norvomex.game.client.gameObjects.GameObjects;
import com.norvomex.game.client.gameObjects.PowerUp;

import java.awt.Point;
import java.util.ArrayList;
import java.util.HashMap;

/** Internal Gameboard for referencing
 * Input of read-only is needed if used for other purposes.
 * 
 */
public class InternalGameboard {
	
	private int width;
	private int height;	
	private int currentTurn;
	private int maxTurn;

	private ArrayList<Bullet> bullets = new ArrayList<Bullet>();
	private ArrayList<PowerUp> powerUps = new ArrayList<PowerUp>();
	private  ArrayList<Turret> turrets = new ArrayList<Turret>();
	private  ArrayList<Wall> walls = new ArrayList<Wall>();
	/**
	 * Stays null until setTeleportLocations is called; getTeleportLocations and
	 * numberOfTeleportLocations rely on that call having happened.
	 */
	private ArrayList<Point> teleportLocations;

	private ArrayList<ArrayList<ArrayList<GameObjects>>> gameboard = new ArrayList<ArrayList<ArrayList<GameObjects>>>();
	private ArrayList<ArrayList<ArrayList<Bullet>>> bulletsAtTile = new ArrayList<ArrayList<ArrayList<Bullet>>>();
	/**
	 * One map per column x, keyed by y; a tile with nothing stored has no key, so get returns
	 * null, which the exist checks treat as empty.
	 */
	private ArrayList<HashMap<Integer, PowerUp>> powerUpsAtTile = new ArrayList<HashMap<Integer, PowerUp>>();
	private ArrayList<HashMap<Integer, Wall>> wallsAtTile = new ArrayList<HashMap<Integer, Wall>>();
	private ArrayList<HashMap<Integer, Turret>> turretsAtTile = new ArrayList<HashMap<Integer, Turret>>();

	/** Constructor.
	 * 
	 * @param width
	 * @param height
	 * @param currentTurn
	 * @param maxTurn
	 */
	public InternalGameboard(int width, int height, int currentTurn, int maxTurn) {
		this.width = width;
		this.height = height;
		this.currentTurn = currentTurn;
		this.maxTurn = maxTurn;
		
		initializeArrayLists();
	}


	/** Fill arraylists with array and hashmaps.
	 * 
	 */
	private void initializeArrayLists() {
		// The outer index is x, so each list has width entries; the maps need no inner loop
		// because they are only filled when an item is added.
		for (int i = 0; i < width; i++){
			gameboard.add(new ArrayList<ArrayList<GameObjects>>());
			bulletsAtTile.add(new ArrayList<ArrayList<Bullet>>());
			powerUpsAtTile.add(new HashMap<Integer, PowerUp>());
			wallsAtTile.add(new HashMap<Integer, Wall>());
			turretsAtTile.add(new HashMap<Integer, Turret>());
			for (int j = 0; j < height; j++){
				bulletsAtTile.get(i).add(new ArrayList<Bullet>());
				gameboard.get(i).add(new ArrayList<GameObjects>());
			}
		}
		
	}

	/**
	 * Unchecked lookup: coordinates outside the board raise the list's IndexOutOfBoundsException.
	 */
	public ArrayList<GameObjects> getGameObjectsAtTile(int x, int y){
		return gameboard.get(x).get(y);
	}

	public void addGameObjects(int x, int y, GameObjects gameObject){
		gameboard.get(x).get(y).add(gameObject);
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	/**
	 * For example, maxTurn 500 and currentTurn 120 give 380.
	 */
	public int getTurnsRemaining() {
		return maxTurn - currentTurn;
	}

	public int getCurrentTurnNumber() {
		return currentTurn;
	}

	public ArrayList<Bullet> getBullets() {
		return bullets;
	}
	
	/**
	 * The tile is taken from the bullet's x and y at the time of this call; this class does not
	 * move the bullet in the tile index later.
	 */
	public void addBullet(Bullet bullet) {
		bullets.add(bullet);
		bulletsAtTile.get(bullet.getX()).get(bullet.getY()).add(bullet);
	}
	
	public ArrayList<PowerUp> getPowerUps() {
		return powerUps;
	}
	
	/**
	 * A second power-up added on the same tile replaces the first in the tile map, while both
	 * remain in the flat list.
	 */
	public void addPowerUps(PowerUp powerUp) {
		powerUps.add(powerUp);
		powerUpsAtTile.get(powerUp.getX()).put(powerUp.getY(), powerUp);
	}

	public ArrayList<Turret> getTurrets() {
		return turrets;
	}

	public void addTurrets(Turret turret) {
		turrets.add(turret);
		turretsAtTile.get(turret.getX()).put(turret.getY(), turret);
	}
	
	public ArrayList<Wall> getWalls() {
		return walls;
	}
	
	public void addWall(Wall wall){
		walls.add(wall);
		wallsAtTile.get(wall.getX()).put(wall.getY(), wall);
	}
	
	public ArrayList<Point> getTeleportLocations() {
		return teleportLocations;
	}

	public void setTeleportLocations(ArrayList<Point> teleportLocations) {
		this.teleportLocations = teleportLocations;
	}

	/**
	 * Bounds are checked first so the caller gets MapOutOfBoundsException instead of an index
	 * error from the nested lists.
	 */
	public boolean doesBulletsExistAtTile(int x, int y) throws MapOutOfBoundsException {
		if (outsideOfGameMapBoundaries(x, y)){
			throw new MapOutOfBoundsException("Cannot access bullets outside of map boundaries");
		}
		return !bulletsAtTile.get(x).get(y).isEmpty();
	}

	public ArrayList<Bullet> getBulletsAtTile(int x, int y) throws MapOutOfBoundsException {
		if (outsideOfGameMapBoundaries(x, y)){
			throw new MapOutOfBoundsException("Cannot access bullets outside of map boundaries");
		}
		return bulletsAtTile.get(x).get(y);
	}

	public boolean doesTurretExistAtTile(int x, int y) throws MapOutOfBoundsException {
		if (outsideOfGameMapBoundaries(x, y)){
			throw new MapOutOfBoundsException("Cannot access turrets outside of map boundaries");
		}
		if (turretsAtTile.get(x).get(y) != null){
			return true;
		}
		return false;
	}

	public boolean doesPowerUpExistAtTile(int x, int y) throws MapOutOfBoundsException {
		if (outsideOfGameMapBoundaries(x, y)){
			throw new MapOutOfBoundsException("Cannot access powerups outside of map boundaries");
		}
		if (powerUpsAtTile.get(x).get(y) != null){
			return true;
		}
		return false;
	}
	
	public boolean doesWallExistAtTile(int x, int y) throws MapOutOfBoundsException {
		if (outsideOfGameMapBoundaries(x, y)){
			throw new MapOutOfBoundsException("Cannot access walls outside of map boundaries");
		}
		if (wallsAtTile.get(x).get(y) != null){
			return true;
		}
		return false;
	}
	
	/**
	 * Reuses the exist check for both bounds and presence, so an empty tile inside the board ends
	 * in NoItemException.
	 */
	public Turret getTurretAtTile(int x, int y) throws NoItemException, MapOutOfBoundsException {
		if (doesTurretExistAtTile(x, y)){
			return turretsAtTile.get(x).get(y);
		}
		throw new NoItemException("Non Existant Turret at coord (" + x + "," + y + ")");

	}
	
	public int numberOfTeleportLocations(){
		return teleportLocations.size();
	}

	public PowerUp getPowerUpAtTile(int x, int y) throws NoItemException, MapOutOfBoundsException {
		if (doesPowerUpExistAtTile(x, y)){
			return powerUpsAtTile.get(x).get(y);
		}
		throw new NoItemException("Non Existant PowerUp at coord (" + x + "," + y + ")");
	}

	/**
	 * With width 9, x from 0 to 8 is inside and 9 or -1 is outside; y works the same against
	 * height.
	 */
	private boolean outsideOfGameMapBoundaries(int x, int y) {
		if (x < 0 || x > (width-1) || y < 0 || y > (height - 1)){
			return true;
		} 
		return false;
	}

	
}
