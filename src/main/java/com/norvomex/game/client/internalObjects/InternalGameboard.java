/*
 * Holds the decoded board for one turn: a width-by-height grid in which each tile lists every
 * object on it, plus per-type lists and per-tile lookups for bullets, power-ups, turrets and
 * walls. Callers fill it in two steps per object: addGameObjects for the tile list and the
 * matching typed add for the lists and lookups. The two steps are not linked, so an object added
 * by only one call is missing from the other views. The typed lookups check bounds and throw
 * MapOutOfBoundsException outside the map, while the tile-list methods do not. Teleport locations
 * and turn counters are stored as given.
 */
package com.norvomex.game.client.internalObjects;

import com.norvomex.game.client.gameObjects.Bullet;
import com.norvomex.game.client.gameObjects.GameObjects;
import com.norvomex.game.client.gameObjects.MapOutOfBoundsException;
import com.norvomex.game.client.gameObjects.NoItemException;
import com.norvomex.game.client.gameObjects.PowerUp;
import com.norvomex.game.client.gameObjects.Turret;
import com.norvomex.game.client.gameObjects.Wall;

import java.awt.Point;
import java.util.ArrayList;
import java.util.HashMap;

public class InternalGameboard {
	/*
	 * NEED TO WRAP GETTERS THAT ARE NOT TILE SPECIFIC BECAUSE LISTS ARE NOT WRAPPED
	 * This is because for example, you can do gameboard.getWalls().remove(), which is not a good thing
	 */
	
	private int width;
	private int height;
	private int currentTurn;
	private int maxTurn;
	
	private ArrayList<Bullet> bullets = new ArrayList<Bullet>();
	private ArrayList<PowerUp> powerUps = new ArrayList<PowerUp>();
	private ArrayList<Turret> turrets = new ArrayList<Turret>();
	private ArrayList<Wall> walls = new ArrayList<Wall>();
	/**
	 * Null until setTeleportLocations is called; numberOfTeleportLocations needs it set first.
	 */
	private ArrayList<Point> teleportLocations;
	
	/**
	 * Indexed [x][y]; every tile starts with an empty list created in initializeArrayLists.
	 */
	private ArrayList<ArrayList<ArrayList<GameObjects>>> gameboard = new ArrayList<ArrayList<ArrayList<GameObjects>>>();
	/**
	 * A list per tile because several bullets can occupy one tile.
	 */
	private ArrayList<ArrayList<ArrayList<Bullet>>> bulletsAtTile = new ArrayList<ArrayList<ArrayList<Bullet>>>();
	/**
	 * One map per column, keyed by y, so a tile holds at most one power-up; a second put on the
	 * same tile replaces the lookup entry while both stay in powerUps. The same holds for walls
	 * and turrets.
	 */
	private ArrayList<HashMap<Integer, PowerUp>> powerUpsAtTile = new ArrayList<HashMap<Integer,PowerUp>>();
	private ArrayList<HashMap<Integer, Wall>> wallsAtTile = new ArrayList<HashMap<Integer,Wall>>();
	private ArrayList<HashMap<Integer, Turret>> turretsAtTile = new ArrayList<HashMap<Integer,Turret>>();
	
	
	
	public InternalGameboard(int width, int height,int currentTurn, int maxTurn){
		this.width = width;
		this.height = height;
		this.currentTurn = currentTurn;
		this.maxTurn = maxTurn;
		
		initializeArrayLists();
	}
	
	/**
	 * Builds every column and tile up front, so get(x).get(y) works for any in-range tile; a width
	 * of 0 leaves all indexes empty.
	 */
	private void initializeArrayLists(){
		for(int i = 0; i < width; i++){
			gameboard.add(new ArrayList<ArrayList<GameObjects>>());
			bulletsAtTile.add(new ArrayList<ArrayList<Bullet>>());
			powerUpsAtTile.add(new HashMap<Integer,PowerUp>());
			wallsAtTile.add(new HashMap<Integer,Wall>());
			turretsAtTile.add(new HashMap<Integer,Turret>());
			
			for(int j = 0 ; j < height; j++){
				bulletsAtTile.get(i).add(new ArrayList<Bullet>());
				gameboard.get(i).add(new ArrayList<GameObjects>());
			}
			
		}
	}
	
	
	/**
	 * No bounds check: out-of-range coordinates throw IndexOutOfBoundsException from ArrayList,
	 * not MapOutOfBoundsException.
	 */
	public ArrayList<GameObjects> getGameObjectsAtTile(int x,int y){
		return gameboard.get(x).get(y);
	}
	
	public void addGameObjects(int x, int y, GameObjects gameObject){
		gameboard.get(x).get(y).add(gameObject);
	}
	
	
	/*
	 * Gets the width & height of the whole map
	 */
	public int getWidth(){
		return width;
	}
	
	public int getHeight(){
		return height;
	}
	public int getTurnsRemaining(){
		// E.g. maxTurn 200 and currentTurn 150 give 50.
		return (maxTurn - currentTurn);
	}

	public int getCurrentTurnNumber(){
		return currentTurn;
	}
	
	
	
	public ArrayList<Bullet> getBullets(){
		return bullets;
	}
	public void addBullet(Bullet bullet){
		bullets.add(bullet);
		// Uses the bullet's own coordinates, which must lie inside the map.
		bulletsAtTile.get(bullet.getX()).get(bullet.getY()).add(bullet);
	}	
	
	
	
	public ArrayList<PowerUp> getPowerUps(){
		return powerUps;
	}
	public void addPowerUps(PowerUp powerUp){
		powerUps.add(powerUp);
		powerUpsAtTile.get(powerUp.getX()).put(powerUp.getY(), powerUp);
	}
	
	
	
	public ArrayList<Turret> getTurrets(){
		return turrets;
	}
	public void addTurrets(Turret turret){
		turrets.add(turret);
		turretsAtTile.get(turret.getX()).put(turret.getY(), turret);
	}
	
	
	public ArrayList<Wall> getWalls(){
		return walls;
	}
	public void addWall(Wall wall){
		walls.add(wall);
		wallsAtTile.get(wall.getX()).put(wall.getY(), wall);
		
	}
	
	
	public ArrayList<Point> getTeleportLocations(){
		return teleportLocations;
	}
	public void setTeleportLocations(ArrayList<Point> teleportLocations){
		this.teleportLocations = teleportLocations;
	}
	
	public boolean doesBulletsExistAtTile(int x,int y) throws MapOutOfBoundsException{
		if(outsideOfGameMapBoundaries(x, y)){
			throw new MapOutOfBoundsException("Cannot access bullets outside of map boundaries");
		}
		return !bulletsAtTile.get(x).get(y).isEmpty();
	}
	
	public ArrayList<Bullet> getBulletsAtTile(int x,int y) throws MapOutOfBoundsException{
		if(outsideOfGameMapBoundaries(x, y)){
			throw new MapOutOfBoundsException("Cannot access bullets outside of map boundaries");
		}
		return bulletsAtTile.get(x).get(y);
	}
	
	public boolean doesTurretExistAtTile(int x,int y) throws MapOutOfBoundsException{
		if(outsideOfGameMapBoundaries(x, y)){
			throw new MapOutOfBoundsException("Cannot access turrets outside of map boundaries");
		}
		// Maps only hold entries put by addTurrets, so an absent y gives null and false.
		if(turretsAtTile.get(x).get(y) != null){
			return true;
		}
		return false;
	}
	
	
	public boolean doesPowerUpExistAtTile(int x,int y) throws MapOutOfBoundsException{
		if(outsideOfGameMapBoundaries(x, y)){
			throw new MapOutOfBoundsException("Cannot access powerups outside of map boundaries");
		}
		if(powerUpsAtTile.get(x).get(y) != null){
			return true;
		}
		return false;
	}
	
	public boolean doesWallExistAtTile(int x,int y) throws MapOutOfBoundsException{
		
		if(outsideOfGameMapBoundaries(x, y)){
			throw new MapOutOfBoundsException("Cannot access walls outside of map boundaries");
		}
		if(wallsAtTile.get(x).get(y) != null){
			return true;
		}
		return false;
	}
	
	
	/**
	 * The bounds are checked first through doesTurretExistAtTile, so out-of-range coordinates
	 * throw MapOutOfBoundsException rather than NoItemException.
	 */
	public Turret getTurretAtTile(int x,int y) throws NoItemException, MapOutOfBoundsException{
		
		if(doesTurretExistAtTile(x, y)){
			return turretsAtTile.get(x).get(y);
		}
		throw new NoItemException("Non Existant Turret at coord (" + x + "," + y + ")");
		
	}
	
	
	public int numberOfTeleportLocations(){
		return teleportLocations.size();
	}
	
	public PowerUp getPowerUpAtTile(int x,int y) throws NoItemException, MapOutOfBoundsException{
		if(doesPowerUpExistAtTile(x, y)){
			return powerUpsAtTile.get(x).get(y);
		}
		throw new NoItemException("Non Existant PowerUp at coord (" + x + "," + y + ")");
		
	}
	
	
	
	private boolean outsideOfGameMapBoundaries(int x,int y){
		// Valid ranges are 0 to width-1 and 0 to height-1; with width 10, x = 9 is inside and x =
		// 10 is outside.
		if(x >= 0 && x <= width -1 && y >= 0 && y <= height-1){
			return false;
		}
		return true;
	}
	

}
