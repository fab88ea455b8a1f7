package com.norvomex.game.client.gameObjects;

/**
 * Base of every object the client sees on the gameboard: a fixed (x, y) position.
 */
public class GameObjects {
  private int x, y;

  public GameObjects(int x, int y) {
    this.x = x;
    this.y = y;
  }

  // Returns the column of this object.
  public int getX() {
    return x;
  }

  // Returns the row of this object.
  public int getY() {
    return y;
  }
}
