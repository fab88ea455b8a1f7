/*
 * Names the three kinds of power-up a game player can collect.
 */
package com.norvomex.game.enums;

public enum PowerUpType {
	SHIELD, LASER, TELEPORTATION;
}
