import java.awt.Color;
import java.awt.Font;

/** Provides the various constants for the game engine */
public class EngineConstants {

	/** The minimum delay between pressing keys. This is to prevent repeat keystroke for held keys. */
	public static long NANOSECONDS_KEYBOARD_DELAY = 1000000000;
	
	public static String TITLE = "BotRampage"; 			// Name of game
	public static int CELL_SIZE = 50;    				// Size of each cell
	public enum GameState{
		INITIALIZED,
		PLAYING,
		PAUSED,
		GAMEOVER
	}
	
	// Preferences
	public static int DEFAULT_GAMEBOARD_WIDTH = 9; 		// 9 cells
	public static int DEFAULT_GAMEBOARD_HEIGHT = 9;
	public static String BACKGROUND_TILE_PATH = "./Resources/img/DefaultTile.png";
	/**
	 * These derived sizes are computed once at class initialization. Reassigning CELL_SIZE or the
	 * board dimensions later does not update them.
	 */
	public static int SPACE_FROM_GAMEBOARD = CELL_SIZE / 2;
	
	// Text information color and sizes
	public static Color FONT_COLOR = Color.WHITE;
	public static Color BACKGROUND_COLOR = Color.BLACK;
	public static int FONT_SIZE = 15;
	public static int NUMBER_OF_LINES = 28;
	public static Font FONT = new Font("Courier New", Font.BOLD, FONT_SIZE);
	
	// Screen Size
	public static int BOTTOM_PADDING = 10;
	public static int SIDE_PADDING = 205;
	
	public static int DEFAULT_GAMEBOARD_PIXEL_WIDTH = DEFAULT_GAMEBOARD_WIDTH * CELL_SIZE;	
	public static int DEFAULT_GAMEBOARD_PIXEL_HEIGHT = DEFAULT_GAMEBOARD_HEIGHT * CELL_SIZE;
	/**
	 * With the defaults, the width is 9*50 + 25 + 205 = 680 and the height is 450 + 25 + 10 = 485.
	 */
	public static int DEFAULT_SCREEN_WIDTH = DEFAULT_GAMEBOARD_PIXEL_WIDTH + SPACE_FROM_GAMEBOARD + SIDE_PADDING; 
	public static int DEFAULT_SCREEN_HEIGHT = DEFAULT_GAMEBOARD_PIXEL_HEIGHT + SPACE_FROM_GAMEBOARD + BOTTOM_PADDING;
	
	public static char EMPTY_TILE = '.';
	
}
