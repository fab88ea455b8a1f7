/*
 * Builds a bullet projectile on the gameboard, fired by a player in a given direction. Each new
 * bullet attaches the shared bullet image and picks a horizontal or vertical text symbol from its
 * direction.
 */
package com.norvomex.game.gameObjects;

import com.norvomex.engine.exception.NoImageException;
import com.norvomex.engine.gameboard.GameObjectImages;
import com.norvomex.engine.gameboard.Gameboard;
import com.norvomex.game.enums.Direction;

import java.awt.Point;

public class Bullet extends Projectile {

	/**
	 * Static, so every Bullet shares one image set, which only the first constructed bullet loads.
	 */
	public static GameObjectImages gameObjectImages = new GameObjectImages();

	public Bullet(Gameboard gameboard, Player firingPlayer,
			Direction direction, Point position) {
		super(gameboard, firingPlayer, direction, position);

		loadGameObjectImages();

		setCharRep('-');

		// UP and DOWN both get the same 90 degree turn and a '|' symbol, while LEFT and RIGHT keep
		// the unrotated '-' form.
		if ((currentDirection == Direction.DOWN)
				|| (currentDirection == Direction.UP)) {
			rotateAbsolute(90.0);
			setCharRep('|');
		}

	}

	private void loadGameObjectImages() {

		/* If not done yet, load the images */
		if (gameObjectImages.isNull()) {
			try {
				gameObjectImages.loadImage("./Resources/img/Bullet.png");
			} catch (NoImageException e) {
				e.printStackTrace();
			}
		}

		/* Load static images to the object. */
		loadImage(gameObjectImages);
	}
}
