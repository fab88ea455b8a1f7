package com.norvomex.game.client.gameObjects;

public class Bullet extends DirectionalGameObjects {
  // This is the object that fired the bullet.
  private Combatant shooter;

  /**
   * A bullet takes a position, a direction and the combatant that fired it.
   */
  public Bullet(int x, int y, Direction direction, Combatant shooter) {
    super(x, y, direction);
    // Stored by reference, so getShooter returns this same combatant object.
    this.shooter = shooter;
  }

  // Returns the combatant that shot the bullet.
  public Combatant getShooter() {
    return shooter;
  }
}
