/*
 * Power-up kinds, one per counter a Combatant keeps.
 */
package com.norvomex.game.client.gameObjects;

public enum PowerUpType {
  SHIELD, LASER, TELEPORT;

}
