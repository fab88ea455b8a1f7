package com.norvomex.game.systemTools;

import com.norvomex.engine.base.EngineConstants;
import com.norvomex.game.main.GameDefaultValuesConstants;

import java.awt.Point;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Scanner;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

/**
 * Reads map settings from a JSON file. Every getter falls back to a default or an empty result
 * instead of throwing, so a map with missing or bad values still loads.
 */
public class MapGenerator {
	
	// all the input information about map
	JSONObject jsonObject = null;
	
	public MapGenerator(String mapName) throws FileNotFoundException
	{
		// get file as JSON object from the desired path
		String fileString = "";
		Scanner scanner = new Scanner(new BufferedReader(new FileReader( mapName )));
		
		while (scanner.hasNext())
			fileString += scanner.nextLine();
		
		scanner.close();
		
		// parse string for retrieving map characteristics 
		jsonObject = (JSONObject) JSONValue.parse(fileString);
	}
	
	public int getWidth()
	{
		int width = EngineConstants.DEFAULT_GAMEBOARD_WIDTH;
		try
		{	
			// A missing key (NullPointerException) and a non-integer value (NumberFormatException)
			// both end in the catch. Since toString is parsed, numeric strings are accepted as
			// well as JSON numbers.
			width = Integer.parseInt(jsonObject.get("width").toString());
		}
		catch (Exception e)
		{
			e.printStackTrace();
			System.err.println("Invalid width in file, loading default width!");
			
			return EngineConstants.DEFAULT_GAMEBOARD_WIDTH;
		}
		return width;
	}
	
	public int getHeight()
	{
		int height = EngineConstants.DEFAULT_GAMEBOARD_HEIGHT;
		try
		{	
			height = Integer.parseInt(jsonObject.get("height").toString());
		}
		catch (Exception e)
		{
			e.printStackTrace();
			System.err.println("Invalid height in file, loading default height!");
		
			return EngineConstants.DEFAULT_GAMEBOARD_HEIGHT;
		}
		
		return height;
	}
	
	// takes a player number and returns "Y" position of it
	public int getPlayerY(int player)
	{
		int py = EngineConstants.DEFAULT_GAMEBOARD_HEIGHT - 1;
		try
		{
			// The key is built from the number, e.g. player 2 reads "player2Y".
			py = Integer.parseInt(jsonObject.get("player" + player + "Y").toString());
			
		}
		catch (Exception e)
		{
			e.printStackTrace();
			System.err.println("Invalid Y for player " + player + " in file, loading default Y!");
			
			// Player 1 falls back to 1. Any other player falls back to the last row of the default
			// board, not of this map's height.
			if (player == 1)
			{
				return 1;
			}
			
			return EngineConstants.DEFAULT_GAMEBOARD_HEIGHT - 1;
		}
		
		return py;
	}
	
	// takes a player number and returns "X" position of it
	public int getPlayerX(int player)
	{
		int px = EngineConstants.DEFAULT_GAMEBOARD_WIDTH - 1;
		try
		{
			px = Integer.parseInt(jsonObject.get("player" + player + "X").toString());
			
		}
		catch (Exception e)
		{
			e.printStackTrace();
			System.err.println("Invalid X for player " + player + " in file, loading default X!");
			
			// Same fallback rule as getPlayerY, using the default width.
			if (player == 1)
			{
				return 1;
			}
			
			return EngineConstants.DEFAULT_GAMEBOARD_WIDTH - 1;
		}
		
		return px;
	}
	
	// returns HP of the players
	public int getHP()
	{
		int HP = GameDefaultValuesConstants.INITIAL_HP;
		try
		{
			HP = Integer.parseInt(jsonObject.get("initialHP").toString());
		}
		catch (Exception e)
		{
			e.printStackTrace();
			System.err.println("Invalid HP in file, loading default HP!");
			
			return GameDefaultValuesConstants.INITIAL_HP;
		}
		
		return HP;
	}
	
	public int getMaxTurns()
	{
		int turns = GameDefaultValuesConstants.MAX_TURNS;
		try
		{
			turns = Integer.parseInt(jsonObject.get("maxTurns").toString());
		}
		catch (Exception e)
		{
			e.printStackTrace();
			System.err.println("Invalid maxTurns in file, loading default maxTurns!");
			
			return GameDefaultValuesConstants.MAX_TURNS;
		}
		
		return turns;
	}
	
	// returns an array of points as iterator from a general type in the JSON
	private Iterator<Point> getGeneralIteratorPoints(String type)
	{
		// add each of the coordinates of the given type into an ArrayList
		ArrayList<Point> arrayList = new ArrayList<Point>();
		
		try
		{
			// A missing key leaves dots null, and the iterator call throws, giving an empty
			// result. A bad entry stops the scan, but points read before it are still returned.
			JSONArray dots = (JSONArray) jsonObject.get(type);
			 Iterator<?> iter = dots.iterator();
			 
			 while(iter.hasNext())
			 {
				 JSONObject entry = (JSONObject) iter.next();
				 
				 // Each entry must be an object with integer "x" and "y" values.
				 arrayList.add(new Point(Integer.parseInt(entry.get("x").toString()),
								Integer.parseInt(entry.get("y").toString())));
			 }
		}
		catch(Exception e)
		{
			System.err.println("Could not find " + type + " in file. No " + type + " were loaded!");
		}
		
		// Never null: callers always get an iterator over a new list.
		return arrayList.iterator();
	}
	
	// returns an array of laser pads point iterator
	public Iterator<Point> getLaserIteratorPoints()
	{
		return getGeneralIteratorPoints("laser");
	}
	
	// returns an array of shield pads iterator point 
	public Iterator<Point> getShieldIteratorPoints()
	{
		return getGeneralIteratorPoints("shield");
	}
	
	// returns an array of teleport rings iterator point 
	public Iterator<Point> getTeleportIteratorPoints()
	{
		return getGeneralIteratorPoints("teleport");
	}
	
	// returns an iterator over the points of the walls
	public Iterator<Point> getWallIteratorPoints()
	{
		return getGeneralIteratorPoints("walls");
	}
	
	// get all the turrets info as iterator of array of point and firetime and cooldown
	public Iterator<ArrayList<Integer>> getTurretIterator()
	{
		
		ArrayList<ArrayList<Integer>> arrayList =
			new ArrayList<ArrayList<Integer>>();
		
		try
		{
			JSONArray dots = (JSONArray) jsonObject.get("turrets");
			Iterator<?> iter = dots.iterator();

			while (iter.hasNext())
			{
				ArrayList<Integer> turretValues = new ArrayList<Integer>();
				
				// get object from iter
				JSONObject entry = (JSONObject) iter.next();
				
				// get x and y coordinates and add them
				turretValues.add(Integer.parseInt(entry.get("x").toString()));
				turretValues.add(Integer.parseInt(entry.get("y").toString()));
				
				// get fire time and cooldown time of turrets, if present
				try
				{
					// Both timing values are optional, so each list holds [x, y] or [x, y,
					// fireTime, cooldownTime]. If fireTime parses but cooldownTime does not, it
					// holds three entries, so callers must check the size.
					turretValues.add(Integer.parseInt(entry.get("fireTime")
						.toString()));
					turretValues.add(Integer.parseInt(entry.get("cooldownTime")
						.toString()));
				}
				catch (Exception e)
				{
					
				}
				
				// add coordinates of the current turret to list of all turrets coordinates
				arrayList.add(turretValues);

			}
		}
		catch (Exception e)
		{
			System.err.println("Could not find turrets in file. No turrets were loaded!");
		}

		return arrayList.iterator();
	}
	
	public Iterator<Point> getTeleportPadsIteratorPoint()
	{
		return getGeneralIteratorPoints("teleportPad");
	}
}
