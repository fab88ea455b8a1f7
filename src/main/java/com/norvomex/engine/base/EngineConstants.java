package com.norvomex.engine.base;

import java.awt.Color;
import java.awt.Font;

/**
 * This is the class for the Engine Constants
 *
 */
public class EngineConstants {
	/**	delay for the keys */
	public static long NANOSECONDS_KEYBOARD_DELAY = 300000000;
	/**	title displayed on top of the game */
	public static String TITLE = "BotRampage";
	/**	size of the tiles */
	public static int CELL_SIZE = 50;
	/** default width of gameboard */
	public static int DEFAULT_GAMEBOARD_WIDTH = 9;
	/**	default height of gameboard */
	public static int DEFAULT_GAMEBOARD_HEIGHT = 9;
	/**	default file path of tile folder */
	public static String BACKGROUND_TILE_PATH = "./Resources/img/DefaultTile.png";
	/**	space between the gameboard and side panel */
	public static int SPACE_FROM_GAMEBOARD = CELL_SIZE/2;
	/** font color of the side panel */
	public static Color FONT_COLOR = Color.WHITE;
	/**	background color of the side panel */
	public static Color BACKGROUND_COLOR = Color.BLACK;
	/**	font size of the texts on the side panel */
	public static int FONT_SIZE = 15;
	/**	total lines for the side panel */
	public static int NUMBER_OF_LINES = 28;
	/**	font type of the side panel */
	public static Font FONT= new Font("Courier New", Font.BOLD, FONT_SIZE);
	/**	padding on the bottom of the gameboard */
	public static int BOTTOM_PADDING = 10;
	/**	padding on the side panel */
	public static int SIDE_PADDING = 205;
	/**	default pixel size of the gamebaord */
	public static int DEFAULT_GAMEBOARD_PIXEL_WIDTH = DEFAULT_GAMEBOARD_WIDTH*CELL_SIZE;
	/**	default pixel size of the gamebaord */
	public static int DEFAULT_GAMEBOARD_PIXEL_HEIGHT = DEFAULT_GAMEBOARD_HEIGHT*CELL_SIZE;
	/**	default window width */
	public static int DEFAULT_SCREEN_WIDTH = DEFAULT_GAMEBOARD_PIXEL_WIDTH + SPACE_FROM_GAMEBOARD + SIDE_PADDING;
	/** default window height */	
	public static int DEFAULT_SCREEN_HEIGHT =  DEFAULT_GAMEBOARD_PIXEL_HEIGHT + SPACE_FROM_GAMEBOARD + BOTTOM_PADDING;
	/** Game state characters */
	public static char EMPTY_TILE = '.';
	
	/**
	 * gives the possible states of the game
	 *
	 */
	public enum GameState {
		/**
		 * Declaration order sets each state's ordinal, so reordering changes ordinal() and
		 * compareTo results.
		 */
		INITIALIZED,
		PLAYING,
		PAUSED,
		GAMEOVER
	}
}
