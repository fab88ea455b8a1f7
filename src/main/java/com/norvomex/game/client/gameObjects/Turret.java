package com.norvomex.game.client.gameObjects;

/**
 * Extends GameObjects, not DirectionalGameObjects, so a turret has no facing direction.
 */
public class Turret extends GameObjects {
  private boolean isFiringNextTurn;
  private boolean didFire;
  private boolean isDead;
  private int fireTime;
  private int cooldownTime;

  /**
   * The parameter order is isFiringNextTurn, isDead, didFire, while the fields list didFire first.
   * Swapping these booleans still compiles.
   */
  public Turret(int x, int y, boolean isFiringNextTurn, boolean isDead,
      boolean didFire, int fireTime, int cooldownTime) {
    super(x, y);
    // fireTime and cooldownTime count turns, per their getters.
    this.fireTime = fireTime;
    this.cooldownTime = cooldownTime;
    this.isFiringNextTurn = isFiringNextTurn;
    this.isDead = isDead;
    this.didFire = didFire;
  }

  // Returns the turret's fire time in turns.
  public int getFireTime() {
    return fireTime;
  }

  // Returns the turret's cooldown time in turns.
  public int getCooldownTime() {
    return cooldownTime;
  }

  /*
   * Returns a boolean indicating whether the turret will fire next turn.
   */
  public boolean isFiringNextTurn() {
    return isFiringNextTurn;
  }

  /*
   * Returns a boolean indicating whether the turret fired.
   */
  public boolean didFire() {
    return didFire;
  }

  /*
   * Returns a boolean indicating whether the turret is dead.
   */
  public boolean isDead() {
    return isDead;
  }

}
