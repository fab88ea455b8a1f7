package com.norvomex.game.client.gameObjects;

import java.util.ArrayList;

public class Player extends Combatant {
  private boolean didMakeAMove;
  private ArrayList<Combatant> shooters;
  private ArrayList<ProjectileTypes> projectile;

  /**
   * The order differs from Combatant: the three counts come before the flags, and the shield flag
   * is passed last as wasShieldActive.
   */
  public Player(int x, int y, Direction direction, int score, int HP, int laser,
      int teleport, int shield, boolean didMakeAMove,
      ArrayList<ProjectileTypes> projectile, ArrayList<Combatant> shooters,
      boolean wasShieldActive) {
    super(x, y, direction, score, HP, wasShieldActive, laser, teleport, shield);
    this.shooters = shooters;
    this.projectile = projectile;
    this.didMakeAMove = didMakeAMove;
  }

  // Returns whether player made a move last turn.
  public boolean didMakeMoveLastTurn() {
    return didMakeAMove;
  }

  // Returns whether the player was hit by at least one projectile.
  public boolean wasHit() {
    // projectile must not be null; an empty list means the player was not hit.
    if (projectile.size() > 0) {
      return true;
    }
    return false;
  }

  // Returns the types of the projectiles that hit the player.
  public ArrayList<ProjectileTypes> shotByProjectileTypes() {
    // Returns the stored list itself, so changes by the caller affect this player.
    return projectile;
  }

  // Returns the combatants who shot the player.
  public ArrayList<Combatant> getShooters() {
    return shooters;
  }

}
