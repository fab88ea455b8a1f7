package com.norvomex.engine.base;

/**
 * Keeps the screen that the game drawer shows.
 */
public class ScreenFactory {
	private Screen currentScreen = null;

	/** makes the screen the one shown and creates it */
	public void showScreen(Screen screen) {
		currentScreen = screen;
		currentScreen.onCreate();
	}

	public Screen getCurrentScreen() {
		return currentScreen;
	}
}
