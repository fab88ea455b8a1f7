package com.norvomex.game.client.gameObjects;

/**
 * A power-up lying on the gameboard, waiting to be picked up.
 */
public class PowerUp extends GameObjects {
  private PowerUpType type;

  public PowerUp(int x, int y, PowerUpType type) {
    super(x, y);
    this.type = type;
  }

  // Returns the kind of this power-up.
  public PowerUpType getPowerUpType() {
    return type;
  }
}
