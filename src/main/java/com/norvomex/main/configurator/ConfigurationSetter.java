package com.norvomex.main.configurator;

import com.norvomex.communicator.CommunicatorConstants;
import com.norvomex.engine.base.EngineConstants;
import com.norvomex.game.main.GameDefaultValuesConstants;
import com.norvomex.main.GameInstanceConstants;

import org.apache.commons.cli.CommandLine;

/**
 * Based on the given parameters and any JSON file setting configurations,
 * class sets static fields in the {@link com.norvomex.communicator.CommunicatorConstants CommunicatorConstants},
 * {@link com.norvomex.engine.base.EngineConstants EngineConstants},
 * and {@link com.norvomex.main.GameInstanceConstants GameInstanceConstants}
 */
public class ConfigurationSetter {

    /**
     * The command line arguments passed into the main method
     */
    private String[] commandLineArguments;

    /**
     * Parses the command line arguments
     */
    private CommandLineOptionsParser commandLineParser;

    /**
     * Extracted configuration settings from the command line
     */
    private CommandLine commandLineSettings;

    /**
     * Parses the JSON Settings file
     */
    private JSONSettingsParser jsonSettingsParser;

    /**
     * Helps in converting milliseconds to nanoseconds
     */
    private static final long NUM_OF_NANOSECONDS_IN_MILLISECOND = 1000000;

    /**
     * Boolean indicating whether the given JSON value is valid. If the JSON file is not in the proper format,
     * the boolean will be set to false so that no configurations will be extracted from the file
     */
    private boolean validJSON;


    /**
     * Initializes command line parser and JSON file parser
     * @param args The given command line arguments
     * @param settingsPath Path of the JSON Settings File
     */
    public ConfigurationSetter(String[] args, String settingsPath) {
        // Starts true; it is cleared by a failure to build the parser, such as a missing file, or
        // by an exception while copying JSON values.
        validJSON = true;
        commandLineArguments = args;
        commandLineParser = new CommandLineOptionsParser();
        try{
            jsonSettingsParser = new JSONSettingsParser(settingsPath);
        } catch (Exception e){
            validJSON = false;
            e.printStackTrace();
        }
    }

    /**
     * Retrieves and parses the JSON Settings file
     */
    private void setConfigurationsFromSettingsFile(){
        // Malformed content, missing keys or wrongly typed values throw from this call, outside
        // the try below.
        jsonSettingsParser.extractConfigurationSettingsFromJSON();
        setJSONFileSettings();
    }

    /**
     * Sets the configurations from the extracted JSON settings by calling the appropriate getters
     */
    private void setJSONFileSettings(){
        try{
            getNumAIFromJSON();
            getGuiFromJSON();
            getMapFromJSON();
            getAIPositionSwapFromJSON();
            getMaxResponseTimeFromJSON();
            getKeyboardDelayFromJSON();
            getPortNumberFromJSON();
            getServerTimeoutFromJSON();
        }catch(Exception e){
            // The rethrow leaves setConfigurations, so command-line options and validation are not
            // applied, and the original cause is dropped.
            validJSON = false;
            throw new IllegalArgumentException("Argument types are invalid.");
        }
    }

    /**
     * Sets the server timeout in {@link com.norvomex.communicator.CommunicatorConstants CommunicatorConstants}
     * based on the JSON Settings file
     */
    private void getServerTimeoutFromJSON(){
        // SERVER_LISTENING_TIMEOUT is separate from SERVER_TIMEOUT_RESPONSE_TIME, which follows
        // the response time.
        CommunicatorConstants.SERVER_LISTENING_TIMEOUT = jsonSettingsParser.getServerTimeout();
    }

    /**
     * Sets the maximum response time in {@link com.norvomex.communicator.CommunicatorConstants CommunicatorConstants}
     * based on the JSON Settings file
     */
    private void getMaxResponseTimeFromJSON() {
        CommunicatorConstants.MAXIMUM_ALLOWED_RESPONSE_TIME = jsonSettingsParser.getMaxResponseTime();
        // The server response timeout is derived again each time the maximum response time
        // changes.
        setServerTimeout();
    }

    /**
     * Sets the AIPlayer positioning swap in {@link com.norvomex.main.GameInstanceConstants GameInstanceConstants}
     * based on the JSON Settings file
     */
    private void getAIPositionSwapFromJSON() {
        GameInstanceConstants.SWAP_AI_PLAYER_POSITION = jsonSettingsParser.isSwapAIPlayers();
    }

    /**
     * Sets the map used in the {@link com.norvomex.main.GameInstanceConstants GameInstanceConstants}
     * based on the JSON Settings file
     */
    private void getMapFromJSON() {
        GameInstanceConstants.GAME_MAP_NAME = jsonSettingsParser.getMapName();
    }

    /**
     * Sets the GUI flag in {@link com.norvomex.main.GameInstanceConstants GameInstanceConstants}
     * based on the JSON Settings file
     */
    private void getGuiFromJSON() {
        GameInstanceConstants.RENDER_GUI = jsonSettingsParser.isRenderGUI();
    }

    /**
     * Sets the number of AI players in {@link com.norvomex.main.GameInstanceConstants GameInstanceConstants}
     * based on the JSON Settings file
     */
    private void getNumAIFromJSON() {
        GameInstanceConstants.NUMBER_OF_AI_PLAYERS = jsonSettingsParser.getNumberOfAIPlayers();
    }

    /**
     * Sets the keyboard delay in {@link com.norvomex.engine.base.EngineConstants EngineConstants}
     * based on the JSON Settings file
     */
    private void getKeyboardDelayFromJSON() {
        // The settings give milliseconds, and multiplying by a long keeps the arithmetic in long:
        // 16 ms becomes 16,000,000 ns without int overflow.
        EngineConstants.NANOSECONDS_KEYBOARD_DELAY = jsonSettingsParser.getKeyboardDelay() * NUM_OF_NANOSECONDS_IN_MILLISECOND;
    }

    /**
     * Sets the port number in {@link com.norvomex.communicator.CommunicatorConstants CommunicatorConstants}
     * based on the JSON Settings file
     */
    public void getPortNumberFromJSON() {
        CommunicatorConstants.PORT_NUMBER = jsonSettingsParser.getPortNumber();
    }


    /**
     * Retrieves the command line arguments and sets the configurations from them
     */
    private void setConfigurationsFromCommandLineArguments() {
        parseCommandLineArguments();
        setCommandLineSettings();
    }

    /**
     * Sets configurations from command line arguments
     */
    private void setCommandLineSettings() {
        // A non-numeric value (NumberFormatException) and a null commandLineSettings after a
        // failed parse both surface as IllegalArgumentException, with the cause dropped.
        try {
            getNumAIFromCommandLine();
            getGuiFromCommandLine();
            getMapFromCommandLine();
            getAIPositionSwapFromCommandLine();
            getMaxResponseTimeFromCommandLine();
            getServerTimeoutFromCommandLine();
            getKeyboardDelayFromCommandLine();
            getNameOfOutputFileFromCommandLine();
            getPortNumberFromCommandLine();
            getUseUUIDNameForReplay();
        } catch (Exception e) {
            throw new IllegalArgumentException("Argument types are invalid.");
        }
    }

    /**
     * Sets the server timeout time in {@link com.norvomex.communicator.CommunicatorConstants CommunicatorConstants} based
     * on the command line arguments
     */
    private void getServerTimeoutFromCommandLine(){
        // These run after the JSON values, so any option given on the command line overrides the
        // file.
        if(commandLineSettings.hasOption("t")) {
            CommunicatorConstants.SERVER_LISTENING_TIMEOUT = Integer.parseInt(commandLineSettings.getOptionValue("t"));
        }
    }

    /**
     * Set the port number in {@link com.norvomex.communicator.CommunicatorConstants CommunicatorConstants} based
     * on the command line arguments
     */
    private void getPortNumberFromCommandLine(){
        if(commandLineSettings.hasOption("p")) {
            CommunicatorConstants.PORT_NUMBER = Integer.parseInt(commandLineSettings.getOptionValue("p"));
        }
    }

    /**
     * Set the output file name in {@link com.norvomex.main.GameInstanceConstants GameInstanceConstants} based
     * on the command line arguments
     */
    private void getNameOfOutputFileFromCommandLine(){
        if(commandLineSettings.hasOption("gn")) {
            GameInstanceConstants.NAME_OF_RESULTS_FILE = commandLineSettings.getOptionValue("gn");
        }
    }

    /**
     * Set swap AI player position in {@link com.norvomex.main.GameInstanceConstants GameInstanceConstants} based
     * on the command line arguments
     */
    private void getAIPositionSwapFromCommandLine() {
        // Switch options only turn a setting one way; a true swap from the JSON cannot be cleared
        // from the command line.
        if (commandLineSettings.hasOption("s")) {
            GameInstanceConstants.SWAP_AI_PLAYER_POSITION = true;
        }
    }

    /**
     * Set the game map in {@link com.norvomex.main.GameInstanceConstants GameInstanceConstants} based
     * on the command line arguments
     */
    private void getMapFromCommandLine() {
        if (commandLineSettings.hasOption("map")) {
            GameInstanceConstants.GAME_MAP_NAME = commandLineSettings.getOptionValue("map");
        }
    }

    /**
     * Set UUID naming scheme in {@link com.norvomex.main.GameInstanceConstants GameInstanceConstants} based
     * on the command line arguments
     */
    private void getUseUUIDNameForReplay(){
        if (commandLineSettings.hasOption("u")){
            GameInstanceConstants.UUIDNames = true;
        }
    }

    /**
     * Set enable GUI in {@link com.norvomex.main.GameInstanceConstants GameInstanceConstants} based
     * on the command line arguments
     */
    private void getGuiFromCommandLine() {
        // -go can only turn the GUI off; a JSON value of false cannot be reversed here.
        if (commandLineSettings.hasOption("go")) {
            GameInstanceConstants.RENDER_GUI = false;
        }
    }

    /**
     * Set maximum response time in {@link com.norvomex.communicator.CommunicatorConstants CommunicatorConstants}
     * based on the command line arguments
     */
    public void getMaxResponseTimeFromCommandLine() {
        if (commandLineSettings.hasOption("rt")) {
            CommunicatorConstants.MAXIMUM_ALLOWED_RESPONSE_TIME = Integer.parseInt(
                    commandLineSettings.getOptionValue("rt"));
            // Derived again only when -rt is given; otherwise the value from the JSON, or whatever
            // was there before, stays.
            setServerTimeout();
        }
    }


    /**
     * Sets the server timeout time in {@link com.norvomex.communicator.CommunicatorConstants CommunicatorConstants}
     */
    private void setServerTimeout() {
        // For example, a maximum response time of 500 gives 600.
        CommunicatorConstants.SERVER_TIMEOUT_RESPONSE_TIME = CommunicatorConstants.MAXIMUM_ALLOWED_RESPONSE_TIME + 100;
    }

    /**
     * Set number of AI players in {@link com.norvomex.main.GameInstanceConstants GameInstanceConstants}
     * based on the command line arguments
     */
    private void getNumAIFromCommandLine() {
        if (commandLineSettings.hasOption("n")) {
            GameInstanceConstants.NUMBER_OF_AI_PLAYERS = Integer.parseInt(
                    commandLineSettings.getOptionValue("n"));
        }
    }

    /**
     * Set keyboard delay time in {@link com.norvomex.engine.base.EngineConstants EngineConstants}
     * based on the command line arguments
     */
    private void getKeyboardDelayFromCommandLine() {
        if (commandLineSettings.hasOption("d")) {
            // parseInt yields an int and the product is a long: -d 20 gives 20,000,000 ns.
            EngineConstants.NANOSECONDS_KEYBOARD_DELAY = Integer.parseInt(
                    commandLineSettings.getOptionValue("d")) * NUM_OF_NANOSECONDS_IN_MILLISECOND;
        }
    }

    /**
     * Used to parse the command line arguments
     */
    private void parseCommandLineArguments() {
        commandLineParser.parseCommandLineArgs(commandLineArguments);
        // May be null if parsing failed; setCommandLineSettings then throws.
        commandLineSettings = commandLineParser.getCommandLineOptions();
    }

    /**
     * Ensures that integer representing the number of AI players is within a set range
     * @param numberOfPlayers   Number of AI players
     * @param swapPlayerPositions   Flag indicating if AI players starting positions should be swapped
     */
    private void validateNumberOfPlayers(int numberOfPlayers, boolean swapPlayerPositions) {
        //Between 0 and 2
        if((numberOfPlayers < 0) || (numberOfPlayers > 2)){
            // Allowed values are 0, 1 or 2 AI players.
            throw new IllegalArgumentException("Number of AI players must be in the range of 0 to 2.");
        }
        else if((numberOfPlayers != 1) && swapPlayerPositions){
            // A swap is only allowed with exactly one AI player, that is, against a human; 0 or 2
            // players with a swap throws.
            throw new IllegalArgumentException("AI can only swap positions with a human opponent.");
        }
    }


    /**
     * Sets the configurations for both command line arguments and the JSON Settings file
     */
    public void setConfigurations() {
        // The order matters: JSON first, then the command line so it overrides, then validation on
        // the merged values. When validJSON is false, anything not given on the command line keeps
        // its prior static value.
        if(validJSON)
            setConfigurationsFromSettingsFile();
        setConfigurationsFromCommandLineArguments();
        validateInput();
    }

    /**
     * Ensures that set inputs are valid
     */
    private void validateInput() {
        validateNumberOfPlayers(GameInstanceConstants.NUMBER_OF_AI_PLAYERS, GameInstanceConstants.SWAP_AI_PLAYER_POSITION);
        validateResponseTime(CommunicatorConstants.MAXIMUM_ALLOWED_RESPONSE_TIME);
        // INITIAL_HP and MAX_TURNS are not set by this class; they are checked as they stand.
        validateInitialHP(GameDefaultValuesConstants.INITIAL_HP);
        validateNumberOfTurns(GameDefaultValuesConstants.MAX_TURNS);
        validateKeyboardDelay(EngineConstants.NANOSECONDS_KEYBOARD_DELAY);
        validateServerTimeout(CommunicatorConstants.SERVER_LISTENING_TIMEOUT);
    }


    /**
     * Ensures server timeout is not less than zero
     * @param serverTimeout Maximum amount of time the server waits for the client to join
     */
    private void validateServerTimeout(int serverTimeout) {
        // Unlike the other checks, zero passes here.
        if(serverTimeout < 0){
            throw new IllegalArgumentException("Server timeout cannot be less than 0");
        }
    }

    /**
     * Ensures Initial HP is greater than zero
     * @param initialHP Starting amount of HP for each player
     */
    private void validateInitialHP(int initialHP) {
        if(initialHP <= 0){
            throw new IllegalArgumentException("Initial HP must be greater than 0");
        }
    }

    /**
     * Ensures keyboard delay is greater than zero
     * @param nanoSecondKeyboardDelay Delay between consecutive keyboard inputs
     */
    private void validateKeyboardDelay(long nanoSecondKeyboardDelay) {
        // This is checked after conversion to nanoseconds, so a delay of 0 ms is rejected.
        if(nanoSecondKeyboardDelay <= 0){
            throw new IllegalArgumentException("Keyboard delay must be greater than 0.");
        }
    }

    /**
     * Ensures the maximum response time is greater than zero
     * @param maximumAllowedResponseTime Maximum response time for client
     */
    private void validateResponseTime(long maximumAllowedResponseTime) {
        if(maximumAllowedResponseTime <= 0){
            throw new IllegalArgumentException("Maximum response time must be greater than 0.");
        }
    }

    /**
     * Ensures number of turns is greater than zero
     * @param numberOfTurns Number of turns per game
     */
    private void validateNumberOfTurns(int numberOfTurns) {
        if(numberOfTurns <= 0){
            throw new IllegalArgumentException("Number of turns must be greater than 0.");
        }
    }
}
