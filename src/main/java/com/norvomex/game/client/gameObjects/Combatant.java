package com.norvomex.game.client.gameObjects;

public abstract class Combatant extends DirectionalGameObjects {
  /**
   * laser, teleport and shield are counts of activations still available; the shield's on state is
   * kept apart in shieldActive.
   */
  private int laser, teleport, shield, score, HP;
  private boolean shieldActive;

  /**
   * Argument order is score, HP, shieldActive, then the laser, teleport and shield counts. Most
   * are ints, so swapped arguments still compile.
   */
  public Combatant(int x, int y, Direction direction, int score, int HP,
      boolean shieldActive, int laser, int teleport, int shield) {
    super(x, y, direction);
    this.score = score;
    this.HP = HP;
    this.laser = laser;
    this.teleport = teleport;
    this.shield = shield;
    this.shieldActive = shieldActive;
  }

  // Returns the player's score.
  public int getScore() {
    return score;
  }

  // Returns the player's HP.
  public int getHP() {
    return HP;
  }

  // Returns whether the player's shield is currently active.
  public boolean isShieldActive() {
    return shieldActive;
  }

  // Indicates how many shields are available for activation.
  public int getShieldCount() {
    return shield;
  }

  // Indicates how many teleports are available for activation.
  public int getTeleportCount() {
    return teleport;
  }

  // Indicates how many lasers are available for activation.
  public int getLaserCount() {
    return laser;
  }
}
