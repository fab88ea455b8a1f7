import com.norvomex.communicator.CommunicatorConstants;
import com.norvomex.main.configurator.CommandLineOptionsParser;

import org.apache.commons.cli.CommandLine;

/** This class is to set configuration constants from JSON and command-line inputs. 
 * This will override and/or validate the default values.
 */
public class ConfigurationSetter {
	private String[] commandLineArguments;
	private CommandLineOptionsParser commandLineParser;
	private CommandLine commandLineSettings;
	private static final long NUM_OF_NANOSECONDS_IN_MILLISECOND = 1000000L;

	private JSONSettingsParser jsonSettingsParser;
	
	
	
	/**
	 * Only stores the inputs and creates the parsers; nothing is read or applied until
	 * setConfigurations is called.
	 */
	public ConfigurationSetter(String[] args, String settingsPath){
		this.commandLineArguments = args;
		commandLineParser = new CommandLineOptionsParser();
		jsonSettingsParser = new JSONSettingsParser(settingsPath);
	}
	
	private void setConfigurationsFromSettingsFile(){
		jsonSettingsParser.extractConfigurationSettingsFromJSON();
		setJSONFileSettings();
	}

	/**
	 * Sets values from settings JSON file. 
	 */
	private void setJSONFileSettings() {
		try {
			getNumAIFromJSON();
			getGuiFromJSON();
			getMapFromJSON();
			getAIPositionSwapFromJSON();
			getMaxResponseTimeFromJSON();
			getKeyboardDelayFromJSON();
			getPortNumberFromJSON();
		}catch (Exception e){
			// Any failure in the JSON getters is rethrown with this fixed message; the original
			// exception and its message are dropped.
			throw new IllegalArgumentException("Argument types are invalid.");
		}
	}


	private void getMaxResponseTimeFromJSON() {
		CommunicatorConstants.MAXIMUM_ALLOWED_RESPONSE_TIME = jsonSettingsParser.getMaxResponseTime();
		// Recomputed here so the server timeout follows the JSON response time; a later "rt"
		// option recomputes it again.
		setServerTimeout();
	}

	private void getAIPositionSwapFromJSON() {
		GameInstanceConstants.SWAP_AI_PLAYER_POSITION = jsonSettingsParser.isSwapAIPlayers();
	}

	private void getMapFromJSON() {
		GameInstanceConstants.GAME_MAP_NAME = jsonSettingsParser.getMapName();

	}

	private void getGuiFromJSON() {
		GameInstanceConstants.RENDER_GUI = jsonSettingsParser.isRenderGUI();
	}

	private void getNumAIFromJSON() {
		GameInstanceConstants.NUMBER_OF_AI_PLAYERS = jsonSettingsParser.getNumberOfAIPlayers();
	}

	private void getKeyboardDelayFromJSON() {
		// Milliseconds are converted to nanoseconds, so a JSON delay of 250 becomes 250,000,000.
		EngineConstants.NANOSECONDS_KEYBOARD_DELAY = jsonSettingsParser.getKeyboardDelay()
				* NUM_OF_NANOSECONDS_IN_MILLISECOND;
	}

	public void getPortNumberFromJSON(){
		CommunicatorConstants.PORT_NUMBER = jsonSettingsParser.getPortNumber();
	}


	private void setConfigurationsFromCommandLineArguments(){
		parseCommandLineArguments();
		setCommandLineSettings();
	}

	/**
	 * Receives the command lines and sets the different configuration constants.
	 */
	private void setCommandLineSettings() {
		try {
			getNumAIFromCommandLine();
			getGuiFromCommandLine();
			getMapFromCommandLine();
			getAIPositionSwapFromCommandLine();
			getMaxResponseTimeFromCommandLine();
			getKeyboardDelayFromCommandLine();
			getNameOfOutputFileFromCommandLine();
			getPortNumberFromCommandLine();
			getUseUUIDNameForReplay();
		}catch (Exception e){
			// A NumberFormatException from parsing "p", "rt", "n" or "d" also ends up here as the
			// same fixed message.
			throw new IllegalArgumentException("Argument types are invalid.");
		}
		
	}

	private void getPortNumberFromCommandLine() {
		if (commandLineSettings.hasOption("p")){
			CommunicatorConstants.PORT_NUMBER = Integer.parseInt(commandLineSettings.getOptionValue("p"));
		}
	}

	private void getNameOfOutputFileFromCommandLine() {
		if (commandLineSettings.hasOption("gn")){
			GameInstanceConstants.NAME_OF_RESULTS_FILE = commandLineSettings.getOptionValue("gn");
		}
	}

	/** Swap AI Player position */
	private void getAIPositionSwapFromCommandLine() {
		if (commandLineSettings.hasOption("s")){
			// This is a presence-only flag. It can turn swapping on, but it never turns off a swap
			// that JSON enabled.
			GameInstanceConstants.SWAP_AI_PLAYER_POSITION = true;
		}
	}

	/** Get the Map into the configuration. */
	private void getMapFromCommandLine() {
		if (commandLineSettings.hasOption("map")){
			GameInstanceConstants.GAME_MAP_NAME = commandLineSettings.getOptionValue("map");
		}
	}
	
	/** Turn on UUID names */
	private void getUseUUIDNameForReplay(){
		if (commandLineSettings.hasOption("u")){
			GameInstanceConstants.UUIDNames = true;
		}
	} 

	/** Turn off GUI */
	private void getGuiFromCommandLine() {
		if (commandLineSettings.hasOption("go")){
			// This flag can only turn rendering off. A false value from JSON stays false either
			// way.
			GameInstanceConstants.RENDER_GUI = false;
		}		
	}

	/** Set the maximum response time from the command line */
	public void getMaxResponseTimeFromCommandLine() {
		if (commandLineSettings.hasOption("rt")){
			CommunicatorConstants.MAXIMUM_ALLOWED_RESPONSE_TIME = Integer.parseInt(commandLineSettings.getOptionValue("rt"));
			setServerTimeout();
		}
		
	}

	/** Sets the server timeout for bot players, 100 more than the allowed response time. */
	private void setServerTimeout() {
		// The timeout is always 100 above the allowed response time, so 2000 gives 2100.
		CommunicatorConstants.SERVER_TIMEOUT_RESPONSE_TIME = 
				CommunicatorConstants.MAXIMUM_ALLOWED_RESPONSE_TIME + 100L; 			
	}

	/** Sets the number of AI players from the command line.
	 */
	private void getNumAIFromCommandLine() {
		if (commandLineSettings.hasOption("n")){
			GameInstanceConstants.NUMBER_OF_AI_PLAYERS = Integer.parseInt(commandLineSettings.getOptionValue("n"));
		}	
	}
	
	private void getKeyboardDelayFromCommandLine() {
		if (commandLineSettings.hasOption("d")){
			// The parsed int is multiplied by a long, so the product is computed in long: "d" 50
			// gives 50,000,000 without int overflow.
			EngineConstants.NANOSECONDS_KEYBOARD_DELAY = Integer.parseInt(commandLineSettings.getOptionValue("d")) * NUM_OF_NANOSECONDS_IN_MILLISECOND;
		}	
	}
	


	private void parseCommandLineArguments() {
		commandLineParser.parseCommandLineArgs(commandLineArguments);		
		commandLineSettings = commandLineParser.getCommandLineOptions();
	}

	/** Validate Number of players chosen.
	 * Number of players must be within the range of 0 to 2
	 * AI can only swap positions with a human opponent.
	 * @param numberOfPlayers 
	 */
	private void validateNumberOfPlayers(int numberOfPlayers, boolean swapPlayerPositions) {
		if (numberOfPlayers < 0 || numberOfPlayers > 2){
			throw new IllegalArgumentException("Number of AI players must be in the range of 0 to 2.");
		} 
		// Swapping is only valid with exactly one AI player, so 0 or 2 AI players with swap set is
		// rejected.
		if (numberOfPlayers != 1 && swapPlayerPositions){
			throw new IllegalArgumentException("AI can only swap positions with a human opponent.");
		}
	}
	
	/** Setting Configuration constants */
	public void setConfigurations(){
		// The order matters: JSON first, then command-line overrides, then validation of the
		// merged result. This lets a command-line value replace an invalid JSON value before it is
		// checked.
		setConfigurationsFromSettingsFile();
		// Override configuration constants with values from command-line arguments.
		setConfigurationsFromCommandLineArguments();
		validateInput();	
	}
	
	/** Validates the input of the game configurations.
	 */
	private void validateInput() {
		// The checks read the shared static fields, not the parsed inputs. INITIAL_HP and
		// MAX_TURNS are not set here but are still checked.
		validateNumberOfPlayers(GameInstanceConstants.NUMBER_OF_AI_PLAYERS, GameInstanceConstants.SWAP_AI_PLAYER_POSITION);
		validateResponseTime(CommunicatorConstants.MAXIMUM_ALLOWED_RESPONSE_TIME);
		validateInitialHP(GameDefaultValuesConstants.INITIAL_HP);
		validateNumberOfTurns(GameDefaultValuesConstants.MAX_TURNS);
		validateKeyboardDelay(EngineConstants.NANOSECONDS_KEYBOARD_DELAY);
		
	}
	
	/** This method checks that the Initial HP will be greater than zero
	 * 
	 * @param initialHP
	 */
	private void validateInitialHP(int initialHP){
		if (initialHP <= 0){
			throw new IllegalArgumentException("Initial HP must be greater than 0");
		}
	}
	
	/** This method checks that the keyboard delay is greater than zero.
	 * 
	 * @param nanoSecondKeyboardDelay
	 */
	private void validateKeyboardDelay(long nanoSecondKeyboardDelay) {
		// A delay of 0 ms from either source fails here, since 0 * 1,000,000 is 0.
		if (nanoSecondKeyboardDelay <= 0){
			throw new IllegalArgumentException("Keyboard delay must be greater than 0.");
		}
	}

	/** This method checks that the maximum response time is greater than zero.
	 * 
	 * @param maximumAllowedResponseTime
	 */
	private void validateResponseTime(long maximumAllowedResponseTime) {
		if (maximumAllowedResponseTime <= 0){
			throw new IllegalArgumentException("Maximum response time must be greater than 0.");
		}
	}	
	
	/** This method checks that the number of turns is greater than zero.
	 * 
	 * @param numberOfTurns
	 */
	private void validateNumberOfTurns(int numberOfTurns) {
		if (numberOfTurns <= 0){
			throw new IllegalArgumentException("Number of turns must be greater than 0.");
		}
	}	
	
	
}
