package com.norvomex.game.enums;

/** 
 * Describes how much a player can continue with a move they are trying to make.
 * @see com.norvomex.game.gameObjects.Player#projectMove() for more details
 *
 */
public enum PlayerCollision {
	/**
	 * Player cannot move successfully
	 */
	HARD,
	/**
	 * Player would move onto a tile occupied by another player
	 */
	PLAYER,
	/**
	 * Player moves forward without colliding with anything.
	 */
	NONE_MOVING_OFF,
	/**
	 * Player is staying still
	 */
	NONE_STAYING_STILL,
	/**
	 * Player teleports without colliding with anything.
	 */
	NONE_TELEPORTING_OFF;
}
