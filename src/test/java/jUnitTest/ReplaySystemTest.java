/*
 * Plays a game on the short map with fixed move cycles, saves its end state to a temporary results
 * file, replays that file and checks that the replay prints the score the game reached, with
 * standard output captured throughout.
 */
package jUnitTest;

import com.norvomex.game.enums.Move;
import com.norvomex.game.main.GameThread;
import com.norvomex.game.systemTools.EndGameInformationBuilder;
import com.norvomex.game.systemTools.EndGameOutputter;
import com.norvomex.game.systemTools.ReplaySystem;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * Plays a short game, saves it as a results file and replays that file in the console.
 */
public class ReplaySystemTest {

	@Test
	public void testReplayEndsWithTheSameScores() throws Exception {
		Move[] player1Moves = {Move.FORWARD, Move.FACE_DOWN, Move.FORWARD, Move.FORWARD, Move.SHOOT};
		Move[] player2Moves = {Move.SHOOT, Move.FACE_UP, Move.FORWARD, Move.NONE};
		PrintStream originalOut = System.out;
		ByteArrayOutputStream outContent = new ByteArrayOutputStream();
		System.setOut(new PrintStream(outContent));

		GameThread gameThread = new GameThread("src/jUnitTest/ShortMap.json", false, true, true);
		// The arrays have lengths 5 and 4, so each player repeats its cycle; turn 5 gives player 1
		// FORWARD (5 % 5 = 0) and player 2 FACE_UP (5 % 4 = 1).
		for (int turn = 0; !gameThread.isGameOver(); turn++) {
			gameThread.gameLoop(player1Moves[turn % player1Moves.length], player2Moves[turn % player2Moves.length]);
		}
		File replayFile = File.createTempFile("replay", ".json");
		EndGameOutputter.saveEndGame(new EndGameInformationBuilder(gameThread.getPlayer1(), gameThread.getPlayer2(),
				gameThread.getWinnerNumber(), gameThread.getMapName(), gameThread.getCurrentTurn()), replayFile);
		// Drops the game's own output so only the replay is searched.
		outContent.reset();

		ReplaySystem.main(new String[] {replayFile.getPath(), "-go"});
		System.setOut(originalOut);
		replayFile.delete();

		String finalScore = "FINAL SCORE Player 1: " + gameThread.getPlayer1().getScore() + "    Player 2: "
				+ gameThread.getPlayer2().getScore();
		// The greedy leading pattern keeps the last FINAL SCORE line, up to its line break.
		assertEquals(finalScore, outContent.toString().replaceAll("(?s).*(FINAL SCORE[^\\r\\n]*).*", "$1"));
	}
}
