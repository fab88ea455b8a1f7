/*
 * Maps each of the four facings to its quarter-turn neighbours, its opposite, and the Move that
 * turns a combatant to face it.
 */
package com.norvomex.game.client.gameObjects;

/*
 * All combatants and bullets are directed in order to know which way the
 * gameObjects are facing.
 */
public enum Direction {

  UP, DOWN, LEFT, RIGHT;

  /**
   * A quarter turn right cycles UP, RIGHT, DOWN, LEFT and back; counterClockwise undoes it.
   */
  public static Direction clockwise(Direction direction) {
    switch (direction) {
      case UP:
        return Direction.RIGHT;
      case DOWN:
        return Direction.LEFT;
      case LEFT:
        return Direction.UP;
      case RIGHT:
        return Direction.DOWN;
    }
    // With all four constants handled, only a missing value could reach this line.
    return null;
  }

  public static Direction counterClockwise(Direction direction) {
    switch (direction) {
      case UP:
        return Direction.LEFT;
      case DOWN:
        return Direction.RIGHT;
      case LEFT:
        return Direction.DOWN;
      case RIGHT:
        return Direction.UP;
    }
    return null;
  }

  public static Direction opposite(Direction direction) {
    switch (direction) {
      case UP:
        return Direction.DOWN;
      case DOWN:
        return Direction.UP;
      case LEFT:
        return Direction.RIGHT;
      case RIGHT:
        return Direction.LEFT;
    }
    return null;
  }

  /**
   * Move.moveToDirection maps the FACE_ moves back, so a round trip gives the same direction.
   */
  public static Move directionToMovement(Direction direction) {
    switch (direction) {
      case UP:
        return Move.FACE_UP;
      case DOWN:
        return Move.FACE_DOWN;
      case LEFT:
        return Move.FACE_LEFT;
      case RIGHT:
        return Move.FACE_RIGHT;
    }
    return null;
  }
}
