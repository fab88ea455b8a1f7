/**
 * This class contains the different system constants that is used for the game simulation.
 *
 */


public class GameInstanceConstants {

	// Number of AI players
	public static int NUMBER_OF_AI_PLAYERS = 0;
	// AI to swap position with the first player
	public static boolean SWAP_AI_PLAYER_POSITION = false;
	// Flag to render game on screen
	public static boolean RENDER_GUI = true;
	// Game map name
	public static String GAME_MAP_NAME = "TestMap.json";
	// JSON Settings Path
	public static String JSON_SETTINGS = "./Resources/settings.json";
	// Map path
	public static String MAP_PATH = "./Resources/Maps/";
	// Name of the game recorded path
	public static String NAME_OF_RESULTS_FILE = "Game";
	// Use UUID names
	public static boolean UUIDNames = false;

}
