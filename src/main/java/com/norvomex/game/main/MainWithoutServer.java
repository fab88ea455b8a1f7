package com.norvomex.game.main;

import com.norvomex.engine.base.EngineConstants;
import com.norvomex.game.enums.Move;
import com.norvomex.game.systemTools.EndGameInformationBuilder;
import com.norvomex.game.systemTools.EndGameOutputter;
import com.norvomex.main.GameInstanceConstants;

/**
 * Runs the game without a server.
 */
public class MainWithoutServer {

	/**
	 * master game clock pulse
	 */
    private static long startTime;

    // set default values to debug game
    private static GameThread gameThread = new GameThread(
            "./Resources/Maps/SimpleMap1.json", true, true, true);

    /**
     * Runs a debug game with preset moves and saves the results
     * @param args
     */
    public static void main(String[] args) {

    	//Loop until game is over
        while (!gameThread.isGameOver()) {
            // When rendering, a step runs only after at least 4 × NANOSECONDS_KEYBOARD_DELAY
            // nanoseconds since the last one, because integer division turns any shorter gap into
            // 0. Without rendering, every iteration steps.
            if (!gameThread.isToRender()
                    || (System.nanoTime() - startTime)
                    / (EngineConstants.NANOSECONDS_KEYBOARD_DELAY * 4L) >= 1L) {
                startTime = System.nanoTime();

                if (!gameThread.isPaused()) {
                    if (!gameThread.isToRender()) {
                        // With rendering off, the board is printed to the console each turn
                        // instead.
                        gameThread.getEngine().getGameboard().printBoard();
                    }

                    // fixed move for player1, random move for player2
                    Move player1Move = Move.FORWARD;
                    // Math.random() is in [0, 1), so the index always lies between 0 and
                    // values().length - 1.
                    Move player2Move = Move.values()[(int) (Math.random() * Move.values().length)];

                    //Calls the gameLoop
                    gameThread.gameLoop(player1Move, player2Move);
                }

                // Pause input is checked even while paused, so the game can be resumed.
                gameThread.checkIfPausedPressed();
                gameThread.keyProcessed();
            }
        }

        EndGameOutputter.saveEndGame(new EndGameInformationBuilder(gameThread
                .getPlayer1(), gameThread.getPlayer2(), gameThread
                .getWinnerNumber(), gameThread.getMapName(), gameThread
                .getCurrentTurn()),
                GameInstanceConstants.NAME_OF_RESULTS_FILE);
        gameThread.killScreen();
        // Exits explicitly so the process ends even if window threads are still running.
        System.exit(0);
    }
}
