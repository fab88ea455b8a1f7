package com.norvomex.game.client.gameObjects;

/*
 * This is an exception thrown when the client makes a request of internalGameboard
 * information outside of the boundaries of the gameboard. 
 */
public class MapOutOfBoundsException extends Exception {
 /**
  * A checked exception, so callers of the tile queries must catch or rethrow it.
  */
 public MapOutOfBoundsException(String message) {
  super(message); 
 }
}
