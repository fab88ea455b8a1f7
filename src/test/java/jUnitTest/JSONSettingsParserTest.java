/*
 * Checks that JSONSettingsParser reads each setting from testSettings.json and rejects a path that
 * does not exist. The file is parsed once in setUpBeforeClass. The getter tests only read the
 * shared parser, so the order they run in does not matter. Each expected value must match the
 * contents of that settings file.
 */
package jUnitTest;

import com.norvomex.main.configurator.JSONSettingsParser;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class JSONSettingsParserTest {

	/**
	 * Relative path, resolved against the working directory of the test run.
	 */
	static String jsonStringFilePath = "src/jUnitTest/testSettings.json";
	static JSONSettingsParser jsonSettingsParser;

	@BeforeClass
	public static void setUpBeforeClass() throws Exception {
		jsonSettingsParser = new JSONSettingsParser(jsonStringFilePath);
		jsonSettingsParser.extractConfigurationSettingsFromJSON();
	}

	/**
	 * Passes if either the constructor or the extraction throws IllegalArgumentException for the
	 * missing path.
	 */
	@Test(expected = IllegalArgumentException.class)
	public void testIllegalArgumentExceptionIsThrownWithNonExistentFile() {
		String invalidFile = "blablabla";
		JSONSettingsParser testJSONsettingsParser = new JSONSettingsParser(invalidFile);
		testJSONsettingsParser.extractConfigurationSettingsFromJSON();
 	}

	@Test
	public void testGetNumberOfAIPlayers() {
		int expectedNumberOfAIPlayers = 1;
		assertEquals(expectedNumberOfAIPlayers, jsonSettingsParser.getNumberOfAIPlayers());
	}

	@Test
	public void testIsRenderGUI() {
		boolean expectedIsRenderGUI = true;
		assertEquals(expectedIsRenderGUI, jsonSettingsParser.isRenderGUI());
	}

	@Test
	public void testGetMapName() {
		String expectedGetMapName = "SimpleMap1.json";
		assertEquals(expectedGetMapName, jsonSettingsParser.getMapName());
	}

	@Test
	public void testIsSwapAIPlayers() {
		boolean expectedIsSwapAIPlayers = false;
		assertEquals(expectedIsSwapAIPlayers, jsonSettingsParser.isSwapAIPlayers());
	}

	@Test
	public void testGetMaxResponseTime() {
		int expectedGetMaxResponseTime = 250;
		assertEquals(expectedGetMaxResponseTime, jsonSettingsParser.getMaxResponseTime());
	}

	@Test
	public void testGetKeyboardDelay() {
		int expectedGetKeyboardDelay = 200;
		assertEquals(expectedGetKeyboardDelay, jsonSettingsParser.getKeyboardDelay());
	}

	@Test
	public void testGetPortNumber() {
		int expectedGetPortNumber = 4461;
		assertEquals(expectedGetPortNumber, jsonSettingsParser.getPortNumber());
	}

}
