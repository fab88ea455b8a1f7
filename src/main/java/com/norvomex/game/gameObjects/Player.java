package com.norvomex.game.gameObjects;

import com.norvomex.engine.gameboard.GameObject;
import com.norvomex.engine.gameboard.Gameboard;
import com.norvomex.engine.gameboard.Tile;
import com.norvomex.game.enums.Direction;
import com.norvomex.game.enums.Move;
import com.norvomex.game.enums.PlayerCollision;
import com.norvomex.game.main.GameDefaultValuesConstants;

import java.awt.Point;
import java.util.ArrayList;

/**
 * One move is recorded per turn. projectMove, addMovementScore and setLastMove read the last
 * recorded move, so move or moveByTeleport must run first each turn.
 */
public class Player extends WrapAroundGameObject {

	private ArrayList<Move> moves = new ArrayList<Move>();
	/**
	 * Each entry is a two-item list: the projectile type ("BULLET" or "LASER"), then the shooter's
	 * relative id. The list grows until clearHitsFromLastTurn.
	 */
	private ArrayList<ArrayList<String>> lastHitBy = new ArrayList<ArrayList<String>>();

	private int HP = GameDefaultValuesConstants.INITIAL_HP;
	/**
	 * This is positive while the shield is up and 0 before the first deteriorateShield call. It
	 * becomes -1 once that call or an expiring shield resets the image.
	 */
	private int turnsUntilShieldExpire = 0;
	private int score = 0;
	private int laserPowerUpCount = 0;
	private int shieldPowerUpCount = 0;
	private int teleportPowerUpCount = 0;
	private int initialShieldTime = GameDefaultValuesConstants.TURNS_UNTIL_SHIELD_EXPIRE;

	private boolean lostHPLastTurn = false;
	private Point projectedPosition;

	protected boolean toSpawnExplosion = false;

	/**
	 * Constructor for Player class
	 * 
	 * @param gameboard
	 *            - the gameboard that this player is on
	 * @param position
	 *            - the player's position
	 */
	public Player(Gameboard gameboard, Point position) {
		super(gameboard, Direction.LEFT, position);

		setCharRep('>');
	}

	/**
	 * 
	 * @return - an ArrayList containing, for each hit this player took last
	 *         turn, the projectile type and the relative id of its shooter.
	 */
	public ArrayList<ArrayList<String>> getLastHitBy() {
		return lastHitBy;
	}

	/**
	 * 
	 * @return - a boolean value saying whether this player is alive or not
	 */
	public boolean isAlive() {
		// HP of 0 or below counts as dead.
		if (HP > 0) {
			return true;
		}
		return false;
	}

	/**
	 * 
	 * @return - a boolean value saying whether this player's shield is still up
	 *         or not
	 */
	public boolean isShieldActive() {
		if (turnsUntilShieldExpire > 0) {
			return true;
		}
		return false;
	}

	public boolean canLaser() {
		if (laserPowerUpCount > 0) {
			return true;
		}
		return false;
	}

	public void useLaser() {
		if (laserPowerUpCount > 0) {
			laserPowerUpCount--;
		}
	}

	public boolean canShield() {
		if (shieldPowerUpCount > 0) {
			return true;
		}
		return false;
	}

	public boolean canTeleport() {
		if (teleportPowerUpCount > 0) {
			return true;
		}
		return false;
	}

	public void useTeleport() {
		if (teleportPowerUpCount > 0) {
			teleportPowerUpCount--;
		}
	}

	public void addLaser() {
		laserPowerUpCount++;
	}

	public void addShield() {
		shieldPowerUpCount++;
	}

	public void addTeleport() {
		teleportPowerUpCount++;
	}

	public int getShieldCount() {
		return shieldPowerUpCount;
	}

	public int getLaserCount() {
		return laserPowerUpCount;
	}

	public int getTeleportCount() {
		return teleportPowerUpCount;
	}

	public void useShield() {
		if (shieldPowerUpCount > 0) {
			shieldPowerUpCount--;
			setCurrentFrame(1);
			setCharRep('«');
			// The extra turn is used up by the next deteriorateShield call. For example, a shield
			// time of 3 stores 4, which drops to 3 at the next move.
			turnsUntilShieldExpire = initialShieldTime + 1;
		}

	}

	public void deteriorateShield() {
		if (turnsUntilShieldExpire > 0) {
			turnsUntilShieldExpire--;
		}
		if (turnsUntilShieldExpire == 0) {
			setCurrentFrame(0);
			setCharRep('>');
			// At -1 later calls skip both branches, so the frame and char are not reset again
			// every turn.
			turnsUntilShieldExpire = -1;
		}

	}

	/**
	 * Hits are appended to lastHitBy and are only removed by clearHitsFromLastTurn.
	 */
	public void checkCollision() {

		/* Check if we are colliding with anything? */
		if (isCollision()) {
			ArrayList<GameObject> objects = getCurrentTileOfObjects();
			for (int i = 0; i < objects.size(); i++) {
				GameObject gameObject = objects.get(i);
				if (gameObject instanceof Laser) {
					updateLastHitBy((Projectile) gameObject);
					// Under a shield, a laser penalises its shooter instead. A turret is handed
					// this player; a player shooter loses 1 HP and the hit bonus, which this
					// player gains.
					if (turnsUntilShieldExpire > 0) {

						Player otherPlayer = ((Projectile) gameObject)
								.getPlayer();
						if (otherPlayer instanceof Turret) {
							((Turret) otherPlayer).subtractHPBy1(this);
						} else {
							addScore(GameDefaultValuesConstants.PLAYER_HIT_BONUS);
							otherPlayer.returnLaserHitBonus();

							otherPlayer.wasHitByLastTurn(GameDefaultValuesConstants.LASER,
									GameDefaultValuesConstants.OPPONENT);
						}
					}
					// This also runs while shielded. In that case subtractHPBy1 takes no HP and
					// only cuts the shield down to its last turn.
					subtractHPBy1();
				} else if (gameObject instanceof Bullet) {
					// skip bullets already marked for removal
					if (!((Bullet) gameObject).isToRemove()) {
						updateLastHitBy((Projectile) gameObject);
						subtractHPBy1();
					}

					// With a shield up, a bullet's shooter loses the hit bonus, unless this player
					// fired it.
					if (turnsUntilShieldExpire > 0) {
						Player otherPlayer = ((Projectile) gameObject)
								.getPlayer();
						if (otherPlayer != this) {
							otherPlayer.returnHitBonus();
						}
					}
				}
			}
		}

		return;
	}

	public void returnLaserHitBonus() {
		subtractHPBy1();
		returnHitBonus();
	}

	public void returnHitBonus() {
		// There is no lower bound, so the score can go negative.
		setScore(getScore() - GameDefaultValuesConstants.PLAYER_HIT_BONUS);
	}

	public void setCurrentDirection(Direction currentDirection) {
		this.currentDirection = currentDirection;
		// This keeps the drawn rotation in step with the facing.
		rotateAbsolute(Direction.angle(currentDirection));
	}

	private void updateLastHitBy(Projectile projectile) {
		if (projectile instanceof Bullet) {
			wasHitByLastTurn(GameDefaultValuesConstants.BULLET,
					getProjectileShooterAsRelativeID(projectile));
		} else {
			wasHitByLastTurn(GameDefaultValuesConstants.LASER,
					getProjectileShooterAsRelativeID(projectile));
		}
	}

	/**
	 * 
	 * @param projectile
	 *            - projectile to ask who fired
	 * @return "1" if this player fired it, "0" if a turret fired it, and "2"
	 *         otherwise
	 */
	public String getProjectileShooterAsRelativeID(Projectile projectile) {

		Player projectileShooter = projectile.getPlayer();

		if (projectileShooter == this) {
			return GameDefaultValuesConstants.PLAYER;
		} else if (!(projectileShooter instanceof Turret)) {
			return GameDefaultValuesConstants.OPPONENT;
		} else {
			return GameDefaultValuesConstants.TURRET;
		}
	}

	private void wasHitByLastTurn(String type, String player) {
		ArrayList<String> hitByObject = new ArrayList<String>();
		hitByObject.add(type);
		hitByObject.add(player);
		lastHitBy.add(hitByObject);
	}

	public void clearHitsFromLastTurn() {
		lastHitBy.clear();
	}

	/**
	 * @param move
	 *            - move this player wants to do this turn. Records it and sets
	 *            the projected position accordingly
	 */
	public void move(Move move) {

		// Turning happens before projecting, so a FACE_ move never changes position. FORWARD uses
		// the facing already held.
		if (Move.isTypeofRotation(move)) {
			this.setCurrentDirection(Move.toDirection(move));
		}

		moves.add(move);

		if (Move.isTypeofMoveForward(move)) {
			projectedPosition = projectedPoint(getPosition(), currentDirection);
		} else {
			projectedPosition = getPosition();
		}

		// The shield ticks down once per recorded move, including FACE_ moves and NONE.
		deteriorateShield();

		// The hit image (frame 2) stays for one turn. It is then cleared unless the shield image
		// is showing.
		if (lostHPLastTurn) {
			if (!isShieldActive()) {
				setCurrentFrame(0);
			}
			lostHPLastTurn = false;
		}

	}

	public void moveByTeleport(Move move, Point moveTo) {

		// A non-teleport move, or one made with no charges, is recorded as NONE and the player
		// stays put. A charge is spent only on success, and moveTo is checked later by
		// projectMove.
		if (Move.isTypeofTeleport(move) && canTeleport()) {
			moves.add(move);
			useTeleport();
			projectedPosition = moveTo;
		} else {
			moves.add(Move.NONE);
			projectedPosition = getPosition();
		}

		deteriorateShield();

	}

	/************************
	 * GETTERS & SETTERS & ADDERS
	 ************************/

	public int getScore() {
		return score;
	}

	public boolean isToSpawnExplosion() {
		return toSpawnExplosion;
	}

	public void setSpawnExplosion(boolean spawnExplosion) {
		toSpawnExplosion = spawnExplosion;
	}

	public int getHP() {
		return HP;
	}

	/**
	 * 
	 * @param x
	 *            - the value to set the HP to
	 */
	public void setHP(int x) {
		HP = x;
	}

	public void subtractHPBy1() {

		if (turnsUntilShieldExpire <= 0) {
			HP--;
			// Frame 2 is the hit image; the next call to move puts it back.
			setCurrentFrame(2);
			lostHPLastTurn = true;
			toSpawnExplosion = true;
		} else {
			// A hit while shielded costs no HP but ends the shield. The value 1 reaches 0 at the
			// next deteriorateShield, which restores the normal image.
			turnsUntilShieldExpire = 1;
		}
	}

	/**
	 * 
	 * @param score
	 *            - the value to set the player's score to
	 */
	public void setScore(int score) {
		this.score = score;
	}

	/**
	 * 
	 * @param score
	 *            - the value to add to a player's score
	 */
	public void addScore(int score) {
		this.score = this.score + score;
	}

	public void addMovementScore() {
		// This throws IndexOutOfBoundsException when no move has been recorded.
		Move move = moves.get(moves.size() - 1);
		if (Move.isTypeofMoveForward(move) || Move.isTypeofTeleport(move)) {
			addScore(GameDefaultValuesConstants.SPACE_TRAVELLED_BONUS);
		}
	}

	/** Methods to check a players move project results **/

	/**
	 * move one tile forward
	 */
	@Override
	public void moveForward() {
		super.moveForward();

		checkIfWalkingThroughBullet();
	}

	private void checkIfWalkingThroughBullet() {

		if (isCollision()) {
			Tile currentTile = getCurrentTile();
			ArrayList<GameObject> objects = currentTile.getGameObjects();
			for (int i = 0; i < objects.size(); i++) {

				GameObject gameObject = objects.get(i);
				if (gameObject instanceof Bullet) {
					Bullet bullet = (Bullet) gameObject;
					// Only a bullet flying straight toward the player counts here. Bullets moving
					// the same way or crosswise are not counted.
					if (Direction.opposite(bullet.getCurrentDirection()) == this.currentDirection) {
						subtractHPBy1();
						bullet.checkCollision();
					}
				}
			}
		}
	}

	/**
	 * Checks what the last move would run into at the projected position.
	 * Expects at least one recorded move.
	 * 
	 * @return HARD if a wall or turret is there, PLAYER if another player is
	 *         there on a forward move, NONE_STAYING_STILL if the last move was
	 *         neither forward nor teleport, otherwise NONE_MOVING_OFF or
	 *         NONE_TELEPORTING_OFF
	 */
	public PlayerCollision projectMove() {

		/*
		 * If last move was neither forward nor teleport, the player stays
		 * still.
		 */
		Move move = moves.get(moves.size() - 1);
		if (!Move.isTypeofMoveForward(move) && !Move.isTypeofTeleport(move)) {
			return PlayerCollision.NONE_STAYING_STILL;
		}
		/*
		 * Check what occupies the projected position.
		 */

		ArrayList<GameObject> objects;

		// projectedPosition must already be set by move or moveByTeleport.
		objects = getCurrentGameBoard().getTile((int) projectedPosition.getX(),
				(int) projectedPosition.getY()).getGameObjects();

		boolean collidedWithPlayer = false;
		for (int i = 0; i < objects.size(); i++) {
			GameObject gameObject = objects.get(i);

			// Returning at once makes HARD win over PLAYER on a shared tile. Turret is tested
			// before Player so a turret always gives HARD.
			if (gameObject instanceof Wall) {
				return PlayerCollision.HARD;
			} else if (gameObject instanceof Turret) {
				return PlayerCollision.HARD;
			} else if (gameObject instanceof Player) {
				collidedWithPlayer = true;
			}

		}

		// A teleport may land on another player; only a forward move is blocked by one.
		if (collidedWithPlayer && !Move.isTypeofTeleport(move)) {
			return PlayerCollision.PLAYER;
		}

		if (Move.isTypeofMoveForward(move)) {
			return PlayerCollision.NONE_MOVING_OFF;
		} else {
			return PlayerCollision.NONE_TELEPORTING_OFF;
		}

	}

	public void setLastMove(Move move) {
		// This replaces the last recorded move and throws on an empty list.
		moves.remove(moves.size() - 1);
		moves.add(move);
	}

	public boolean getDidMakeAMoveLastTurn() {
		if (moves.size() > 0) {
			// An empty history gives false here, while getLastMove gives NONE for it.
			return !getLastMove().equals(Move.NONE);
		}
		return false;
	}

	public Move getLastMove() {
		if (moves.size() > 0) {
			return moves.get(moves.size() - 1);
		} else {
			return Move.NONE;
		}
	}

	/**
	 * This is the live list, so changes made by the caller alter this player's history.
	 */
	public ArrayList<Move> getAllMoves() {
		return moves;
	}

	public void setProjectedPosition(Point projectedPosition) {
		this.projectedPosition = projectedPosition;
	}

	public Point getProjectedPosition() {
		return projectedPosition;
	}

	/**
	 * Moves directly to the projected position.
	 */
	public void moveTeleport() {
		// No collision check happens here; projectMove is what reports HARD or PLAYER for this
		// point.
		moveObjectAbsolute((int) projectedPosition.getX(),
				(int) projectedPosition.getY());
	}

}
