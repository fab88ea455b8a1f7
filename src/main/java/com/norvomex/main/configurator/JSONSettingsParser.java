/*
 * Loads a settings file as text and, on request, turns its JSON object into typed settings that
 * callers read through the getters. The constructor reads the whole file at once and throws
 * IllegalArgumentException if the file is missing or unreadable.
 * extractConfigurationSettingsFromJSON parses the stored text with json-simple and hands the
 * object to setConfigurationsFromJSON, which converts eight keys with Integer or Boolean parsing.
 * Callers must construct the parser, then extract, then read the getters.
 */
package com.norvomex.main.configurator;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

/**
 * Reads the whole settings file when constructed, but fills its fields only when
 * extractConfigurationSettingsFromJSON is called; before that, the getters return 0, false or
 * null. Text that is not a JSON object makes that call throw IllegalArgumentException.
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
    private int serverTimeout;


    public JSONSettingsParser(String jsonSettingsPath) {
        retrieveJSONSettingsFile(jsonSettingsPath);
    }

    private void retrieveJSONSettingsFile(String jsonSettingsPath) {
        jsonString = convertFileToJSONString(jsonSettingsPath);
    }

    private String convertFileToJSONString(String jsonSettingsPath) {
        String jsonString = null;
        Path jsonSettingsFilePath = Paths.get(jsonSettingsPath);
        // A missing file or a read error throws IllegalArgumentException.
        if(Files.exists(jsonSettingsFilePath)) {
            try {
                // The bytes are decoded with the platform's default charset, so how non-ASCII text
                // reads depends on the JVM's settings.
                jsonString = new String(Files.readAllBytes(jsonSettingsFilePath));
            } catch (IOException e) {
                throw new IllegalArgumentException("The settings file could not be read.", e);
            }
        }
        else
            throw new IllegalArgumentException("The settings file does not exist.");
        return jsonString;
    }

    public void extractConfigurationSettingsFromJSON() {
        JSONObject jsonSettings = null;
        try {
            // A top-level array or scalar fails this cast with ClassCastException, which is caught
            // and printed; jsonSettings then stays null, and the check below reports the format
            // error.
            jsonSettings = (JSONObject) JSONValue.parse(jsonString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(jsonSettings == null)
            throw new IllegalArgumentException("The JSON settings file is not in a valid format.");
        else
            setConfigurationsFromJSON(jsonSettings);
    }

    private void setConfigurationsFromJSON(JSONObject jsonSettings) {
        // Each value goes through toString, so the number 3 and the string "3" both parse. A
        // missing key makes get return null, so toString throws NullPointerException, and 2.5
        // throws NumberFormatException. Fields assigned before the failure keep their new values.
        numberOfAIPlayers = Integer.parseInt(jsonSettings.get("numberOfAIPlayers").toString());
        // parseBoolean returns true only for "true", ignoring case, so any other text, including a
        // misspelling, becomes false without an error.
        renderGUI = Boolean.parseBoolean(jsonSettings.get("renderGUI").toString());
        mapName = jsonSettings.get("mapName").toString();
        swapAIPlayers = Boolean.parseBoolean(jsonSettings.get("swapAIPlayers").toString());
        maxResponseTime = Integer.parseInt(jsonSettings.get("maxResponseTime").toString());
        keyboardDelay = Integer.parseInt(jsonSettings.get("keyboardDelay").toString());
        portNumber = Integer.parseInt(jsonSettings.get("portNumber").toString());
        serverTimeout = Integer.parseInt(jsonSettings.get("serverTimeout").toString());
    }

    public int getNumberOfAIPlayers() {
        return numberOfAIPlayers;
    }

    public boolean isRenderGUI() {
        return renderGUI;
    }

    public String getMapName() {
        return mapName;
    }

    public boolean isSwapAIPlayers() {
        return swapAIPlayers;
    }

    public int getMaxResponseTime() {
        return maxResponseTime;
    }

    public int getKeyboardDelay() {
        return keyboardDelay;
    }

    public int getPortNumber() {
        return portNumber;
    }

    public int getServerTimeout() {
        return serverTimeout;
    }
}
