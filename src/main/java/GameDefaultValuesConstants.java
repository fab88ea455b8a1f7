/**
 * The scoring and rule values are non-final and can be reassigned at runtime. Of these, only
 * INITIAL_HP and MAX_TURNS are checked to be above zero, in ConfigurationSetter.validateInput.
 */
public class GameDefaultValuesConstants {
	
	/**Win Score Constant is the score for winning a match.*/
	public static int WIN_SCORE = 2500;
	/**Draw Score Constant is the score for a draw.*/
	public static int DRAW_SCORE = 1000;
	
	// Points constants
	/**Player Hit Bonus Constant is the amount of points that a player will get for hitting the opponent with any projectile.*/
	public static int PLAYER_HIT_BONUS = 750;
	/**Turret Killed Bonus Constant is the amount of points that a player will get for killing any turret on the field.*/
	public static int TURRET_KILLED_BONUS = 500;
	/**Power Up Pickup Bonus Constant is the amount of points that a player will get for picking up a power-up.
	 */
	public static int POWER_UP_PICKUP_BONUS = 200;
	/**Remaining Time Bonus Constant is the amount of points that a player will get for each turn remaining.*/
	public static int REMAINING_TIME_BONUS = 2;
	/**Space Travelled Bonus Constant is the amount of points that a player will get for each space travelled.*/
	public static int SPACE_TRAVELLED_BONUS = 1;
	
	// Default Values
	/**Max Turns Constant is the max number of turns allowed for the game. 
	 */
	public static int MAX_TURNS = 500;
	/**Initial HP Constant is the hit points each player starts the match with.
	 */
	public static int INITIAL_HP = 20;
	/**Laser Range Constant is the maximum range that the laser can hit in a straight line.
	 */
	public static int LASER_RANGE = 4;
	/**Default Turret Fire Time Constant is the default number of turns before a turret shoots.
	 */
	public static int DEFAULT_TURRET_FIRE_TIME = 2;
	/**Default Turret CoolDown Time Constant is the default number of turns before a turrets cooldown time ends. 
	 */
	public static int DEFAULT_TURRET_COOLDOWN_TIME = 4;
	/**Turns until the player's shield expires.
	 */
	public static int TURNS_UNTIL_SHIELD_EXPIRE = 5;
	
	
	// Game objects and their representation.
	public static final String PLAYER = "1";
	public static final String OPPONENT = "2";
	
	
	public static final String TURRET = "0";
	
	/**
	 * The object names below are final, unlike the tunable values above.
	 */
	public static final String LASER = "LASER";
	public static final String BULLET = "BULLET";
	public static final String SHIELD = "SHIELD";
	public static final String TELEPORT = "TELEPORT";	
	
	public static final int TYPE = 0;
	public static final int SHOOTER = 1;
	
	
}
