import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

/**
 * JSONSettingsParser object helps parse the retrieved JSON settings file in order to extract relavent settings
 * like 'numberOfAIPlayers'.
 *
 */
public class JSONSettingsParser {
    private int numberOfAIPlayers;
    private boolean renderGUI;
    private String mapName;
    private boolean swapAIPlayers;
    private int maxResponseTime;
    private int keyboardDelay;
    private String jsonString;
    private int portNumber;

    /**
     * Constructor accepts a string representation of the jsonSettingsPath.
     *
     * @param jsonSettingsPath, local path to the JSONSettingsFile.
     */
    public JSONSettingsParser(String jsonSettingsPath) {
        // Only reads the file into jsonString. The fields keep their defaults (0, false, null)
        // until extractConfigurationSettingsFromJSON is called.
        retrieveJSONSettingsFile(jsonSettingsPath);
    }

    /**
     * Retrieves the JSON file located on the jsonSettingsPath and converts the JSON file into a string so
     * it can be easily parsed.
     *
     * @param jsonSettingsPath, local path to the JSONSettingsFile.
     */
    private void retrieveJSONSettingsFile(String jsonSettingsPath) {
        this.jsonString = convertFileToJSONString(jsonSettingsPath);
    }

    /**
     * Converts a file to a string representation given the file's local path.
     *
     * @param jsonSettingsPath, local path to the JSONSettingsFile.
     * @return String representation of the file located at the given path.
     */
    private String convertFileToJSONString(String jsonSettingsPath) {
        // A failed read throws IllegalArgumentException with the IOException as its cause.
        String jsonString = null;
        Path jsonSettingsFilePath = Paths.get(jsonSettingsPath);
        // A missing path throws IllegalArgumentException before any read is tried.
        if(Files.exists(jsonSettingsFilePath)) {
            try {
                // Bytes are decoded with the platform default charset.
                jsonString = new String(Files.readAllBytes(jsonSettingsFilePath));
            } catch (IOException e) {
                throw new IllegalArgumentException("The given file could not be read.", e);
            }
        } else {
            throw new IllegalArgumentException("The given file does not exist.");
        }
        return jsonString;
    }

    /**
     * Extracts the ClientConfiguration settings from the JSON file and sets their values accordingly.
     */
    public void extractConfigurationSettingsFromJSON() {
        // A malformed document makes parse return null, which is handled below. A top-level array
        // instead of an object makes this cast throw ClassCastException.
        JSONObject jsonSettings = (JSONObject) JSONValue.parse(jsonString);
        if (jsonSettings == null) {
            throw new IllegalArgumentException("The JSON settings file is not in a valid format.");
        } else {
            setConfigurationsFromJSON(jsonSettings);
        }

    }

    /**
     * Setter method which sets the fields based on the JSON settings file.
     * @param jsonSettings, The JSONFile to be used.
     */
    private void setConfigurationsFromJSON(JSONObject jsonSettings) {
    	// Every key is required. A missing key makes get return null, so toString throws
    	// NullPointerException. Values go through toString, so both 3 and "3" parse, but 3.5 makes
    	// parseInt throw NumberFormatException.
    	numberOfAIPlayers = Integer.parseInt(jsonSettings.get("numberOfAIPlayers").toString());
        // parseBoolean gives false for any text other than "true" in any case, so a misspelt value
        // turns the setting off without an error.
        renderGUI = Boolean.parseBoolean(jsonSettings.get("renderGUI").toString());
        mapName = jsonSettings.get("mapName").toString();
        swapAIPlayers = Boolean.parseBoolean(jsonSettings.get("swapAIPlayers").toString());
        maxResponseTime = Integer.parseInt(jsonSettings.get("maxResponseTime").toString());
        keyboardDelay = Integer.parseInt(jsonSettings.get("keyboardDelay").toString());
        portNumber = Integer.parseInt(jsonSettings.get("portNumber").toString());
    }

    /**
     * @return Number of AI players in the game.
     */
    public int getNumberOfAIPlayers() {
        return numberOfAIPlayers;
    }

    /**
     * @return True if the GUI will be rendered.
     */
    public boolean isRenderGUI() {
        return renderGUI;
    }

    /**
     * @return The name of the map location file.
     */
    public String getMapName() {
        return mapName;
    }

    /**
     * @return True if AI players are to be swapped.
     */
    public boolean isSwapAIPlayers() {
        return swapAIPlayers;
    }

    /**
     * @return The maximum response time for the two AI's in the game.
     */
    public int getMaxResponseTime() {
        return maxResponseTime;
    }

    /**
     * @return The time delay provided in order to perform key presses.
     */
    public int getKeyboardDelay() {
        return keyboardDelay;
    }

    /**
     * @return The value of the port on which the server is running on.
     */
    public int getPortNumber() {
        return portNumber;
    }

}
