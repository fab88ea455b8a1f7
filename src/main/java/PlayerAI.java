import com.norvomex.game.client.TestAIs.ClientAI;
import com.norvomex.game.client.gameObjects.Gameboard;
import com.norvomex.game.client.gameObjects.Move;
import com.norvomex.game.client.gameObjects.NoItemException;
import com.norvomex.game.client.gameObjects.Opponent;
import com.norvomex.game.client.gameObjects.Player;

/**
 * Class representing the AI Player. Override the getMove() method to create
 * your AI Player.
 */
public class PlayerAI extends ClientAI {

	@Override
	public Move getMove(Gameboard gameboard, Opponent opponent, Player player) throws NoItemException {
		// Always returns NONE, so the player does nothing every turn until this is overridden.
		return Move.NONE;
	}

}
