/*
 * Moves a projectile one cell per call in a fixed direction and takes it off the gameboard once it
 * stands on the edge cell it is heading toward. moveBullet returns true at that point so the
 * caller can drop the bullet from its own list. All bullets share one image holder, which the
 * first constructor call loads.
 */
package TestGame;

import com.norvomex.engine.base.EngineConstants;
import com.norvomex.engine.exception.NoImageException;
import com.norvomex.engine.gameboard.GameObject;
import com.norvomex.engine.gameboard.GameObjectImages;
import com.norvomex.engine.gameboard.Gameboard;

import java.awt.Point;

public class Bullet extends GameObject {
	Direction direction;
	/**
	 * Shared by every bullet. It is filled only while it still reports isNull, so later bullets
	 * reuse the loaded image.
	 */
	public static GameObjectImages gameObjectImages = new GameObjectImages();
	// Constructors
	public Bullet(Gameboard gameboard, Point position, Direction d) {
		super(gameboard, position);

		// load the shared image amongst all bullets
		if(gameObjectImages.isNull()) {
			try {
				String[] x = { "./Resources/img/Bullet.png" };
				gameObjectImages.loadImage(x);
			} catch (NoImageException e) {
				e.printStackTrace();
			}
		}
		loadImage(gameObjectImages);
		direction = d;
	}
	
	// functions
	public boolean moveBullet() {
		Point currentPoint = this.getPosition();
		
		// The current cell is checked before moving. An UP bullet at y 1 moves to y 0 on this
		// call, and on the next call it is removed and true is returned.
		if(this.direction == Direction.UP) {
			this.rotateAbsolute(90);
			if(currentPoint.getY() > 0) { //bullet is inside boundaries
				moveObjectRelative(0, -1);				
			} else {
				this.removeFromGameboard();
				return true;
			}
		} else if(this.direction == Direction.DOWN) {
			this.rotateAbsolute(90);
			if(currentPoint.getY() < EngineConstants.DEFAULT_GAMEBOARD_HEIGHT-1) { //bullet is inside boundaries
				moveObjectRelative(0, 1);				
			} else {
				this.removeFromGameboard();
				return true;
			}
		} else if(this.direction == Direction.LEFT) {
			if(currentPoint.getX() > 0) { //bullet is inside boundaries
				moveObjectRelative(-1, 0);				
			} else {
				this.removeFromGameboard();
				return true;
			}
		} else if(this.direction == Direction.RIGHT) {
			if(currentPoint.getX() < EngineConstants.DEFAULT_GAMEBOARD_WIDTH-1) { //bullet is inside boundaries
				moveObjectRelative(1, 0);				
			} else {
				this.removeFromGameboard();
				return true;
			}
		}
		
		// False means the bullet is still on the board. This includes a direction that matches
		// none of the four branches.
		return false;
	}	

}
