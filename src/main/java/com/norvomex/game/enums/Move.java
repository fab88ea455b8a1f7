package com.norvomex.game.enums;

public enum Move {
	/**
	 * The FACE_ moves only turn the player, and FORWARD is the only move that steps one tile. The
	 * TELEPORT_ moves jump to a point given together with the move.
	 */
	FACE_UP, FACE_DOWN, FACE_LEFT, FACE_RIGHT, NONE, SHOOT, FORWARD, SHIELD, LASER, TELEPORT_0, TELEPORT_1, 
	TELEPORT_2, TELEPORT_3, TELEPORT_4, TELEPORT_5;
	
	/**
	 * Checks if the given move is a teleport type move 
	 * @param move
	 * @return true if it is a teleport move
	 */
	public static boolean isTypeofTeleport(Move move){
		if (
				(move == Move.TELEPORT_0) ||
				(move==Move.TELEPORT_1) ||
				(move==Move.TELEPORT_2) ||
				(move==Move.TELEPORT_3) ||
				(move==Move.TELEPORT_4) ||
				(move==Move.TELEPORT_5)){
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Checks if the move is a forward move
	 * @param move
	 * @return true if it is FORWARD
	 */
	public static boolean isTypeofMoveForward(Move move){
		if (move==Move.FORWARD){
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Checks if the move type is a facing way type move
	 * @param move
	 * @return true if it is one of the FACE_ moves
	 */
	public static boolean isTypeofRotation(Move move){
		if ((move==Move.FACE_UP)||(move==Move.FACE_DOWN)||(move==Move.FACE_RIGHT)||(move==Move.FACE_LEFT)){
			return true;
		} else {
			return false;
		}
	}
	
	/** 
	 * Converts a move into a direction, if possible. Will return null for non-directional moves, such as shoot or shield
	 * @return the direction the move faces, or null
	 */
	public static Direction toDirection(Move move){
		// FORWARD also gives null even though it moves along the current facing. Callers need the
		// player's currentDirection for it.
		switch (move){
		case FACE_DOWN:
			return Direction.DOWN;
		case FACE_LEFT:
			return Direction.LEFT;
		case FACE_RIGHT:
			return Direction.RIGHT;
		case FACE_UP:
			return Direction.UP;
		default:
			return null;
		}
	}
}
