package TestGame;

// Enum for which directions each player is currently facing
public enum Direction {
	/**
	 * Bullets copy the shooter's current value when fired and keep it.
	 */
	UP, DOWN, LEFT, RIGHT;
}
