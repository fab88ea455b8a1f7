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
