/*
 * Builds a ConfigurationSetter from a fixed argument array and a settings file path, applies it
 * once before the tests, then checks the static fields it sets in the game, communicator and
 * engine constant classes. The assertions read static fields, so they show whatever configuration
 * was last applied in the same JVM.
 */
package jUnitTest;

import static org.junit.Assert.assertEquals;

import com.norvomex.communicator.CommunicatorConstants;
import com.norvomex.engine.base.EngineConstants;
import com.norvomex.main.GameInstanceConstants;
import com.norvomex.main.configurator.ConfigurationSetter;

import org.junit.BeforeClass;
import org.junit.Test;

public class CommandLineConfigurationSetterTest {

	static ConfigurationSetter configurationSetter;
	static String jsonStringFilePath = "src/jUnitTest/testSettings.json";
    /**
     * Expected results: -n 1 gives one AI player, -s turns on swapping, -rt 300 gives a response
     * time of 300 and a server timeout of 400, -d 155 gives 155,000,000 nanoseconds, and -t 4000
     * sets the listening timeout.
     */
    static String[] commandLineArguments = {"-n", "1", "-map", "Map2.json","-s", "-rt", "300", "-d", "155", "-t", "4000"};

	@BeforeClass
	public static void setUpBeforeClass() throws Exception {
		 configurationSetter = new ConfigurationSetter(commandLineArguments, jsonStringFilePath); 
		 configurationSetter.setConfigurations();
	}

	@Test
	public void testGetNumberOfAIPlayers() {
		int expectedNumberOfAIPlayers = 1;
		assertEquals(expectedNumberOfAIPlayers, GameInstanceConstants.NUMBER_OF_AI_PLAYERS);
	}
	
	@Test
	public void testIsRenderGUI() {
		boolean expectedIsRenderGUI = true;
		// No argument here sets the GUI flag, so true comes from somewhere other than the command
		// line.
		assertEquals(expectedIsRenderGUI, GameInstanceConstants.RENDER_GUI);
	}
	
	@Test
	public void testGetMapName() {
		String expectedGetMapName = "Map2.json";
		assertEquals(expectedGetMapName, GameInstanceConstants.GAME_MAP_NAME);
	}
	
	@Test
	public void testIsSwapAIPlayers() {
		boolean expectedIsSwapAIPlayers = true;
		assertEquals(expectedIsSwapAIPlayers, GameInstanceConstants.SWAP_AI_PLAYER_POSITION);
	}
	
	@Test
	public void testGetMaxResponseTime() {
		int expectedGetMaxResponseTime = 300;
		assertEquals(expectedGetMaxResponseTime, CommunicatorConstants.MAXIMUM_ALLOWED_RESPONSE_TIME);
		// The server timeout is derived from the response time plus 100: 300 + 100 = 400.
		assertEquals(expectedGetMaxResponseTime + 100, CommunicatorConstants.SERVER_TIMEOUT_RESPONSE_TIME);
	}
	
	@Test
	public void testGetServerTimeoutTime() {
		int expectedGetServerTimeoutTime = 4000;
		assertEquals(expectedGetServerTimeoutTime, CommunicatorConstants.SERVER_LISTENING_TIMEOUT);
	}
	
	@Test
	public void testGetKeyboardDelay() {
		int expectedGetKeyboardDelay = 155000000;
		// The -d value is scaled by 1,000,000 into nanoseconds: 155 becomes 155000000.
		assertEquals(expectedGetKeyboardDelay, EngineConstants.NANOSECONDS_KEYBOARD_DELAY);
	}
	
	@Test
	public void testIsGUIOn() {
		boolean expectedIsGUIOn = true;
		// Reads the same RENDER_GUI field as testIsRenderGUI.
		assertEquals(expectedIsGUIOn, GameInstanceConstants.RENDER_GUI);
	}
}
