/**
 * Enumeration that represents the various types of projectiles that can be
 * shot at the combatant.
 */
public enum ProjectileTypes {
	/**
	 * Player.wasHit counts any entry, so either type marks a hit.
	 */
	BULLET, LASER;
}
