package com.norvomex.game.gameObjects;

import com.norvomex.engine.exception.NoImageException;
import com.norvomex.engine.gameboard.GameObject;
import com.norvomex.engine.gameboard.GameObjectImages;
import com.norvomex.engine.gameboard.Gameboard;
import com.norvomex.game.enums.Direction;

import java.awt.Point;
import java.util.ArrayList;

public class Laser extends Projectile {

	public static GameObjectImages gameObjectImages = new GameObjectImages();

	public Laser(Gameboard gameboard, Player firingPlayer,
			Direction direction, Point position, boolean isEnd) {
		super(gameboard, firingPlayer, direction, position);

		loadGameObjectImages();

		// Animation is off, so the frame is a fixed pick. Frame 0 is the body image and frame 1 is
		// the end image, in the order they are loaded in loadGameObjectImages.
		setChanging(false);
		if (isEnd) {
			setCurrentFrame(1);
		} else {
			setCurrentFrame(0);
		}

		setCharRep('+');

		// RIGHT needs no rotation. The other angles are the same values Direction.angle returns.
		if (currentDirection == Direction.UP) {
			rotateAbsolute(270.0);
		} else if (currentDirection == Direction.LEFT) {
			rotateAbsolute(180.0);
		} else if (currentDirection == Direction.DOWN) {
			rotateAbsolute(90.0);
		}

	}

	private void loadGameObjectImages() {

		/* If not done yet, load the images */
		if (gameObjectImages.isNull()) {
			try {
				gameObjectImages.loadImage(new String[] {
						"./Resources/img/LaserProjectile.png",
						"./Resources/img/LaserProjectileEnd.png" });
			} catch (NoImageException e) {
				e.printStackTrace();
			}
		}

		/* Load static images to the object. */
		loadImage(gameObjectImages);
	}

	/**
	 * Checks for whether or not the laser has hit anything by checking if there
	 * are any walls, turret or players in the tile that its in
	 * 
	 * @return boolean whether or not the laser has hit anything
	 */
	public boolean hasHitAnObject() {

		// One wall, turret or player anywhere on the current tile is enough. Any other object on
		// the tile is ignored.
		ArrayList<GameObject> objects = getCurrentTileOfObjects();
		for (int i = 0; i < objects.size(); i++) {
			GameObject gameObject = objects.get(i);

			if (gameObject instanceof Wall) {
				return true;
			} else if (gameObject instanceof Turret) {
				return true;
			} else if (gameObject instanceof Player) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Checks for whether or not the laser has hit a wall or not by checking
	 * that if it has hit anything in the tile that it is in, and that object is
	 * a wall
	 * 
	 * @return boolean whether or not the laser has hit a wall
	 */
	public boolean hasHitAWall() {

		// Unlike hasHitAnObject, players and turrets on the tile do not count here; only a wall
		// does.
		ArrayList<GameObject> objects = getCurrentTileOfObjects();
		for (int i = 0; i < objects.size(); i++) {
			GameObject gameObject = objects.get(i);

			if (gameObject instanceof Wall) {
				return true;
			}
		}

		return false;
	}

}
