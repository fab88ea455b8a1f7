package com.norvomex.game.client.TestAIs;

import com.norvomex.game.client.gameObjects.Gameboard;
import com.norvomex.game.client.gameObjects.MapOutOfBoundsException;
import com.norvomex.game.client.gameObjects.Move;
import com.norvomex.game.client.gameObjects.NoItemException;
import com.norvomex.game.client.gameObjects.Opponent;
import com.norvomex.game.client.gameObjects.Player;

/**
 * Base class for client AIs.
 */
public abstract class ClientAI {

	/**
	 * Override this method to return your next Move
	 * 
	 * @param gameboard
	 * @param opponent
	 * @param player
	 * @return
	 * @throws NoItemException
	 * @throws MapOutOfBoundsException
	 */
	public abstract Move getMove(Gameboard gameboard, Opponent opponent,
			Player player) throws NoItemException, MapOutOfBoundsException;

	/**
	 * Override this method to return your Client AI name that will show up in
	 * the client windows in the clients
	 * 
	 * @return
	 */
	public String getName() {
		// This default name is used by subclasses that do not override getName, such as AI and
		// PlayerAI.
		return "AI";
	}
}
