package com.norvomex.game.client.gameObjects;

/*
 * The client has this information, not much other than most combatant
 * information.
 */
public class Opponent extends Combatant{

  private Move lastMove;
  
  /**
   * lastMove sits between HP and shieldActive here, an order that differs from Combatant's
   * constructor.
   */
  public Opponent (int x, int y, Direction direction, int score, int HP,
      Move lastMove, boolean shieldActive, int laser, int teleport,
      int shield) {
    super(x, y, direction, score, HP, shieldActive, laser, teleport, shield);
    this.lastMove = lastMove;
  }

  // Gets the last move played by the opponent.
  public Move getLastMove() {
    return lastMove;
  }
}
