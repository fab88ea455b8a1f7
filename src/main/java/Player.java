import com.norvomex.game.client.gameObjects.Combatant;
import com.norvomex.game.client.gameObjects.Direction;

import java.util.ArrayList;

/**
 * Class that represents the player controlled by the AI. Contains details about
 * the player, i.e. score, HP, laser, teleport, and shield.
 */
public class Player extends Combatant {

	private boolean didMakeAMove;
	private ArrayList<Combatant> shooters;
	private ArrayList<ProjectileTypes> projectile;

	public Player(int x, int y, Direction direction, int score, int HP, int laser, int teleport, int shield,
			boolean didMakeAMove, ArrayList<ProjectileTypes> projectile, ArrayList<Combatant> shooters, boolean wasShieldActive) {
		// wasShieldActive, the last parameter here, fills the shield-active slot. The super
		// argument order differs from this constructor's.
		super(x, y, direction, score, HP, wasShieldActive, laser, teleport, shield);
		this.shooters = shooters;
		this.projectile = projectile;
		this.didMakeAMove = didMakeAMove;
	}

	/**
	 * @return Returns true if the player made a move the last turn. Returns false
	 *         if not.
	 */
	public boolean didMakeMoveLastTurn() {
		return didMakeAMove;
	}

	/**
	 * @return Returns true if the player was hit. Returns false if not.
	 */
	public boolean wasHit() {
		// A hit is inferred only from the projectile list being non-empty. A null list throws
		// NullPointerException.
		if (projectile.size() > 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * @return Returns a List of the type of projectiles that hit the player.
	 */
	public ArrayList<ProjectileTypes> shotByProjectileTypes() {
		// Returns the stored list itself, so changes made by callers alter this player's state.
		return projectile;
	}

	/**
	 * 
	 * @return A list of shooting opponents facing this player.
	 */
	public ArrayList<Combatant> getShooters() {
		return shooters;
	}

}
