package com.norvomex.game.gameObjects;

import com.norvomex.engine.exception.NoImageException;
import com.norvomex.engine.gameboard.GameObject;
import com.norvomex.engine.gameboard.GameObjectImages;
import com.norvomex.engine.gameboard.Gameboard;

import java.awt.Graphics2D;
import java.awt.Point;

public class Explosion extends GameObject {
	public static GameObjectImages gameObjectImages = new GameObjectImages();
	/**
	 * This must match the frame files 1.png to 11.png. drawImage removes the explosion once frame
	 * index 10 is reached.
	 */
	private static int NUMBER_OF_FRAMES = 11;

	public Explosion(Gameboard gameboard, Point position) {
		super(gameboard, position);

		/* Load the images. */
		loadGameObjectImages();

		/* Set the time it takes to change frames */
		setMillesecondsToChangeFrame(20L);

		/* Start the animation */
		startAnimation();
	}

	@Override
	public void drawImage(Graphics2D g2d) {

		/* Call inherited GameObject drawImage method */
		super.drawImage(g2d);

		/*
		 * If is currently on last frame, remove from the gameboard
		 */
		if (getCurrentFrame() >= (NUMBER_OF_FRAMES - 1)) {
			// Removal comes after super.drawImage, so the last frame is drawn once before the
			// explosion disappears.
			removeFromGameboard();
		}

	}

	private void loadGameObjectImages() {

		/* If not done yet, load the images */
		if (gameObjectImages.isNull()) {
			try {
				String[] x = new String[NUMBER_OF_FRAMES];
				for (int i = 0; i < NUMBER_OF_FRAMES; i++) {
					// Frame files are numbered from 1, while i starts at 0.
					x[i] = ("./Resources/img/Explosion/" + (i + 1) + ".png");
				}

				gameObjectImages.loadImage(x);
			} catch (NoImageException e) {
				e.printStackTrace();
			}
		}

		/* Load static images to the object. */
		loadImage(gameObjectImages);
	}

}
