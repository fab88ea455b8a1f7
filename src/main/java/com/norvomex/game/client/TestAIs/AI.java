package com.norvomex.game.client.TestAIs;

import com.norvomex.game.client.gameObjects.Gameboard;
import com.norvomex.game.client.gameObjects.Move;
import com.norvomex.game.client.gameObjects.NoItemException;
import com.norvomex.game.client.gameObjects.Opponent;
import com.norvomex.game.client.gameObjects.Player;

/**
 * Test AI that cycles through a fixed sequence of shooting and facing the
 * opponent.
 */
public class AI extends ClientAI {

	/**
	 * Step of the seven-move cycle; any value outside 1 to 7 makes getMove return NONE.
	 */
	public int moveToDo = 1;

	@Override
	public Move getMove(Gameboard gameboard, Opponent opponent, Player player)
			throws NoItemException {
		// Cycle: shoot, face toward the opponent horizontally three times, then vertically twice,
		// shoot, then restart at 1.
		switch (this.moveToDo) {
		case (1):
			this.moveToDo = 2;
			return Move.SHOOT;
		case (2):
			this.moveToDo = 3;
			// Equal x counts as not to the right, so FACE_LEFT is chosen.
			if (this.opponentToMyRight(opponent, player)) {
				return Move.FACE_RIGHT;
			} else {
				return Move.FACE_LEFT;
			}
		case (3):
			this.moveToDo = 4;
			if (this.opponentToMyRight(opponent, player)) {
				return Move.FACE_RIGHT;
			} else {
				return Move.FACE_LEFT;
			}
		case (4):
			this.moveToDo = 5;
			if (this.opponentToMyRight(opponent, player)) {
				return Move.FACE_RIGHT;
			} else {
				return Move.FACE_LEFT;
			}
		case (5):
			this.moveToDo = 6;
			if (this.opponentBelowMe(opponent, player)) {
				return Move.FACE_DOWN;
			} else {
				return Move.FACE_UP;
			}
		case (6):
			this.moveToDo = 7;
			if (this.opponentBelowMe(opponent, player)) {
				return Move.FACE_DOWN;
			} else {
				return Move.FACE_UP;
			}
		case (7):
			this.moveToDo = 1;
			return Move.SHOOT;
		default:
			return Move.NONE; // Not valid, but return if there is error
		}
	}

	/***
	 * Will return true if Opponent is below me
	 * 
	 * @param opponent
	 * @param player
	 * @return
	 */
	private boolean opponentBelowMe(Opponent opponent, Player player) {
		// A larger y counts as below; equal y gives false, so the caller faces up.
		boolean doWeNeedToFaceDown = (opponent.getY() > player.getY());
		return doWeNeedToFaceDown;
	}

	/**
	 * Will return true if Opponent is to my right
	 * 
	 * @param opponent
	 * @param player
	 * @return
	 */
	private boolean opponentToMyRight(Opponent opponent, Player player) {
		boolean doWeNeedToFaceRight = (opponent.getX() > player.getX());
		return doWeNeedToFaceRight;
	}
}
