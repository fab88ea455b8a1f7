package com.norvomex.engine.base;

import com.norvomex.engine.input.KeyboardListener;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * The window the game is drawn in. A drawing thread repaints the board of the current screen and,
 * right of it, a side panel with the console text.
 */
public class GameDrawer extends JPanel implements Runnable {
	private static final long serialVersionUID = 1L;
	/** pause between two repaints in milliseconds */
	private static final long MILLISECONDS_PER_FRAME = 16;
	private JFrame window;
	private KeyboardListener keyboardListener = new KeyboardListener();
	private ScreenFactory screenFactory = new ScreenFactory();
	private ArrayList<String> console = new ArrayList<String>();
	private volatile boolean running = true;
	private volatile boolean pause = false;
	private int gameWidth = EngineConstants.DEFAULT_GAMEBOARD_PIXEL_WIDTH;
	private int gameHeight = EngineConstants.DEFAULT_GAMEBOARD_PIXEL_HEIGHT;

	public GameDrawer(int width, int height, String title) {
		window = new JFrame(title);
		window.setSize(width, height);
		window.setResizable(false);
		window.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		window.add(this);
		window.addKeyListener(keyboardListener);
		setFocusable(false);
		new Thread(this, "GameDrawer").start();
	}

	/** repaints the window until the thread is killed */
	@Override
	public void run() {
		while (running) {
			repaint();
			try {
				Thread.sleep(MILLISECONDS_PER_FRAME);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	@Override
	protected void paintComponent(Graphics g) {
		Graphics2D g2d = (Graphics2D) g;
		g2d.setColor(EngineConstants.BACKGROUND_COLOR);
		g2d.fillRect(0, 0, getWidth(), getHeight());
		Screen screen = screenFactory.getCurrentScreen();
		if (screen != null) {
			screen.onUpdate();
			screen.onDraw(g2d);
		}
		g2d.setFont(EngineConstants.FONT);
		g2d.setColor(EngineConstants.FONT_COLOR);
		int lineHeight = g2d.getFontMetrics().getHeight();
		synchronized (console) {
			for (int i = 0; i < console.size(); i++) {
				g2d.drawString(console.get(i), gameWidth + EngineConstants.SPACE_FROM_GAMEBOARD,
						(i + 1) * lineHeight);
			}
		}
		if (pause) {
			g2d.drawString("PAUSED", gameWidth / 2 - g2d.getFontMetrics().stringWidth("PAUSED") / 2,
					gameHeight / 2);
		}
	}

	public JFrame getWindow() {
		return window;
	}

	public KeyboardListener getKeyboardListener() {
		return keyboardListener;
	}

	public ScreenFactory getScreenFactory() {
		return screenFactory;
	}

	public void setGameWidth(int gameWidth) {
		this.gameWidth = gameWidth;
	}

	public void setGameHeight(int gameHeight) {
		this.gameHeight = gameHeight;
	}

	/** adds a line to the side panel, which keeps the last NUMBER_OF_LINES lines */
	public void addToConsole(String line) {
		synchronized (console) {
			console.add(line);
			while (console.size() > EngineConstants.NUMBER_OF_LINES) {
				console.remove(0);
			}
		}
	}

	public void clearConsole() {
		synchronized (console) {
			console.clear();
		}
	}

	/** shows or hides that the game is paused */
	public void setPause(boolean pause) {
		this.pause = pause;
	}

	/** stops the drawing thread and closes the window */
	public void killThread() {
		running = false;
		window.dispose();
	}
}
