package com.norvomex.game.main;

/**
 * The numeric settings are non-final, so any code can reassign them at runtime. MapGenerator uses
 * INITIAL_HP and MAX_TURNS as fallbacks when a map omits them. The player, turret and item
 * identifiers are final Strings, not ints.
 */
public class GameDefaultValuesConstants {

	/**
	 * condition for winning
	 */
	public static int WIN_SCORE = 2500;

	/**
	 * condition for a draw
	 */
	public static int DRAW_SCORE = 1000;

	/**
	 * bonus score used for calculating the score of every entity hit by a laser
	 */
	public static int PLAYER_HIT_BONUS = 750;

	/**
	 * bonus score used for calculating the score of a dead Turret
	 */
	public static int TURRET_KILLED_BONUS = 500;

	/**
	 * bonus score used for calculating the score of a collected power up
	 */
	public static int POWER_UP_PICKUP_BONUS = 200;

	/**
	 * bonus score used for calculating the score of the time left in a game
	 */
	public static int REMAINING_TIME_BONUS = 2;

	/**
	 * bonus score used for calculating the score of the distance travelled
	 */
	public static int SPACE_TRAVELLED_BONUS = 1;

	/**
	 * maximum number of moves allowed per player
	 */
	public static int MAX_TURNS = 500;

	/**
	 * default initial HP for the players
	 */
	public static int INITIAL_HP = 2;

	/**
	 * the attack distance of the turrets
	 */
	public static int LASER_RANGE = 4;

	/**
	 * Default fire time for the turrets
	 */
	public static int DEFAULT_TURRET_FIRE_TIME = 2;

	/**
	 * Default cooldown time for the turrets
	 */
	public static int DEFAULT_TURRET_COOLDOWN_TIME = 4;

	/**
	 * Amount of turns (including the current one) that the player can have an
	 * active shield
	 */
	public static int TURNS_UNTIL_SHIELD_EXPIRE = 5; //this means SHIELD time is 4 real turns

	/**
	 * Default player1 number
	 */
	public static final String PLAYER = "1";

	/**
	 * Default player2 number
	 */
	public static final String OPPONENT = "2";

	/**
	 * Default turret number
	 */
	public static final String TURRET = "0";

	/**
	 * Default name for laser
	 */
	public static final String LASER = "LASER";

	/**
	 * Default name of bullets
	 */
	public static final String BULLET = "BULLET";

	/**
	 * Default name for shield
	 */
	public static final String SHIELD = "SHIELD";

	/**
	 * Default name for teleport
	 */
	public static final String TELEPORT = "TELEPORT";

	/**
	 * used to determine the type of the given integer
	 */
	public static final int TYPE = 0;

	public static final int SHOOTER = 1;

}
