/*
 * Wraps a gameboard for drawing: onCreate, onUpdate and onDraw each have the board update with a
 * Graphics2D, but only when rendering is on, and onDraw keeps its context for the other two to
 * reuse.
 */
package com.norvomex.engine.base;

import com.norvomex.engine.gameboard.Gameboard;

import java.awt.Graphics2D;

public class Screen {
	
	private	 Gameboard gameboard=null;
	private boolean toRender = true;
	
	public Screen(Gameboard toShow)
	{
		this.gameboard=toShow;
	}
	
	public Screen(Gameboard toShow, boolean toRender)
	{
		this.gameboard=toShow;
		this.toRender = toRender;
	}
	
	
	/**
	 * Null until the first onDraw with rendering on, so earlier onCreate or onUpdate calls pass
	 * null to updateBoard.
	 */
	Graphics2D g2d=null;
	
	public	void onCreate()
	{
		if (toRender)
			gameboard.updateBoard(g2d);
	}
	
	public	 void onUpdate()
	{
		if (toRender)
			gameboard.updateBoard(g2d);
	}
	public Gameboard getGameboard()
	{
		return gameboard;
	}
	public void setGameboard(Gameboard toShow)
	{
		this.gameboard=toShow;
	}
	
	public	void onDraw(Graphics2D g2d)
	{
		if (toRender)
		{
			gameboard.updateBoard(g2d);
			this.g2d=g2d;
		}
	}

}
