package jUnitTest;

import com.norvomex.engine.gameboard.GameObject;
import com.norvomex.engine.gameboard.GameObjectImages;
import com.norvomex.engine.gameboard.Gameboard;

import java.awt.Point;

/**
 * A plain game object for the engine tests; its images are shared by every instance.
 */
public class TestGameObject extends GameObject {
	public static GameObjectImages gameObjectImages = new GameObjectImages();

	public TestGameObject(Gameboard gameboard, Point position) {
		super(gameboard, position);
	}
}
