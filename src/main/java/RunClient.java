import com.norvomex.communicator.CommunicatorConstants;
import com.norvomex.communicator.client.ClientHandlerProtocol;
import com.norvomex.game.client.TestAIs.ClientAI;
import com.norvomex.main.configurator.ClientConfigurationSetter;

/**
 * This acts as the main entry point to running your client program. Make sure
 * to replace PlayerAI with a valid ClientAI object to run your program.
 */
public class RunClient {

	private static ClientHandlerProtocol clientHandlerProtocol;
	private static ClientConfigurationSetter clientConfigurationSetter;
	private static ClientAI playerAI;
	/**
	 * Stays null unless -n is given, in which case main uses the single-argument protocol
	 * constructor.
	 */
	private static String selectedUUID = null;

	/**
	 * Main method to run your program
	 * 
	 * @param args
	 */
	public static void main(String[] args) {
		// Settings file first, command line second, so command line values override the file. Both
		// run before the protocol is built.
		setConfigurations(args);
		// Set AI object here.
		playerAI = new PlayerAI();
		if (selectedUUID != null) {
			clientHandlerProtocol = new ClientHandlerProtocol(playerAI, selectedUUID);
		} else {
			clientHandlerProtocol = new ClientHandlerProtocol(playerAI);
		}
		clientHandlerProtocol.run();
	}

	/**
	 * Scans the contents of the command line in order to set the port number to be
	 * used for communication.
	 * 
	 * Possible scenarios for command line contents: a) -p portNumber b) -n ID
	 *
	 * @param args, contents of CLA.
	 */
	private static void setCommandLinePortNumber(String[] args) {
		// Reads at most two flag/value pairs, at positions 0 and 2, and silently ignores unknown
		// flags. For example, "-n bot -p 5000" sets both values.
		if (args.length > 0) {
			try {
				if (args[0].equals("-p")) {
					getPortSelection(args, 0);
				} else if (args[0].equals("-n")) {
					getNameSelection(args, 0);
				}
				if (args.length > 2) {
					if (args[2].equals("-p")) {
						getPortSelection(args, 2);
					} else if (args[2].equals("-n")) {
						getNameSelection(args, 2);
					}
				}
			} catch (Exception e) {
				// Any failure, such as a missing value after a flag or a non-numeric port, ends up
				// here, though the message mentions only -p.
				throw new IllegalArgumentException("Usage: -p portNumber");
			}
		}
	}

	/**
	 * Set an individual name selection from the given CLA.
	 * 
	 * @param args, contents of CLA.
	 * @param index, index at which the content is found.
	 */
	private static void getNameSelection(String[] args, int index) {
		selectedUUID = args[index + 1];
	}

	/**
	 * Set an individual port number selection from the given CLA.
	 * 
	 * @param args, contents of CLA.
	 * @param index, index at which the content is found.
	 */
	private static void getPortSelection(String[] args, int index) {
		// Writes a shared static, replacing whatever port the settings file supplied.
		CommunicatorConstants.PORT_NUMBER = Integer.parseInt(args[index + 1]);
	}

	/**
	 * Setup the configuration settings for this java client using the JSON settings
	 * file. Also overrides any settings with the CLA if available.
	 */
	private static void setConfigurations(String[] args) {
		clientConfigurationSetter = new ClientConfigurationSetter(GameInstanceConstants.JSON_SETTINGS);
		// Settings file errors are printed and swallowed, so startup continues with command line
		// values and defaults.
		try {
			clientConfigurationSetter.setConfigurationsFromSettingsFile();
		} catch (Exception e) {
			e.printStackTrace();
		}
		setCommandLinePortNumber(args);
	}
}
