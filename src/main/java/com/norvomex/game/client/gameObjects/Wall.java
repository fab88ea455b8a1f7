package com.norvomex.game.client.gameObjects;

// A wall on the gameboard.
public class Wall extends GameObjects {

  /**
   * A wall has only a position: no direction and no state.
   */
  public Wall(int x, int y) {
    super(x, y);
  }
}
