/*
 * Checks that ConfigurationSetter, given command-line arguments and a JSON settings path, writes
 * its results into static fields of GameInstanceConstants, CommunicatorConstants and
 * EngineConstants. The setter runs once before all tests, and each test then reads back one or two
 * of those static fields, so no test depends on another's order. The AI count and map name come
 * from the arguments; the other expected values are not passed as arguments, so they must come
 * from the settings file or from the constants' existing values.
 */
package jUnitTest;

import com.norvomex.communicator.CommunicatorConstants;
import com.norvomex.engine.base.EngineConstants;
import com.norvomex.main.GameInstanceConstants;
import com.norvomex.main.configurator.ConfigurationSetter;

import static org.junit.Assert.*;
import org.junit.BeforeClass;
import org.junit.Test;

public class ConfigurationSetterTest {

	static ConfigurationSetter configurationSetter;
	static String jsonStringFilePath = "src/jUnitTest/testSettings.json";
	/**
	 * "-n 2" is expected to set the AI player count to 2, and "-map TestMap.json" the map name, as
	 * checked by testGetNumberOfAIPlayers and testGetMapName.
	 */
	static String commandLineArguments[] = {"-n", "2", "-map", "TestMap.json"};
	
	/**
	 * Runs once per class: the setter writes static fields, and those values stay in place for
	 * every test that follows.
	 */
	@BeforeClass
	public static void setUpBeforeClass() throws Exception {
		configurationSetter = new ConfigurationSetter(commandLineArguments, jsonStringFilePath);
		configurationSetter.setConfigurations();
	}

	@Test
	public void testGetNumberOfAIPlayers() {
		int expectedNumberOfAIPlayers = 2;
		assertEquals(expectedNumberOfAIPlayers, GameInstanceConstants.NUMBER_OF_AI_PLAYERS);
	}

	@Test
	public void testIsRenderGUI() {
		boolean expectedIsRenderGUI = true;
		assertEquals(expectedIsRenderGUI, GameInstanceConstants.RENDER_GUI);
	}

	@Test
	public void testGetMapName() {
		String expectedGetMapName = "TestMap.json";
		assertEquals(expectedGetMapName, GameInstanceConstants.GAME_MAP_NAME);
	}

	@Test
	public void testIsSwapAIPlayers() {
		boolean expectedIsSwapAIPlayers = false;
		assertEquals(expectedIsSwapAIPlayers, GameInstanceConstants.SWAP_AI_PLAYER_POSITION);
	}

	@Test
	public void testGetMaxResponseTime() {
		// The second assertion derives its expected value from this one: 250 + 100 = 350, so both
		// values must move together.
		int expectedGetMaxResponseTime = 250;
		assertEquals(expectedGetMaxResponseTime, CommunicatorConstants.MAXIMUM_ALLOWED_RESPONSE_TIME);
		
		// Check that SERVER_TIMEOUT_RESPONSE_TIME was also updated.
		assertEquals(expectedGetMaxResponseTime + 100, CommunicatorConstants.SERVER_TIMEOUT_RESPONSE_TIME);
		
	}

	@Test
	public void testGetServerTimeoutTime() {
		int expectedGetServerTimeoutTime = 2000;
		assertEquals(expectedGetServerTimeoutTime, CommunicatorConstants.SERVER_LISTENING_TIMEOUT);
	}

	@Test
	public void testGetKeyboardDelay() {
		// 200000000 nanoseconds is 0.2 seconds.
		int expectedGetKeyboardDelay = 200000000;
		assertEquals(expectedGetKeyboardDelay, EngineConstants.NANOSECONDS_KEYBOARD_DELAY);
	}

	@Test
	public void testGetPortNumber() {
		int expectedGetPortNumber = 4461;
		assertEquals(expectedGetPortNumber, CommunicatorConstants.PORT_NUMBER);
	}
}
