import com.norvomex.game.client.gameObjects.GameObjects;

/**
 * Class representation of a Wall on the map.
 */
public class Wall extends GameObjects {

	/**
	 * Holds no state beyond the coordinates passed to GameObjects.
	 */
	public Wall(int x, int y) {
		super(x, y);
	}
}
