package com.norvomex.engine.gameboard;

import com.norvomex.engine.base.EngineConstants;
import com.norvomex.engine.exception.NoImageException;

import java.awt.Point;

/**
 * Represents an empty object on the game board.
 */
public class EmptyTileObject extends GameObject{
	/** The image that will be drawn */
	public static GameObjectImages gameObjectImages = new GameObjectImages();
	/** Constructs an EmptyTileObject.	 */	
	public EmptyTileObject(Gameboard gameboard, Tile currentTile, Point position) throws NoImageException{
		super(gameboard,currentTile,position);
		// The background frames are static and shared by every tile, so the file is read only
		// while the shared set is empty. A failed load is printed, and every tile is left with no
		// frames.
		if (gameObjectImages.isNull()){
			try {
				gameObjectImages.loadImage(EngineConstants.BACKGROUND_TILE_PATH);
			} catch (NoImageException e) {
				e.printStackTrace();
			}
		}
		loadImage(gameObjectImages);
	}
}
