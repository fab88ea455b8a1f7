/**
 * List of moves that a player can make.
 */
public enum Move {
	/**
	 * TELEPORT_0 to TELEPORT_5 match pad indices 0 to 5. Adding a pad means extending
	 * teleportToMove and isTypeofTeleport too.
	 */
	FACE_UP, FACE_DOWN, FACE_LEFT, FACE_RIGHT, NONE, SHOOT, FORWARD, SHIELD, LASER, TELEPORT_0, TELEPORT_1, TELEPORT_2, TELEPORT_3, TELEPORT_4, TELEPORT_5;

	/**
	 * Static utility method to convert a teleport pad index to the corresponding
	 * move object.
	 * 
	 * @param teleportPadIndex, index of the corresponding teleport pad.
	 * @return Corresponding move for the teleport pad.
	 */
	public static Move teleportToMove(int teleportPadIndex) {
		switch (teleportPadIndex) {
		case 0:
			return Move.TELEPORT_0;
		case 1:
			return Move.TELEPORT_1;
		case 2:
			return Move.TELEPORT_2;
		case 3:
			return Move.TELEPORT_3;
		case 4:
			return Move.TELEPORT_4;
		case 5:
			return Move.TELEPORT_5;
		default:
			// Indices outside 0 to 5, including negatives, return null rather than throwing.
			return null;
		}
	}

	/**
	 * Static utility method to convert a move to a directional facing.
	 * 
	 * @param move, The move to be converted.
	 * @return The corresponding directional facing.
	 */
	public static Direction moveToDirection(Move move) {
		// A null move throws NullPointerException here. Non-facing moves such as FORWARD or SHOOT
		// return null.
		switch (move) {
		case FACE_UP:
			return Direction.UP;
		case FACE_DOWN:
			return Direction.DOWN;
		case FACE_LEFT:
			return Direction.LEFT;
		case FACE_RIGHT:
			return Direction.RIGHT;
		default:
			return null;
		}
	}

	/**
	 * Checks if the given move corresponds to a teleport move.
	 * 
	 * @param move, The move to be checked.
	 * @return Boolean corresponding to a move being teleport move or not.
	 */
	public static boolean isTypeofTeleport(Move move) {
		if (move == Move.TELEPORT_0 || move == Move.TELEPORT_1 || move == Move.TELEPORT_2 || move == Move.TELEPORT_3
				|| move == Move.TELEPORT_4 || move == Move.TELEPORT_5) {
			return true;
		}
		return false;
	}
}
