package com.norvomex.game.client.gameObjects;

import com.norvomex.game.client.internalObjects.InternalGameboard;

import java.awt.Point;
import java.util.ArrayList;

/**
 * A read-only view: every method delegates to the wrapped InternalGameboard, so results follow its
 * current state. The lists are whatever it returns.
 */
public class Gameboard {
  private InternalGameboard gameboard;

  public Gameboard(InternalGameboard gameboard) {
    this.gameboard = gameboard;
  }

  /*
   * Returns an ArrayList of all game objects within the specified tile.
   * 
   * @param xPos: x position of the gameboard the client requests information out
   * of.
   * 
   * @param yPos: y position of the gameboard the client requests information out
   * of.
   */
  public ArrayList<GameObjects> getGameObjectsAtTile(int xPos, int yPos) {
    return gameboard.getGameObjectsAtTile(xPos, yPos);
  }

  // Returns the length of the gameboard along the column axis.
  public int getWidth() {
    return gameboard.getWidth();
  }

  // Returns the length of the gameboard along the row axis.
  public int getHeight() {
    return gameboard.getHeight();
  }

  // Returns how many turns there are remaining in the game.
  public int getTurnsRemaining() {
    return gameboard.getTurnsRemaining();
  }

  // Returns the current turn number.
  public int getCurrentTurnNumber() {
    return gameboard.getCurrentTurnNumber();
  }

  // Returns an ArrayList of all bullets currently on the internalGameboard.
  public ArrayList<Bullet> getBullets() {
    return gameboard.getBullets();
  }

  // Returns an ArrayList of all power-ups currently on the internalGameboard.
  public ArrayList<PowerUp> getPowerUps() {
    return gameboard.getPowerUps();
  }

  // Returns an ArrayList of all turrets currently on the internalGameboard.
  public ArrayList<Turret> getTurrets() {
    return gameboard.getTurrets();
  }

  // Returns an ArrayList of all walls currently on the internalGameboard.
  public ArrayList<Wall> getWalls() {
    return gameboard.getWalls();
  }

  // Returns an ArrayList of the locations of all teleport pads on the game.
  public ArrayList<Point> getTeleportLocations() {
    return gameboard.getTeleportLocations();
  }

  /*
   * Returns a boolean indicating whether bullets are at the (col, row)
   * coordinates specified.
   */
  public boolean areBulletsAtTile(int col, int row)
      throws MapOutOfBoundsException {
    return gameboard.doesBulletsExistAtTile(col, row);
  }

  /*
   * Returns an ArrayList<Bullet> object of all the bullets at the (col, row)
   * coordinates specified.
   */
  public ArrayList<Bullet> getBulletsAtTile(int col, int row)
      throws MapOutOfBoundsException {
    return gameboard.getBulletsAtTile(col, row);
  }

  /*
   * Returns a boolean indicating whether a turret is at the (col, row) coordinate
   * specified.
   */
  public boolean isTurretAtTile(int col, int row)
      throws MapOutOfBoundsException {
    return gameboard.doesTurretExistAtTile(col, row);
  }

  /*
   * Returns a boolean indicating whether a power-up is at the (col, row)
   * coordinate specified.
   */
  public boolean isPowerUpAtTile(int col, int row)
      throws MapOutOfBoundsException {
    return gameboard.doesPowerUpExistAtTile(col, row);
  }

  /*
   * Returns a boolean indicating whether a wall is at the (col, row) coordinate
   * specified.
   */
  public boolean isWallAtTile(int col, int row) throws MapOutOfBoundsException {
    return gameboard.doesWallExistAtTile(col, row);
  }

  /*
   * Returns a Turret object at the (col, row) coordinates specified. The user
   * should know a priori that a turret exists at the given coordinate, by using
   * isTurretAtTile(col,row).
   */
  public Turret getTurretAtTile(int col, int row)
      throws NoItemException, MapOutOfBoundsException {
    return gameboard.getTurretAtTile(col, row);
  }

  // Returns the number of teleport locations on the gameboard.
  public int numberOfTeleportLocations() {
    return gameboard.numberOfTeleportLocations();
  }

  // Returns the power up object at the (col, row) coordinates specified.
  public PowerUp getPowerUpAtTile(int col, int row)
      throws NoItemException, MapOutOfBoundsException {
    return gameboard.getPowerUpAtTile(col, row);
  }

}
