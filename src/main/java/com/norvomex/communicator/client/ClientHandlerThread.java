/*
 * Runs one AI turn on a worker thread. The caller sets the decoded game state, run asks the AI for
 * a move under this object's monitor and then notifies, and the caller afterwards reads
 * isClientAIMadeAMove and getMove. One instance serves every turn.
 */
package com.norvomex.communicator.client;

import com.norvomex.game.client.TestAIs.ClientAI;
import com.norvomex.game.client.gameObjects.Gameboard;
import com.norvomex.game.client.gameObjects.MapOutOfBoundsException;
import com.norvomex.game.client.gameObjects.Move;
import com.norvomex.game.client.gameObjects.NoItemException;
import com.norvomex.game.client.internalObjects.ClientJSONtoObjects;

public class ClientHandlerThread implements Runnable {
	private Move move;
	private ClientAI playerAI;
	private boolean clientAIMadeAMove;
	private ClientJSONtoObjects gameState;

    public void setGameState(ClientJSONtoObjects gameState) {
        this.gameState = gameState;
    }


    public ClientHandlerThread(ClientAI playerAI) {
		move = null;
		clientAIMadeAMove = false;
		this.playerAI = playerAI;
	}

	@Override
	public void run() {
		synchronized(this) {
			syncMove();
			notify();
		}
	}

	public boolean isClientAIMadeAMove() {
		return clientAIMadeAMove;
	}

	public void syncMove() {
		// Reset first, so a read during this call never sees the previous turn's result.
		clientAIMadeAMove = false;
		move = Move.NONE;
		
		/*
		 * Call user code to get their move. Any exception thrown by the user code
		 * sets the move to NONE.
		 */
		try {
			getAIMove();
		} catch (Exception e) {
			// Any exception from the AI gives Move.NONE. The flag below is still set, so NONE
			// counts as a made move.
			move = Move.NONE;
			e.printStackTrace();
		}
		
		clientAIMadeAMove = true;
	}

	private void getAIMove() throws NoItemException, MapOutOfBoundsException {
		// If setGameState was never called, or the AI returns null, the resulting exception is
		// caught in syncMove and the move becomes NONE.
		move = playerAI.getMove(new Gameboard(gameState.getGameBoard()), gameState.getOpponent(),gameState.getPlayer());
		
		System.out.println("AI gave back this move: " + move.toString());
	}

    public Move getMove() {
		return move;
	}
}
