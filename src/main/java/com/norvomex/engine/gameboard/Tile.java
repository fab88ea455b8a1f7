/*
 * Tracks the GameObjects standing on one board cell, plus its own background EmptyTileObject
 * created in the constructor. GameObject.moveObjectAbsolute adds objects to and removes them from
 * this list. updateTile paints the background first and then each object in list order, so later
 * objects are drawn over earlier ones.
 */
package com.norvomex.engine.gameboard;

import com.norvomex.engine.base.EngineConstants;
import com.norvomex.engine.exception.NoImageException;
import com.norvomex.engine.exception.NotImplementedException;

import java.awt.Graphics2D;
import java.awt.Point;
import java.util.ArrayList;

public class Tile {
	private Point position;
	private ArrayList <GameObject> gameObjects = new ArrayList<GameObject>();
	private EmptyTileObject emptyTileObject = null;
	
	public Tile(Point p, Gameboard gameboard){
		position = p;
		try {
			emptyTileObject = new EmptyTileObject(gameboard,this, p);
		} catch (NoImageException e) {
			e.printStackTrace();
		}
	}
	public int getX(){
		return position.x;
	}
	
	/**
	 * Uses the character of the first object in the list, or EMPTY_TILE when the tile holds none.
	 */
	public char getRep() {
		if(gameObjects.size()==0)
			return EngineConstants.EMPTY_TILE;
		else
			return gameObjects.get(0).getCharRep();
	}
	
	public int getY(){
		return position.y;
	}
	public Point getPosition(){
		return position;
	}
	public ArrayList <GameObject> getGameObjects(){
		return gameObjects;
	}
	public void addGameObject(GameObject gameObject){
		gameObjects.add(gameObject);
	}
	public void removeGameObject(GameObject gameObject){
		// indexOf returns -1 for an object not on this tile, and remove(-1) throws
		// IndexOutOfBoundsException.
		gameObjects.remove(gameObjects.indexOf(gameObject));
	}
	
	/** returns true if there is more than one game object on this tile*/
	public boolean collided(){
		// For example, two objects sharing the cell give a size of 2, so this returns true.
		if (gameObjects.size()>1)
			return true;
		return false;
	}
	
	public void updateTile(Graphics2D g2d){
		try {
			emptyTileObject.draw(g2d);
		} catch (NotImplementedException e) {
			e.printStackTrace();
		}
		// Exceptions are caught for each object, so one object that fails to draw does not stop
		// the rest from drawing.
		synchronized(gameObjects){
				for (int i = 0 ; i < gameObjects.size(); i++){
					try {
						gameObjects.get(i).draw(g2d);
					} catch (NotImplementedException e) {
						e.printStackTrace();
					} catch (NullPointerException e){
					} catch (IndexOutOfBoundsException e){
					}
				}
			}
	}
	
	
	

}
