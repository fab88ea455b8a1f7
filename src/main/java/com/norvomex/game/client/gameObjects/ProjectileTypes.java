/*
 * Projectile kinds listed by Player.shotByProjectileTypes.
 */
package com.norvomex.game.client.gameObjects;

public enum ProjectileTypes {
  BULLET, LASER;
}
