import com.norvomex.game.client.gameObjects.Combatant;
import com.norvomex.game.client.gameObjects.Direction;

/**
 * Class that represents the opponent sent by the server. Contains details about
 * the opponent.
 */
public class Opponent extends Combatant {

	/**
	 * Set once in the constructor and never changed.
	 */
	private Move lastMove;

	public Opponent(int x, int y, Direction direction, int score, int HP, Move lastMove, boolean shieldActive, int laser,
			int teleport, int shield) {

		// Argument order differs from this constructor: shieldActive moves ahead of laser.
		super(x, y, direction, score, HP, shieldActive, laser, teleport, shield);

		this.lastMove = lastMove;
	}

	/**
	 * 
	 * @return Move object representing the opponent's last move.
	 */
	public Move getLastMove() {
		return lastMove;
	}

}
