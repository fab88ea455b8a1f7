/*
 * A gameboard piece drawn as 'P' that records whether it is alive and which way it faces. The
 * caller sets the direction after each move.
 */
package TestGame;

import com.norvomex.engine.gameboard.GameObject;
import com.norvomex.engine.gameboard.Gameboard;

import java.awt.Point;

public class Player extends GameObject {
	private boolean isAlive = true;
	private Direction currentDirection = Direction.RIGHT;

	// Constructors
	public Player(Gameboard gameboard, Point position) {
		super(gameboard, position);
		setCharRep('P');
	}

	// Getters + Setters
	public boolean isAlive() {
		return isAlive;
	}

	public void setAlive(boolean isAlive) {
		this.isAlive = isAlive;
	}

	// Functions
	public void checkCollision() {
		// Only clears isAlive, so a collision is never undone except through setAlive.
		if (isCollision())
			isAlive = false;
	}

	public Direction getCurrentDirection() {
		return currentDirection;
	}

	public void setCurrentDirection(Direction currentDirection) {
		this.currentDirection = currentDirection;
	}

}
