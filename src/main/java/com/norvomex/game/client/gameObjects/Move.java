/*
 * Lists each action a combatant may take in a turn, and converts between teleport pad indexes,
 * facing moves and Direction values.
 */
package com.norvomex.game.client.gameObjects;

public enum Move {
  FACE_UP, FACE_DOWN, FACE_LEFT, FACE_RIGHT, NONE, SHOOT, FORWARD, SHIELD, LASER,
  TELEPORT_0, TELEPORT_1, TELEPORT_2, TELEPORT_3, TELEPORT_4, TELEPORT_5;

  /**
   * Only indexes 0 to 5 have a move; any other number, such as 6 or -1, returns null.
   */
  public static Move teleportToMove(int teleportNumber) {
    switch (teleportNumber) {
      case 0:
        return Move.TELEPORT_0;
      case 1:
        return Move.TELEPORT_1;
      case 2:
        return Move.TELEPORT_2;
      case 3:
        return Move.TELEPORT_3;
      case 4:
        return Move.TELEPORT_4;
      case 5:
        return Move.TELEPORT_5;
    }
    return null;
  }

  /**
   * Only the four FACE_ moves carry a direction; NONE, SHOOT, FORWARD and the rest return null.
   */
  public static Direction moveToDirection(Move move) {
    switch (move) {
      case FACE_UP:
        return Direction.UP;
      case FACE_DOWN:
        return Direction.DOWN;
      case FACE_LEFT:
        return Direction.LEFT;
      case FACE_RIGHT:
        return Direction.RIGHT;
    }
    return null;
  }

  /**
   * True for the six TELEPORT_ constants only; null gives false.
   */
  public static boolean isTypeofTeleport(Move move) {
    if (move == TELEPORT_0 || move == TELEPORT_1 || move == TELEPORT_2 || move == TELEPORT_3 || move == TELEPORT_4
        || move == TELEPORT_5) {
      return true;
    } else {
      return false;
    }
  }
}
