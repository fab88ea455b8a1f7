import com.norvomex.game.client.gameObjects.GameObjects;

/**
 * Represents a Turret, which sits in a fixed position and shoots an AI Player
 * if they are in its line of sight.
 */
public class Turret extends GameObjects {

	/**
	 * Durations are stored exactly as given; the class never checks or changes them.
	 */
	private int fireTime;
	private int cooldownTime;
	/**
	 * Every field is set once in the constructor and no method alters it.
	 */
	private boolean isFiringNextTurn;
	private boolean didFire;
	private boolean isDead;

	/**
	 * The constructor takes isDead before didFire. Swapping these two booleans still compiles.
	 */
	public Turret(int x, int y, boolean isFiringNextTurn, boolean isDead, boolean didFire, int fireTime,
			int cooldownTime) {
		super(x, y);
		this.fireTime = fireTime;
		this.cooldownTime = cooldownTime;
		this.isFiringNextTurn = isFiringNextTurn;
		this.isDead = isDead;
		this.didFire = didFire;
	}

	/**
	 * @return amount time required to charge the turret for firing.
	 */
	public int getFireTime() {
		return fireTime;
	}

	/**
	 * @return cooldown time required for the turret to cooldown after firing.
	 */
	public int getCooldownTime() {
		return cooldownTime;
	}

	/**
	 * @return true if the turret will be firing the next turn.
	 */
	public boolean isFiringNextTurn() {
		return isFiringNextTurn;
	}

	/**
	 * @return true if this turret fired the last turn.
	 */
	public boolean didFire() {
		return didFire;
	}

	/**
	 * @return true if this turret has been destroyed already.
	 */
	public boolean isDead() {
		return isDead;
	}

}
