/*
 * Client AI whose getMove spins in an endless loop, so any caller waiting on it for a move waits
 * indefinitely.
 */
package com.norvomex.game.client.TestAIs;

import com.norvomex.game.client.gameObjects.Gameboard;
import com.norvomex.game.client.gameObjects.MapOutOfBoundsException;
import com.norvomex.game.client.gameObjects.Move;
import com.norvomex.game.client.gameObjects.NoItemException;
import com.norvomex.game.client.gameObjects.Opponent;
import com.norvomex.game.client.gameObjects.Player;

public class PlayerAI extends ClientAI {

	@Override
	public Move getMove(Gameboard gameboard, Opponent opponent, Player player)
			throws MapOutOfBoundsException, NoItemException {
		// never returns a move
		while (true) {
			// The loop has no exit, so neither a Move nor the declared exceptions ever leave this
			// method.
			int value = 4;
		}
	}
}
