/*
 * Checks that bad command-line values make the configuration fail. Setup applies a valid set
 * first, with two AI players and a map. Each test then builds a new ConfigurationSetter from one
 * bad argument set and expects an IllegalArgumentException from either the constructor or
 * setConfigurations; the test does not care which one throws.
 */
package jUnitTest;

import com.norvomex.main.configurator.ConfigurationSetter;

import org.junit.BeforeClass;
import org.junit.Test;

public class ConfigurationSetterExceptionsTest {

	static ConfigurationSetter configurationSetter;
	static String jsonStringFilePath = "src/jUnitTest/testSettings.json";
    /**
     * Baseline that must be accepted: two AI players pass, while the tests below reject four and
     * any negative count.
     */
    static String[] commandLineArguments = {"-n", "2", "-map", "TestMap.json"};
	
	@BeforeClass
	public static void setUpBeforeClass() throws Exception {
		 configurationSetter = new ConfigurationSetter(commandLineArguments, jsonStringFilePath); 
		 configurationSetter.setConfigurations();
	}
	
	@Test(expected = IllegalArgumentException.class)
	public void testIllegalArgumentExceptionIsThrownForInvalidCommandLineValues() {
		// A value that is not a number is rejected with IllegalArgumentException rather than a
		// parsing error of another type.
		String[] commandLineArguments = {"-n", "xxxxx", "-map", "TestMap.json"};
		ConfigurationSetter configurationSetter = new ConfigurationSetter(commandLineArguments, jsonStringFilePath); 
		configurationSetter.setConfigurations();
	}
	
	@Test(expected = IllegalArgumentException.class)
	public void testIllegalArgumentExceptionIsThrownForNegativeNumberOfPlayers() {
		String[] commandLineArguments = {"-n", "-4", "-map", "TestMap.json"};
		ConfigurationSetter configurationSetter = new ConfigurationSetter(commandLineArguments, jsonStringFilePath); 
		configurationSetter.setConfigurations();
	}
	@Test(expected = IllegalArgumentException.class)
	public void testIllegalArgumentExceptionIsThrownForNegativeHP() {
		// The hit-point option is checked too: -1 must be refused.
		String[] commandLineArguments = {"-hp", "-1", "-map", "TestMap.json"};
		ConfigurationSetter testConfigurationSetter = new ConfigurationSetter(commandLineArguments, jsonStringFilePath); 
		testConfigurationSetter.setConfigurations();
	}
	
	@Test(expected = IllegalArgumentException.class)
	public void testIllegalArgumentExceptionIsThrownForExcessiveNumberOfPlayers() {
		// Four AI players exceed the allowed count, while the baseline's two are accepted.
		String[] commandLineArguments = {"-n", "4", "-map", "TestMap.json"};
		ConfigurationSetter testConfigurationSetter = new ConfigurationSetter(commandLineArguments, jsonStringFilePath); 
		testConfigurationSetter.setConfigurations();
	}
	
	@Test(expected = IllegalArgumentException.class)
	public void testIllegalArgumentExceptionIsThrownForSwapWithNoHumanPlayers() {
		// -s is rejected when -n is 0, so the swap flag is checked against the player count and
		// not just on its own.
		String[] commandLineArguments = {"-n", "0", "-s", "-map", "TestMap.json"};
		ConfigurationSetter testConfigurationSetter = new ConfigurationSetter(commandLineArguments, jsonStringFilePath); 
		testConfigurationSetter.setConfigurations();
	}
	
	@Test(expected = IllegalArgumentException.class)
	public void testIllegalArgumentExceptionIsThrownForSwapWithNegativeKeyboardDelay() {
		// No -map is given, so the range check on the delay must fail without a map argument.
		String[] commandLineArguments = {"-d", "-1"};
		ConfigurationSetter testConfigurationSetter = new ConfigurationSetter(commandLineArguments, jsonStringFilePath); 
		testConfigurationSetter.setConfigurations();
	}
	
	@Test(expected = IllegalArgumentException.class)
	public void testIllegalArgumentExceptionIsThrownForSwapWithNegativeResponseTime() {
		// A negative response time must be refused.
		String[] commandLineArguments = {"-rt", "-3"};
		ConfigurationSetter testConfigurationSetter = new ConfigurationSetter(commandLineArguments, jsonStringFilePath); 
		testConfigurationSetter.setConfigurations();
	}
	
	@Test(expected = IllegalArgumentException.class)
	public void testIllegalArgumentExceptionIsThrownForSwapWithNegativeNumberOfAIPlayers() {
		// -1 is the nearest negative value to the accepted range, alongside -4 in the earlier
		// test.
		String[] commandLineArguments = {"-n", "-1"};
		ConfigurationSetter testConfigurationSetter = new ConfigurationSetter(commandLineArguments, jsonStringFilePath); 
		testConfigurationSetter.setConfigurations();
	}
	
	

}
