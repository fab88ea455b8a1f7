package com.norvomex.game.client.TestAIs;

import com.norvomex.game.client.gameObjects.Bullet;
import com.norvomex.game.client.gameObjects.Direction;
import com.norvomex.game.client.gameObjects.Gameboard;
import com.norvomex.game.client.gameObjects.MapOutOfBoundsException;
import com.norvomex.game.client.gameObjects.Move;
import com.norvomex.game.client.gameObjects.NoItemException;
import com.norvomex.game.client.gameObjects.Opponent;
import com.norvomex.game.client.gameObjects.Player;
import com.norvomex.game.client.gameObjects.Turret;

import java.awt.Point;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

/**
 * Test AI that scores the danger of tiles and tries to dodge bullets and
 * turret lasers.
 */

public class AI1 extends ClientAI {

	public AI1() {
		opponentPowerUpCount = new int[3];

	}

	Gameboard gameboard = null;
	Gameboard lastGameBoard = null;
	Opponent opponent;
	Player player;
	int[] opponentPowerUpCount;
	ArrayList<Integer> turretCooldownTime = null;
	ArrayList<Integer> turretFireTime = null;
	ArrayList<Boolean> solvedTurretTime = null;
	/**
	 * Tile to summed laser danger, rebuilt every turn by laserProject; each firing turret path
	 * covering a tile adds 1.5.
	 */
	HashMap<Point, Double> unsafeLaserPoints = new HashMap<Point, Double>(); // Double
																				// is
																				// for
																				// score
																				// usage;

	@Override
	public Move getMove(Gameboard gameboard, Opponent opponent, Player player)
			throws NoItemException, MapOutOfBoundsException {
		this.opponent = opponent;
		this.player = player;
		// The previous board is kept before replacing it, and laserProject must run after the new
		// board is stored because it reads it.
		this.lastGameBoard = this.gameboard;
		this.gameboard = gameboard;
		this.laserProject();

		Random random = new Random();

		Point forwardPoint = this.projectedPoint(player.getX(), player.getY(),
				player.getDirection());

		// Each shooter aimed at the player adds 1, and only to the current tile's score.
		Double dodgeValueCurrentSq = isSafe(player.getX(), player.getY())
				+ player.getShooters().size();
		Double dodgeValueForwardSq = isSafe(forwardPoint.x, forwardPoint.y);

		// SHOW DODGE VALUE IN CONSOLE
		System.out.println("Current Square: " + dodgeValueCurrentSq);
		System.out.println("Forward Square: " + dodgeValueForwardSq);

		// Below 1 counts as safe, so a lone bullet two tiles away (0.75) is still safe but an
		// opponent in a nearby row or column (1) is not.
		if (dodgeValueCurrentSq < 1) {// if the current square is safe

			// nextInt(100) > 70 holds for 71..99, about 29% of turns.
			if (random.nextInt(100) > 70) {
				if (dodgeValueForwardSq < 1) {
					// no danger in front
					return Move.FORWARD;
				} else {
					// danger in front
					return Move.LASER;
				}

			} else {
				// > 20 holds for 21..99, about 79%; the remaining 21% shoot.
				if (random.nextInt(100) > 20) {
					return getRandomFacing();
				} else {
					return Move.SHOOT;
				}

			}
		} else {// if the current square is not safe

			// if safe to move forward....MOVE FORWARD!
			if (isSafe(forwardPoint.x, forwardPoint.y) < 1) {

				return Move.FORWARD;

			}

			// Step forward only when that lowers the score; an equal score turns or shoots
			// instead.
			if (dodgeValueForwardSq < dodgeValueCurrentSq) {
				return Move.FORWARD;
			}

			else {

				if (random.nextInt(100) > 20) {
					return getRandomFacing();
				} else {
					return Move.SHOOT;
				}
			}

		}

	}

	/**
	 * The thresholds split 0..99 as 76-99 left, 51-75 down, 26-50 up and 0-25 right.
	 */
	private Move getRandomFacing() {
		Random random = new Random();

		int probabilityOfTurning = random.nextInt(100);
		if (probabilityOfTurning > 75) {
			return Move.FACE_LEFT;
		} else if (probabilityOfTurning > 50) {
			return Move.FACE_DOWN;
		} else if (probabilityOfTurning > 25) {
			return Move.FACE_UP;
		} else if (probabilityOfTurning > 0) {
			return Move.FACE_RIGHT;
		}
		return Move.FACE_RIGHT;
	}

	/**
	 * Each turret firing next turn marks 4 tiles outward in every direction, wrapping at the
	 * edges; overlapping paths add up, so a tile hit by two paths scores 3.0.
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

						if (!unsafeLaserPoints.containsKey(projectionPoint)) {

							unsafeLaserPoints.put(projectionPoint, 1.5);
						} else {
							unsafeLaserPoints
									.put(projectionPoint,
											unsafeLaserPoints
													.get(projectionPoint) + 1.5);
						}
						// Continue from the tile just marked so the next step lands one tile
						// farther out.
						tempx = projectionPoint.x;
						tempy = projectionPoint.y;

					}

				}
			}
		}
	}

	/**
	 * Returns the Client AI name that will show up in the client windows
	 * 
	 * @return
	 */
	@Override
	public String getName() {
		return "Dodger";
	}

	/**
	 * Danger score, 0 when nothing is found: +1 per bullet one tile away heading here, +0.75 per
	 * bullet two tiles away, the laser score, and +1 each for the opponent's column or row being
	 * within 1.
	 */
	private double isSafe(int x, int y) throws MapOutOfBoundsException,
			NoItemException {
		// check for 4 directions that x,y has bullets heading towards it
		ArrayList<Direction> directions = new ArrayList<Direction>();
		directions.add(Direction.UP);
		directions.add(Direction.DOWN);
		directions.add(Direction.LEFT);
		directions.add(Direction.RIGHT);

		// It will add 0.75 if they are close.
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
				// A bullet moving opposite to the scan direction is heading toward (x, y); for
				// example, scanning UP, a bullet above moving DOWN counts.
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
					dangerLevel += 0.75; // bullet two tiles away, less urgent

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

		// the opponent is close in a column or row
		if (Math.abs(opponent.getX() - x) < 2) {
			// A plain column difference with no wrap-around: an opponent in columns x-1..x+1 adds
			// 1 whatever its row.
			dangerLevel += 1;
		}

		if (Math.abs(opponent.getY() - y) < 2) {
			dangerLevel += 1;
		}

		return dangerLevel;
	}

	/**
	 * One step in direction on a wrapping board: UP from y 0 gives height-1, and RIGHT from
	 * width-1 gives 0. Returns null for any other direction.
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
		return null;
	}
}
