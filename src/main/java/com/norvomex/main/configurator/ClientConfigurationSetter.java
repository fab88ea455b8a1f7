package com.norvomex.main.configurator;

import com.norvomex.communicator.CommunicatorConstants;

/**
 * Based on the given parameters and any JSON file setting configurations,
 * class sets static fields in the {@link com.norvomex.communicator.CommunicatorConstants CommunicatorConstants}
 */
public class ClientConfigurationSetter {
    /**
     * Parser for JSON settings file
     */
    private JSONSettingsParser jsonSettingsParser;


    /**
     * Initializes JSON settings file parser
     * @param settingsPath The path of the JSON settings file
     */
    public ClientConfigurationSetter(String settingsPath) {
        // If the parser cannot be built, for example because the file does not exist, the
        // exception is printed and jsonSettingsParser stays null.
        try {
            jsonSettingsParser = new JSONSettingsParser(settingsPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the configurations for the client from JSON Settings file
     */
    public void setConfigurationsFromSettingsFile() {
        // Needs a successful construction; with a null parser this call throws
        // IllegalStateException.
        if (jsonSettingsParser == null) {
            throw new IllegalStateException("The settings file could not be read.");
        }
        jsonSettingsParser.extractConfigurationSettingsFromJSON();
        setJSONFileSettings();
    }

    /**
     * Sets configurations for the client based from the JSON Settings file
     */
    private void setJSONFileSettings() {
        try {
            getMaxResponseTimeFromJSON();
            getPortNumberFromJSON();
        } catch (Exception e) {
            throw new IllegalArgumentException("Argument types are invalid.");
        }
    }

    /**
     * Sets port number in {@link com.norvomex.communicator.CommunicatorConstants CommunicatorConstants}
     * based on the JSON settings file
     */
    private void getPortNumberFromJSON() {
        CommunicatorConstants.PORT_NUMBER = jsonSettingsParser.getPortNumber();
    }

    /**
     * Sets maximum response time in {@link com.norvomex.communicator.CommunicatorConstants Communicator Constants}
     * based on the JSON settings file
     */
    private void getMaxResponseTimeFromJSON() {
        CommunicatorConstants.MAXIMUM_ALLOWED_RESPONSE_TIME = jsonSettingsParser.getMaxResponseTime();
        setServerTimeout();
    }

    /**
     * Sets the server timeout time in {@link com.norvomex.communicator.CommunicatorConstants CommunicatorConstants}
     */
    private void setServerTimeout() {
        // Keeps the server timeout 100 above the response limit, e.g. 500 gives 600.
        CommunicatorConstants.SERVER_TIMEOUT_RESPONSE_TIME = CommunicatorConstants.MAXIMUM_ALLOWED_RESPONSE_TIME + 100;
    }
}
