package com.norvomex.game.client.gameObjects;

/**
 * A game object that faces a direction: combatants and bullets.
 */
public class DirectionalGameObjects extends GameObjects {
  private Direction direction;

  public DirectionalGameObjects(int x, int y, Direction direction) {
    super(x, y);
    this.direction = direction;
  }

  // Returns the direction this object is facing.
  public Direction getDirection() {
    return direction;
  }
}
