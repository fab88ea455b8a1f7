package com.norvomex.main;

public class GameInstanceConstants {

	//change the amount of AI players you wish to test your players against 
	public static int NUMBER_OF_AI_PLAYERS = 0;	
	//here you can change to swap AI player position (if 1 or more AI players)
	public static boolean SWAP_AI_PLAYER_POSITION = false;
	// true shows the gameGUI, false does not
	public static boolean RENDER_GUI = true;

	/*
	 * Name of the map file
	 */
	public static String GAME_MAP_NAME = "TestMap.json";

	/*
	 * Settings and map locations, and the name used for the results file
	 */
	public static String JSON_SETTINGS = "./Resources/settings.json";
	/**
	 * getMapName puts this folder in front of GAME_MAP_NAME and falls back to the bare name when
	 * no such file exists.
	 */
	public static String MAP_PATH = "./Resources/Maps/";
    public static String NAME_OF_RESULTS_FILE = "Game";
    /**
     * When true and exactly two AI players run, the results file is named after both clients,
     * joined with an underscore.
     */
    public static boolean UUIDNames = false;

}
