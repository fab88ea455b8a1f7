package com.norvomex.game.client.gameObjects;

/*
 * This is an exception thrown when the client makes a request of information
 * about a turret or power up that doesn't exist on the tile specified.
 * Implementations should check before calling.
 */
public class NoItemException extends Exception {
  /**
   * A fixed serialVersionUID; changing it breaks reading instances serialized earlier.
   */
  private static final long serialVersionUID = -3899353069588573045L;

  public NoItemException(String message) {
    super(message);
  }
}
