/*
 * Starts a client process: settings are loaded from the JSON settings file, then command-line
 * flags may override the port and pick a client name, and a PlayerAI is handed to a
 * ClientHandlerProtocol whose run method drives the session. When a name is given it is passed to
 * the protocol's two-argument constructor; otherwise the one-argument form is used.
 */
package com.norvomex.main;

import com.norvomex.communicator.CommunicatorConstants;
import com.norvomex.communicator.client.ClientHandlerProtocol;
import com.norvomex.game.client.TestAIs.ClientAI;
import com.norvomex.game.client.TestAIs.PlayerAI;
import com.norvomex.main.configurator.ClientConfigurationSetter;

public class RunClient {

	private static ClientHandlerProtocol clientHandlerProtocol;
	private static ClientConfigurationSetter clientConfigurationSetter;
	private static ClientAI playerAI;
	private static String selectedUUID=null;

	public static void main(String[] args) {

		setConfigurations(args);

		playerAI = new PlayerAI();
		if(selectedUUID!=null) {
			clientHandlerProtocol = new ClientHandlerProtocol(playerAI,selectedUUID);
		}
		else {
			clientHandlerProtocol = new ClientHandlerProtocol(playerAI);
		}
		clientHandlerProtocol.run();
	}

	/**
	 * Reads up to two flag pairs, at positions 0 and 2; for example "-p 5000 -n bot" sets port
	 * 5000 and name "bot". A missing value or a non-numeric port throws, and any such exception is
	 * rethrown as IllegalArgumentException.
	 */
	private static void setCommandLinePortNumber(String[] args) {
		if(args.length>0) {
			try {
				if(args[0].equals("-p")) {
					getPortSelection(args,0);
				}
				else if(args[0].equals("-n")) {
					getNameSelection(args,0);
				}
				if(args.length>2) {
					if(args[2].equals("-p")) {
						getPortSelection(args,2);
					}
					else if(args[2].equals("-n")) {
						getNameSelection(args,2);
					}
				}
			}
			catch (Exception e) {
				throw new IllegalArgumentException("Usage: -p portNumber");
			}
		}
	}

	private static void getNameSelection(String[] args, int index) {
		selectedUUID=args[index+1];
	}

	private static void getPortSelection(String[] args,int index) {
		CommunicatorConstants.PORT_NUMBER = Integer.parseInt(args[index+1]);
	}

	private static void setConfigurations(String[] args) {
		clientConfigurationSetter = new ClientConfigurationSetter(GameInstanceConstants.JSON_SETTINGS);
		try {
			clientConfigurationSetter.setConfigurationsFromSettingsFile();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Runs after the settings file is applied, so command-line flags take precedence over it.
		setCommandLinePortNumber(args);
	}
}
