package TestGame;

import com.norvomex.engine.base.Engine;
import com.norvomex.engine.base.EngineConstants;
import com.norvomex.engine.exception.NoImageException;

import java.awt.Point;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

public class TestMain {
	
	/**
	 * Starts at 0, so the first tick runs immediately.
	 */
	private static long startTime;

	public static void main(String[] args) {
		// create the engine
		Engine engine = new Engine();

		// create the players
		// --> player 1
		// load images from a string array of image names --> index 0 will be the first image shown
		String[] playerOneImages = { "./Resources/Test/0.png", "./Resources/Test/1.png",
				"./Resources/Test/2.png", "./Resources/Test/3.png", "./Resources/Test/4.png",
				"./Resources/Test/5.png", "./Resources/Test/6.png", "./Resources/Test/7.png",
				"./Resources/Test/8.png", "./Resources/Test/9.png" };
		Player player1 = new Player(engine.getGameboard(), new Point(1, 1));
		try {
			player1.loadImage(playerOneImages); // load all images of player 1
			player1.setMillesecondsToChangeFrame(100); //once every 100ms
		} catch (NoImageException e1) {
			e1.printStackTrace();
		}
		// --> player 2
		String[] playerTwoImages = { "./Resources/Test1/0.png", "./Resources/Test1/1.png",
				"./Resources/Test1/2.png", "./Resources/Test1/3.png", "./Resources/Test1/4.png",
				"./Resources/Test1/5.png", "./Resources/Test1/6.png", "./Resources/Test1/7.png"};
		// Starts one cell in from the bottom-right corner, mirroring player 1 at (1,1).
		Player player2 = new Player(engine.getGameboard(), new Point(EngineConstants.DEFAULT_GAMEBOARD_WIDTH - 2, EngineConstants.DEFAULT_GAMEBOARD_HEIGHT - 2));
		try {
			player2.loadImage(playerTwoImages); // load all images of player 2
			player2.setMillesecondsToChangeFrame(100); //once every 100ms
		} catch (NoImageException e1) {
			e1.printStackTrace();
		}

		ArrayList<Bullet> bullets = new ArrayList<>();
		
		// Spins without sleeping; the time check below decides when a tick runs.
		while (true) {
			// run one game tick every 100ms
			if ((System.nanoTime() - startTime) / (int) 1e08 >= 1) {
				// (int) 1e08 is 100,000,000 ns, so the quotient reaches 1 once 100 ms have passed.
				// Resetting here starts the next interval.
				startTime = System.nanoTime();
				
				// check input
				if(engine.keyPressed(KeyEvent.VK_SPACE)) {
					// invoke a new instance of Bullet here in the bullets ArrayList
					Point playerPos = (Point) player1.getPosition().clone();
					Direction currentDirection = player1.getCurrentDirection();
					// The bullet gets the cloned Point, so it starts on the shooter's cell with
					// its own position object.
					Bullet bullet = new Bullet(engine.getGameboard(), playerPos, currentDirection);
					bullets.add(bullet);
				}
				else if (engine.keyPressed(KeyEvent.VK_W)) {
					// Each player's keys form one if/else chain, so each player gets at most one
					// action per tick. Firing wins over moving.
					player1.moveObjectRelative(0, -1);
					player1.rotateAbsolute(270);
					// update player direction
					player1.setCurrentDirection(Direction.UP);
				}
				else if (engine.keyPressed(KeyEvent.VK_A)) {
					player1.moveObjectRelative(-1, 0);
					player1.mirrorHorizontal();
					// update player direction
					player1.setCurrentDirection(Direction.LEFT);
				}
				else if (engine.keyPressed(KeyEvent.VK_S)) {
					player1.moveObjectRelative(0, 1);
					player1.rotateAbsolute(90);
					// update player direction
					player1.setCurrentDirection(Direction.DOWN);
				}
				else if (engine.keyPressed(KeyEvent.VK_D)) {
					player1.moveObjectRelative(1, 0);
					player1.rotateAbsolute(0);
					// update player direction
					player1.setCurrentDirection(Direction.RIGHT);
				}
	
				if(engine.keyPressed(KeyEvent.VK_ENTER)) {
					// invoke a new instance of Bullet here in the bullets ArrayList
					Point playerPos = (Point) player2.getPosition().clone();
					Direction currentDirection = player2.getCurrentDirection();
					Bullet bullet = new Bullet(engine.getGameboard(), playerPos, currentDirection);
					bullets.add(bullet);
				}
				else if (engine.keyPressed(KeyEvent.VK_UP)) {
					player2.moveObjectRelative(0, -1);
					player2.rotateAbsolute(270);
					// update player direction
					player2.setCurrentDirection(Direction.UP);
				}
				else if (engine.keyPressed(KeyEvent.VK_LEFT)) {
					player2.moveObjectRelative(-1, 0);
					player2.mirrorHorizontal();
					// update player direction
					player2.setCurrentDirection(Direction.LEFT);
				}
				else if (engine.keyPressed(KeyEvent.VK_DOWN)) {
					player2.moveObjectRelative(0, 1);
					player2.rotateAbsolute(90);
					// update player direction
					player2.setCurrentDirection(Direction.DOWN);
				}
				else if (engine.keyPressed(KeyEvent.VK_RIGHT)) {
					player2.moveObjectRelative(1, 0);
					player2.rotateAbsolute(0);
					// update player direction
					player2.setCurrentDirection(Direction.RIGHT);
				}

				// move all bullets
				for (int i = 0; i < bullets.size(); i++) {
					Bullet bullet = bullets.get(i);
					if(bullet.moveBullet()) { //bullet hit the wall
						bullets.remove(i);
						// Removing at i shifts the later bullets down by one, so i is stepped back
						// to avoid skipping the next bullet.
						i--;
					}					
				}
	
				// Checked after every bullet has moved, so a bullet arriving this tick counts.
				player1.checkCollision();
				player2.checkCollision();
	
				// Called once per tick, after both players' keys have been read.
				engine.keyProcessed();
	
				// Both deaths are tested first, so dying in the same tick is a tie rather than a
				// win.
				if (!player1.isAlive() && !player2.isAlive()) {
					System.out.println("ITS A TIE!");
					break;
				} else if (!player1.isAlive()) {
					System.out.println("Player 2 (Girl Player) WINS!");
					break;
				} else if (!player2.isAlive()) {
					System.out.println("Player 1 (Guy Player) WINS!");
					break;
				}
			}
		}
	}
}
