package com.norvomex.game.enums;

public enum Direction {
	UP, DOWN, LEFT, RIGHT;

	/**
	 * Clockwise on screen runs UP, RIGHT, DOWN, LEFT. A null argument throws NullPointerException
	 * at the switch, and the default branch is never reached by the four constants.
	 */
	public static Direction clockwise(Direction direction) {
		switch (direction) {
		case DOWN:
			return LEFT;
		case LEFT:
			return UP;
		case RIGHT:
			return DOWN;
		case UP:
			return RIGHT;
		default:
			return null;
		}
	}

	public static Direction counterClockwise(Direction direction) {
		switch (direction) {
		case DOWN:
			return RIGHT;
		case LEFT:
			return DOWN;
		case RIGHT:
			return UP;
		case UP:
			return LEFT;
		default:
			return null;
		}
	}

	public static Direction opposite(Direction direction) {
		switch (direction) {
		case DOWN:
			return UP;
		case LEFT:
			return RIGHT;
		case RIGHT:
			return LEFT;
		case UP:
			return DOWN;
		default:
			return null;
		}
	}

	/**
	 * Checks whether a direction and a move are facing the same way. Will not
	 * check for non movement directional moves.
	 * 
	 * @param direction
	 * @param move
	 * @return true if the move faces the given direction
	 */
	public static boolean isDirectionAndMoveSameDirection(Direction direction,
			Move move) {
		// Only the four FACE_ moves can match, so FORWARD and every other move give false.
		if (((direction == Direction.DOWN) && (move == Move.FACE_DOWN))
				|| ((direction == Direction.UP) && (move == Move.FACE_UP))
				|| ((direction == Direction.RIGHT) && (move == Move.FACE_RIGHT))
				|| ((direction == Direction.LEFT) && (move == Move.FACE_LEFT))) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Returns a direction's angle, if it was facing that way
	 * 
	 * @param direction
	 * @return 0,90,180,or 270 degree
	 */
	public static int angle(Direction direction) {
		// Angles grow clockwise because screen y points down: RIGHT 0, DOWN 90, LEFT 180, UP 270.
		switch (direction) {
		case UP:
			return 270;
		case DOWN:
			return 90;
		case LEFT:
			return 180;
		case RIGHT:
			return 0;
		default:
			return -1;
		}
	}
}
