/**
 * Simple enum representing the types of powerups that can appear on the
 * GameBoard.
 */
public enum PowerUpType {

	/**
	 * Reordering constants changes their ordinal values.
	 */
	SHIELD, LASER, TELEPORT;
}
