package com.norvomex.engine.gameboard;

import java.awt.Graphics2D;
import java.awt.Point;

/**
 * A width by height grid of tiles, indexed [x][y], that game objects are placed on.
 */
public class Gameboard {
	private int width;
	private int height;
	private Tile[][] board;

	public Gameboard(int width, int height) {
		this.width = width;
		this.height = height;
		board = new Tile[width][height];
		for (int x = 0; x < width; x++) {
			for (int y = 0; y < height; y++) {
				board[x][y] = new Tile(new Point(x, y), this);
			}
		}
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public Tile getTile(int x, int y) {
		return board[x][y];
	}

	public Tile[][] getBoardInTileArray() {
		return board;
	}

	/** returns true if the tile at (x, y) holds any game object */
	public boolean isOccupied(int x, int y) {
		return !board[x][y].getGameObjects().isEmpty();
	}

	/** draws every tile with its objects */
	public void updateBoard(Graphics2D g2d) {
		for (int x = 0; x < width; x++) {
			for (int y = 0; y < height; y++) {
				board[x][y].updateTile(g2d);
			}
		}
	}

	/** one line per row, top row first, each tile shown by its character */
	@Override
	public String toString() {
		StringBuilder stringBuilder = new StringBuilder();
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				stringBuilder.append(board[x][y].getRep());
			}
			stringBuilder.append(System.lineSeparator());
		}
		return stringBuilder.toString();
	}

	/** prints the board to standard output */
	public void printBoard() {
		System.out.println(toString());
	}
}
