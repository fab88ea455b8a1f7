/*
 * Turns one JSON game-state message into client objects: a Player, an Opponent and an
 * InternalGameboard filled with walls, turrets, power-ups, bullets, combatants and teleport
 * locations. The constructor parses the message once, then builds the player, the opponent, the
 * board and finally the hit history, in that order. The board step reads the player and opponent
 * references and both IDs, so it must follow them. The hit-history step comes last because it
 * stores those same references. While the board loop runs, it keeps its position and current
 * square in fields, and the per-square helpers read those fields instead of taking parameters.
 */
package com.norvomex.game.client.internalObjects;

import com.norvomex.game.client.gameObjects.Bullet;
import com.norvomex.game.client.gameObjects.Combatant;
import com.norvomex.game.client.gameObjects.Direction;
import com.norvomex.game.client.gameObjects.Move;
import com.norvomex.game.client.gameObjects.Opponent;
import com.norvomex.game.client.gameObjects.Player;
import com.norvomex.game.client.gameObjects.PowerUp;
import com.norvomex.game.client.gameObjects.PowerUpType;
import com.norvomex.game.client.gameObjects.ProjectileTypes;
import com.norvomex.game.client.gameObjects.Turret;
import com.norvomex.game.client.gameObjects.Wall;

import java.awt.Point;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

public class ClientJSONtoObjects {
	
	/**
	 * Top-level object holding the IDs, turn counters, player, opponent, hit list and teleport
	 * locations; the board sits nested under "gameboard".
	 */
	private JSONObject gameStateInJSON;
	private JSONObject gameboardInJSON;
	
	private InternalGameboard gameboard = null;
	
	//used for loop
	private JSONArray boardArray;
	private int height;
	private int width;
	/**
	 * Square being read by populateGameboard; the check-and-add helpers read it together with x
	 * and y, so they are only meaningful inside that loop.
	 */
	private JSONObject currentSquare;
	private int x;
	private int y;
	
	/**
	 * Compared against the IDs found in squares, bullets and hits to decide whether an object
	 * belongs to the player or the opponent.
	 */
	private int playerID;
	private int opponentID;
	
	private Player player = null;
	private Opponent opponent = null;
	
	
	//arrays used to combine the projectile type and shooter while constructing player
	private ArrayList<Combatant> shooters = new ArrayList<Combatant>();
	/**
	 * Parallel to shooters: entry i of both lists describes the same entry of wasHitByLastTurn,
	 * because populateShooters adds exactly one item to each list per entry.
	 */
	private ArrayList<ProjectileTypes> projectiles = new ArrayList<ProjectileTypes>();
	
	
	public ClientJSONtoObjects(String JSONmessage){
		
		// The message must be a JSON object; the casts and get calls here and in every builder
		// fail on anything else or on a missing key.
		gameStateInJSON = (JSONObject) JSONValue.parse(JSONmessage);
		gameboardInJSON = (JSONObject) gameStateInJSON.get("gameboard");

		initializePlayer();
		intializeOpponent();
		initializeGameBoard();
		populateShooters();
		
	}
	
	private void intializeOpponent() {
		JSONObject opponentObject = (JSONObject) gameStateInJSON.get("opponent");
		// The opponent ID comes from the top level, not from the opponent object.
		opponentID = Integer.parseInt(gameStateInJSON.get("opponentID").toString());
		
		int opponentX = Integer.parseInt(opponentObject.get("x").toString());
		int opponentY = Integer.parseInt(opponentObject.get("y").toString());
		
		Direction opponentDirection = Direction.valueOf(opponentObject.get("currentDirection").toString());
		int HP = Integer.parseInt(opponentObject.get("HP").toString());
		int score = Integer.parseInt(opponentObject.get("score").toString());
		// Must name a Move constant; Move.valueOf throws IllegalArgumentException otherwise, as
		// Direction.valueOf does for the direction.
		String opponentLastMove = opponentObject.get("opponentLastMove").toString();
		
		boolean wasShieldActive = Boolean.parseBoolean(opponentObject.get("shieldActive").toString());
		
		//power ups
		JSONObject powerUps = (JSONObject) opponentObject.get("numberOfPowerUps");
		int laserCount = Integer.parseInt(powerUps.get("laser").toString());
		int teleportCount = Integer.parseInt(powerUps.get("teleport").toString());
		int shieldCount = Integer.parseInt(powerUps.get("shield").toString());
		
		opponent = new Opponent(opponentX, opponentY, opponentDirection,
							   score, HP, Move.valueOf(opponentLastMove), wasShieldActive,
							   laserCount,
							   teleportCount,
							   shieldCount);
		
		
	}

	private void initializePlayer(){
		JSONObject playerObject = (JSONObject) gameStateInJSON.get("player");
		playerID = Integer.parseInt(gameStateInJSON.get("playerID").toString());
		
		int playerX = Integer.parseInt(playerObject.get("x").toString());
		int playerY = Integer.parseInt(playerObject.get("y").toString());
		
		Direction playerDirection = Direction.valueOf(playerObject.get("currentDirection").toString());
		int HP = Integer.parseInt(playerObject.get("HP").toString());
		int score = Integer.parseInt(playerObject.get("score").toString());
		
		//power ups
		JSONObject powerUps = (JSONObject) playerObject.get("numberOfPowerUps");
		int laserCount = Integer.parseInt(powerUps.get("laser").toString());
		int teleportCount = Integer.parseInt(powerUps.get("teleport").toString());
		int shieldCount = Integer.parseInt(powerUps.get("shield").toString());
		
		//gamestate
		boolean didMakeAMove = Boolean.parseBoolean(gameStateInJSON.get("didMakeAMove").toString());
		boolean wasShieldActive = Boolean.parseBoolean(playerObject.get("shieldActive").toString());
		
		// The projectiles and shooters lists are still empty at this point; populateShooters fills
		// them only after both combatants exist.
		player = new Player(playerX, playerY, playerDirection,
							score, HP, laserCount, teleportCount, shieldCount, didMakeAMove,
							projectiles, shooters, wasShieldActive);
		
	}
	
	private void populateShooters(){
		//get player and last projectile hit by
		JSONArray hitByArray = (JSONArray) gameStateInJSON.get("wasHitByLastTurn");
		for (int i = 0; i < hitByArray.size(); i++) {
			JSONObject currentHitByObject = (JSONObject)hitByArray.get(i);
			//Determine shooter
			if (currentHitByObject.containsKey("shooter")) {
				int currentShooterID = Integer.parseInt(currentHitByObject.get("shooter").toString());
				// Any shooter ID other than playerID is treated as the opponent, e.g. with
				// playerID 1 a shooter of 2 or 7 both map to opponent.
				if (currentShooterID == playerID) {
					shooters.add(player);
				}
				else {
					shooters.add(opponent);
				}
			}
			else {
				// A hit with no shooter key stores null, so index i in shooters still lines up
				// with index i in projectiles.
				shooters.add(null);
			}
			//Determine projectile type
			projectiles.add(ProjectileTypes.valueOf(currentHitByObject.get("type").toString()));
		}
	}
	
	
	private void initializeGameBoard() {
		// The board keeps these two values so that it can report remaining turns as maxTurn -
		// currentTurn.
		int currentTurn = Integer.parseInt(gameStateInJSON.get("currentTurn").toString());
		int maxTurn = Integer.parseInt(gameStateInJSON.get("maxTurn").toString());
		width = Integer.parseInt(gameboardInJSON.get("width").toString());
		height = Integer.parseInt(gameboardInJSON.get("height").toString());
		
		gameboard = new InternalGameboard(width, height, currentTurn, maxTurn);
		
		// The board is an array of columns, read as board[x][y].
		boardArray = (JSONArray) gameboardInJSON.get("board");
		
		populateGameboard();
		
		addTeleportLocations();
		
		
	}
	

	
	public Player getPlayer() {
		return player;
	}
	
	public Opponent getOpponent() {
		return opponent;
	}
	
	public InternalGameboard getGameBoard(){
		return gameboard;
	}


	private void addTeleportLocations() {
		ArrayList<Point> teleportLocations = new ArrayList<Point>();
		JSONArray array = (JSONArray) gameStateInJSON.get("teleportLocations");
		Iterator<?> iterator = array.iterator();
		while(iterator.hasNext()){
			JSONArray currentTeleportLocation = (JSONArray) iterator.next();
			// Each location is a two-element array ordered [x, y].
			int x = Integer.parseInt(currentTeleportLocation.get(0).toString());
			int y = Integer.parseInt(currentTeleportLocation.get(1).toString());
			teleportLocations.add(new Point(x, y));
			
		}
		
		gameboard.setTeleportLocations(teleportLocations);
		
	}
	
	private void populateGameboard() {
		// x is the outer loop, so boardArray.get(x) must be a column of height squares; with width
		// 2 and height 2 the order is (0,0), (0,1), (1,0), (1,1).
		for (x = 0; x < width; x++) {
			for (y = 0; y < height; y++) {
				currentSquare = (JSONObject) ((JSONArray) boardArray.get(x)).get(y);
				// Wall, turret and player are exclusive and checked in that order, so a square
				// with both keys counts only as a wall; a power-up and bullets are read only when
				// none of the three is present, and they can appear together.
				if (currentSquare.containsKey("wall")) {
					addWall();
				}
				else if (currentSquare.containsKey("turret")) {
					checkAndAddTurret();
				}
				else if (currentSquare.containsKey("player")) {
					checkAndAddPlayer();
				}
				else {
					if (currentSquare.containsKey("powerUp")) {
						checkAndAddPowerUp();
					}
					if (currentSquare.containsKey("bullets")) {
						checkAndAddBullets();
					}
				}
			}
		}
	}

	private void checkAndAddPlayer() {
		// The local shadows the player field, hence this.player below; an ID matching neither
		// playerID nor opponentID adds nothing.
		int player = Integer.parseInt(currentSquare.get("player").toString());
		if (player == playerID) {
			gameboard.addGameObjects(x, y, this.player);
		}
		else if (player == opponentID){
			gameboard.addGameObjects(x, y, opponent);
		}
	}

	private void checkAndAddTurret() {
		JSONObject turret = (JSONObject) currentSquare.get("turret");
		boolean isTurretFiringNextTurn = Boolean.parseBoolean(turret.get("isFiringNextTurn").toString());
		boolean isDead = Boolean.parseBoolean(turret.get("isDead").toString());
		boolean didFire = Boolean.parseBoolean(turret.get("didFire").toString());
		int fireTime = Integer.parseInt(turret.get("fireTime").toString());
		int cooldownTime = Integer.parseInt(turret.get("cooldownTime").toString());
		Turret turretObject = new Turret(x, y, isTurretFiringNextTurn, isDead,
				                           didFire, fireTime, cooldownTime);
		
		// Added both to the tile's object list and to the turret list and lookup, which the board
		// keeps separately.
		gameboard.addGameObjects(x, y, turretObject);
		gameboard.addTurrets(turretObject);
	}

	private void checkAndAddBullets() {
		JSONArray bulletsArray = (JSONArray) currentSquare.get("bullets");
		Iterator<?> iterator = bulletsArray.iterator();
		while (iterator.hasNext()) {
			JSONObject currentBullet = (JSONObject) iterator.next();
			// The local shadows the field, so the comparison below uses this.playerID.
			int playerID  = Integer.parseInt(currentBullet.get("player").toString());
			Direction direction = Direction.valueOf(currentBullet.get("currentDirection").toString());
			Combatant playerToAdd = null;
			// Any ID other than the player's is assigned to the opponent.
			if (playerID == this.playerID){
				playerToAdd = player;
			}
			else {
				playerToAdd = opponent;
			}
			// One Bullet is created per array entry, so several bullets can share a tile.
			Bullet bulletObject = new Bullet(x, y, direction, playerToAdd);
			gameboard.addGameObjects(x, y, bulletObject);
			gameboard.addBullet(bulletObject);
		}
	}

	private void checkAndAddPowerUp() {
		PowerUp powerUp = null;
		String powerUpTypeString = currentSquare.get("powerUp").toString();
		// Matching ignores case, so "shield" and "SHIELD" both give SHIELD; any other string
		// leaves powerUp null and nothing is added.
		if (powerUpTypeString.equalsIgnoreCase("SHIELD")) {
			powerUp = new PowerUp(x, y, PowerUpType.SHIELD);
		}
		else if (powerUpTypeString.equalsIgnoreCase("TELEPORT")) {
			powerUp = new PowerUp(x, y, PowerUpType.TELEPORT);
		}
		else if (powerUpTypeString.equalsIgnoreCase("LASER")){
			powerUp = new PowerUp(x, y, PowerUpType.LASER);
		}
		
		if (powerUp != null) {
			gameboard.addGameObjects(x, y, powerUp);
			gameboard.addPowerUps(powerUp);			
		}
	}

	private void addWall() {
		Wall wall = new Wall(x, y);
		gameboard.addGameObjects(x, y, wall);
		gameboard.addWall(wall);
		
	}
	

}
