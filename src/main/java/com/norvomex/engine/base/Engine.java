package com.norvomex.engine.base;

import com.norvomex.engine.gameboard.Gameboard;

public class Engine {
	private Gameboard gameboard;
	//default graphics size
	private int screenWidth = EngineConstants.DEFAULT_SCREEN_WIDTH;
	private int screenHeight = EngineConstants.DEFAULT_SCREEN_HEIGHT;
	//graphics handler
	private GameDrawer gameDrawer = null;
	//screen to draw
	private Screen screen;
	//to drop pixel processing 
	public boolean toRender = true;
	
	/**
	 * default constructor
	 */
	public Engine() {
		// Defaults to a rendered engine with the default board size.
		this(true);
	}
	/**
	 * creates a new game engine with default board dimensions
	 * @param toRender whether the game is drawn
	 */
	public Engine(boolean toRender) {
		this(EngineConstants.DEFAULT_GAMEBOARD_WIDTH, EngineConstants.DEFAULT_GAMEBOARD_HEIGHT, toRender);
	}
	/**
	 * creates a new game engine
	 * @param width board width in cells
	 * @param height board height in cells
	 * @param toRender whether the game is drawn
	 */
	public Engine(int width, int height, boolean toRender) {
		this.toRender = toRender;
		gameboard = new Gameboard(width, height);
		// Without rendering, gameDrawer and screen stay null, so every method below checks
		// toRender first. Setting toRender to true later would fail on the null drawer.
		if (toRender) {
			// For a 9 by 9 board: height 9*50+25+10 = 485, width 9*50+25+205 = 680.
			int screenHeightFromBoard = height * EngineConstants.CELL_SIZE + 
					EngineConstants.SPACE_FROM_GAMEBOARD + EngineConstants.BOTTOM_PADDING;
			screenWidth = width * EngineConstants.CELL_SIZE + 
					EngineConstants.SPACE_FROM_GAMEBOARD + EngineConstants.SIDE_PADDING;
			int screenHeightFromMenu = 630;
			// Takes the larger value, so the window is never shorter than 630 pixels; 485 becomes
			// 630.
			screenHeight = screenHeightFromBoard > screenHeightFromMenu?screenHeightFromBoard:screenHeightFromMenu;
			gameDrawer = new GameDrawer(screenWidth, screenHeight, EngineConstants.TITLE);
			gameDrawer.getWindow().setVisible(toRender);
			screen = new Screen(gameboard, toRender);
			gameDrawer.getScreenFactory().showScreen(screen);
			// The game area size in pixels, without the gap or padding.
			gameDrawer.setGameHeight(height * EngineConstants.CELL_SIZE);
			gameDrawer.setGameWidth(width * EngineConstants.CELL_SIZE);
		}
	}
	public Gameboard getGameboard()
	{
		return gameboard;
	}
	/**sets the gameboard and passes it to the screen */
	public void setGameboard(Gameboard gameboard) {
		this.gameboard = gameboard;
		// screen is null when not rendering, so only the board field is updated then.
		if (screen != null)
			screen.setGameboard(gameboard);
	}
	/**
	 * returns keys state 
	 * @param x which key should be returned
	 * @return the boolean of whether key is pressed or not
	 */
	public boolean keyPressed(int x) {
		if (toRender)
			return gameDrawer.getKeyboardListener().isKeyPressed(x);
		return false;
	}
	/**
	 * reset the console key map
	 */
	public void keyProcessed() {
		if (toRender)
			gameDrawer.getKeyboardListener().keyProcessed();
	}
	/**
	 * print a string to the window, or to standard output when not rendering
	 * @param x text to print
	 */
	public void addToConsole(String x) {
		if (toRender)
			gameDrawer.addToConsole(x);
		else
			System.out.println(x);
	}
	/**
	 * clears the console
	 */
	public void clearConsole() {
		if (toRender)
			gameDrawer.clearConsole();
	}
	/**
	 * kills the drawing thread
	 */
	public void killScreen() {
		if (toRender)
			gameDrawer.killThread();
	}
	/**
	 * set pause of graphics engine
	 * @param bool whether to pause
	 */
	public void setPause(boolean bool) {
		if (toRender)
			gameDrawer.setPause(bool);
	}
}
