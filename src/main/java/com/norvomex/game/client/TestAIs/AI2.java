/*
 * Picks one move per turn by scoring how dangerous tiles are. getMove must first store the board,
 * opponent and player through initializeThisTurn and rebuild the laser map with laserProject,
 * because isSafe, isOpponentNear and projectedPoint all read that shared per-turn state. A tile
 * scoring below 1 counts as safe. From a safe tile the AI prefers, in order, shooting, lasering,
 * shielding, then stepping forward or turning. From an unsafe tile it flees forward or turns.
 * Movement wraps around the board edges.
 */
package com.norvomex.game.client.TestAIs;

import com.norvomex.game.client.gameObjects.Bullet;
import com.norvomex.game.client.gameObjects.Direction;
import com.norvomex.game.client.gameObjects.GameObjects;
import com.norvomex.game.client.gameObjects.Gameboard;
import com.norvomex.game.client.gameObjects.MapOutOfBoundsException;
import com.norvomex.game.client.gameObjects.Move;
import com.norvomex.game.client.gameObjects.NoItemException;
import com.norvomex.game.client.gameObjects.Opponent;
import com.norvomex.game.client.gameObjects.Player;
import com.norvomex.game.client.gameObjects.Turret;
import com.norvomex.game.client.gameObjects.Wall;

import java.awt.Point;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Test AI that scores the danger of tiles, dodges, and attacks when the
 * opponent is in line.
 */

public class AI2 extends ClientAI {

	/**
	 * Per-turn state, overwritten at the start of every getMove call and read by the helper
	 * methods.
	 */
	Gameboard gameboard = null;
	Opponent opponent;
	Player player;
	/**
	 * Maps a tile to its summed turret-laser score; it is cleared and refilled each turn by
	 * laserProject.
	 */
	HashMap<Point, Double> unsafeLaserPoints = new HashMap<Point, Double>();

	@Override
	public Move getMove(Gameboard gameboard, Opponent opponent, Player player)
			throws NoItemException, MapOutOfBoundsException {
		initializeThisTurn(gameboard, opponent, player); // Storing the object
															// so it can be used
															// by all other
															// functions
		this.laserProject(); // get all the laser data for this turn
		Point forwardPoint = this.projectedPoint(player.getX(), player.getY(),
				player.getDirection());

		// Each shooter targeting the player adds 1 to the current tile's score, so a tile that
		// isSafe rates 0 with one shooter scores 1 and counts as unsafe.
		Double currentSquareDangerScore = isSafe(player.getX(), player.getY())
				+ player.getShooters().size();
		Double nextSquareDangerScore = isSafe(forwardPoint.x, forwardPoint.y);

		System.out.println( gameboard.getCurrentTurnNumber()+ " START OF TURN " + player.getShooters().size());

		System.out.println("currentSquare: " + currentSquareDangerScore);
		System.out.println("nextSquare: " + nextSquareDangerScore);

		if (currentSquareDangerScore < 1) {

			// Attack if opponent is in line with the way we are facing
			if ((opponent.getX() == player.getX() && (player.getDirection() == Direction.UP || player
					.getDirection() == Direction.DOWN))
					|| (opponent.getY() == player.getY() && (player
							.getDirection() == Direction.LEFT || player
							.getDirection() == Direction.RIGHT))) {
				return Move.SHOOT;
			}

			// Use the laser unless the opponent is near and can shield

			if ((player.getLaserCount() > 0)
					&& (!isOpponentNear(player.getX(), player.getY())
							|| (isOpponentNear(player.getX(), player.getY()) && opponent
									.getShieldCount() < 1))) {
				return Move.LASER;
			} else if (player.getShieldCount() > 0) {
				return Move.SHIELD;
			}

			if ((nextSquareDangerScore < 1)
					&& !isThereObjectsOnSquare(forwardPoint.x, forwardPoint.y)) {

				return Move.FORWARD;
			} else {
				return getBetterFacing();
			}
		} else {
			// Only a player, turret or wall ahead forces a turn here; danger alone does not.
			if (isThereObjectsOnSquare(forwardPoint.x, forwardPoint.y)) {
				// ALWAYS TURN
				return getBetterFacing();
			} else {
				if ((nextSquareDangerScore < 1)) {
					return Move.FORWARD;

				} else {
					// When the tile ahead is more dangerous, the player faces clockwise instead of
					// moving. On a tie or lower score it moves forward, since the next tile is no
					// worse.
					if (nextSquareDangerScore > currentSquareDangerScore) {
						return Direction
								.directionToMovement(Direction
										.clockwise(player.getDirection()));

					} else {
						return Move.FORWARD;

					}
				}

			}

		}
	}

	/**
	 * Tries clockwise, counter-clockwise, then opposite, returning the first whose tile is safe
	 * and free of players, turrets and walls; otherwise it falls back to clockwise.
	 */
	public Move getBetterFacing() throws NoItemException,
			MapOutOfBoundsException {
		Point nextClockWise = projectedPoint(player.getX(), player.getY(),
				Direction.clockwise(player.getDirection()));
		Point nextCounterClockWise = projectedPoint(player.getX(),
				player.getY(),
				Direction.counterClockwise(player.getDirection()));
		Point nextOppositeDirec = projectedPoint(player.getX(), player.getY(),
				Direction.opposite(player.getDirection()));

		if (isSafe(nextClockWise.x, nextClockWise.y) < 1
				&& !isThereObjectsOnSquare(nextClockWise.x, nextClockWise.y)) {
			return Direction
					.directionToMovement(Direction.clockwise(player
							.getDirection()));
		}
		if (isSafe(nextCounterClockWise.x, nextCounterClockWise.y) < 1
				&& !isThereObjectsOnSquare(nextCounterClockWise.x,
						nextCounterClockWise.y)) {
			return Direction
					.directionToMovement(Direction
							.counterClockwise(player.getDirection()));
		}
		if (isSafe(nextOppositeDirec.x, nextOppositeDirec.y) < 1
				&& !isThereObjectsOnSquare(nextOppositeDirec.x,
						nextOppositeDirec.y)) {
			return Direction.directionToMovement(Direction
					.opposite(player.getDirection()));
		}

		// Reached when all three neighbouring tiles are unsafe or blocked; the turn happens even
		// though that tile fails the checks.
		return Direction.directionToMovement(Direction.clockwise(player
				.getDirection()));
	}

	private void initializeThisTurn(Gameboard gameboard, Opponent opponent,
			Player player) {
		this.opponent = opponent;
		this.player = player;
		this.gameboard = gameboard;

	}

	/**
	 * Collects the tiles one and two steps away in each direction, with wrap-around, and reports
	 * whether the opponent stands on one. Diagonals and the tile itself do not count. For example,
	 * from (5,5) an opponent at (5,3) is near, but one at (6,6) is not.
	 */
	private boolean isOpponentNear(int x, int y) {
		HashSet<Point> projectedTiles = new HashSet<Point>();
		// add point 1 and 2 tiles away
		for (Direction direction : Direction.values()) {
			Point p1 = this.projectedPoint(x, y, direction);
			Point p2 = this.projectedPoint(p1.x, p1.y, direction);
			projectedTiles.add(p1);
			projectedTiles.add(p2);
		}
		if (projectedTiles.contains(new Point(opponent.getX(), opponent.getY()))) {
			return true;
		}
		return false;

	}

	/**
	 * Only players, turrets and walls block a tile; bullets or other objects on it are ignored.
	 */
	private boolean isThereObjectsOnSquare(int x, int y) {
		ArrayList<GameObjects> gameObjects = gameboard.getGameObjectsAtTile(x,
				y);

		for (GameObjects gameObject : gameObjects) {
			if (gameObject instanceof Player || gameObject instanceof Turret
					|| gameObject instanceof Wall) {
				return true;
			}
		}
		return false;
	}

	/**
	 * For each turret firing next turn, marks four tiles outward in every direction, starting next
	 * to the turret. The turret's own tile is never marked.
	 */
	private void laserProject() {

		unsafeLaserPoints.clear();
		ArrayList<Turret> turrets = gameboard.getTurrets();
		for (Turret turret : turrets) {

			if (turret.isFiringNextTurn()) {
				for (Direction direction : Direction.values()) {
					int tempx = turret.getX();
					int tempy = turret.getY();

					// mark the 4 tiles in this direction as hit by the laser
					for (int i = 0; i < 4; i++) {

						Point projectionPoint = this.projectedPoint(tempx,
								tempy, direction);

						// Overlapping beams accumulate, so a tile covered by two firing turrets
						// scores 3.0.
						if (!unsafeLaserPoints.containsKey(projectionPoint)) {

							unsafeLaserPoints.put(projectionPoint, 1.5);
						} else {
							unsafeLaserPoints
									.put(projectionPoint,
											unsafeLaserPoints
													.get(projectionPoint) + 1.5);
						}
						tempx = projectionPoint.x;
						tempy = projectionPoint.y;

					}

				}
			}
		}
	}

	/**
	 * The score sums several kinds of threat. A bullet one or two tiles away in a direction,
	 * travelling opposite to that direction, adds 1. The tile's laser score is added, and 1.5 more
	 * when the opponent is near and holds a laser. For example, one such adjacent bullet plus one
	 * laser beam gives 2.5.
	 */
	private double isSafe(int x, int y) throws MapOutOfBoundsException,
			NoItemException {
		// check for 4 directions that x,y has bullets heading towards it
		ArrayList<Direction> directions = new ArrayList<Direction>();
		directions.add(Direction.UP);
		directions.add(Direction.DOWN);
		directions.add(Direction.LEFT);
		directions.add(Direction.RIGHT);

		double dangerLevel = 0;

		ArrayList<Point> projectedPoints = new ArrayList<Point>();
		// add projected points
		for (int i = 0; i < directions.size(); i++) {
			projectedPoints
					.add(this.projectedPoint(x, y, directions.get(i)));
			Point tiles = projectedPoints.get(i);

			ArrayList<Bullet> bulletsAtTile = gameboard.getBulletsAtTile(
					tiles.x, tiles.y);
			for (int j = 0; j < bulletsAtTile.size(); j++) {
				if (bulletsAtTile.get(j).getDirection() == Direction
						.opposite(directions.get(i))) {
					dangerLevel += 1; // If the tile is danger, heavily weigh it
										// against this tile.
				}
			}

			Point nextTiles = this.projectedPoint(projectedPoints.get(i).x,
					projectedPoints.get(i).y, directions.get(i));

			ArrayList<Bullet> bulletsAtNextTile = gameboard.getBulletsAtTile(
					nextTiles.x, nextTiles.y);
			for (int j = 0; j < bulletsAtNextTile.size(); j++) {
				if (bulletsAtNextTile.get(j).getDirection() == Direction
						.opposite(directions.get(i))) {
					dangerLevel += 1; // bullet two tiles away heading here

				}
			}
		}
		if (unsafeLaserPoints.containsKey(new Point(x, y))) {
			dangerLevel += unsafeLaserPoints.get(new Point(x, y));// this will
																	// return
																	// 1.5 so
																	// you know
																	// there is
																	// danger
																	// from
																	// the laser
		}

		// opponent is near and has a laser
		if (this.isOpponentNear(x, y) && (opponent.getLaserCount() > 0)) {
			dangerLevel += 1.5;
		}

		return dangerLevel;
	}

	/**
	 * Steps one tile in the given direction, wrapping to the opposite edge: moving UP from y=0
	 * gives y=height-1, and RIGHT from x=width-1 gives x=0.
	 */
	private Point projectedPoint(int x, int y, Direction direction) {

		Point location = new Point(x, y);
		if (direction == Direction.UP) {
			if (location.y > 0) {
				return new Point(location.x, location.y - 1);
			} else {
				return new Point(location.x, gameboard.getHeight() - 1);
			}

		} else if (direction == Direction.DOWN) {
			if (location.y < gameboard.getHeight() - 1) {
				return new Point(location.x, location.y + 1);
			} else {
				return new Point(location.x, 0);
			}

		} else if (direction == Direction.LEFT) {
			if (location.x > 0) {
				return new Point(location.x - 1, location.y);
			} else {
				return new Point(gameboard.getWidth() - 1, location.y);
			}

		} else if (direction == Direction.RIGHT) {
			if (location.x < gameboard.getWidth() - 1) {
				return new Point(location.x + 1, location.y);
			} else {
				return new Point(0, location.y);
			}

		}
		// Reached only for a direction other than the four handled above.
		return null;

	}
}
