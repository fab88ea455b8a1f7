package com.norvomex.engine.input;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Arrays;

public class KeyboardListener implements KeyListener {

	/**
	 * Indexed directly by key code; keys with codes of 1024 or more are ignored.
	 */
	boolean keys[] = new boolean[1024];
	boolean keysProcessed[] = new boolean[1024];

	public KeyboardListener() {
		// Every key starts as processed, so nothing reads as newly pressed before a real press.
		keyProcessed();
	}

	@Override
	public void keyPressed(KeyEvent keyEvent) {
		if (keyEvent.getKeyCode() >= keys.length) {
			return;
		}
		keys[keyEvent.getKeyCode()] = true;
		// A fresh press clears the processed flag until keyProcessed is next called.
		keysProcessed[keyEvent.getKeyCode()] = false;

	}

	@Override
	public void keyReleased(KeyEvent keyEvent) {
		if (keyEvent.getKeyCode() >= keys.length) {
			return;
		}
		keys[keyEvent.getKeyCode()] = false;// return to original
											// state with the added
											// clarity that the key is
											// no longer being pressed

	}

	@Override
	public void keyTyped(KeyEvent keyEvent) {

	}

	public void keyProcessed() {
		Arrays.fill(keysProcessed, true);
	}

	public boolean isKeyPressed(int keycode) {
		// An unprocessed press reports true even if the key was already released.
		if (!keysProcessed[keycode]) {

			return true;// returns true for input only once.
		}
		return keys[keycode];
	}

	public boolean isKeyReleased(int keycode) {

		return keys[keycode];
	}

}
