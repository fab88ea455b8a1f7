package com.norvomex.main.configurator;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.CommandLineParser;
import org.apache.commons.cli.DefaultParser;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.ParseException;

/**
 * Parses and retrieves the command line arguments
 */
public class CommandLineOptionsParser {
    /**
     * The given command line arguments
     */
    private CommandLine line;

    /**
     * List of options
     */
    private Options optionsForGame;

    /**
     * Given command line arguments will be parsed
     */
    private CommandLineParser parser;


    /**
     * Initializes the options and parser
     */
    public CommandLineOptionsParser() {
         instantiateAndSetupGameOptions();
         parser = new DefaultParser();
    }

    /**
     * Initializes the Options and sets the options and their descriptions
     */
    private void instantiateAndSetupGameOptions() {
        optionsForGame = new Options();
        // Options added with true take one value after the flag; those added with false are
        // switches whose presence alone is checked.
        optionsForGame.addOption("n", true, "number of AI players");
        optionsForGame.addOption("go", false, "turn GUI off");
        optionsForGame.addOption("map", true, "name of map to play on");
        // The "iff" conditions are not enforced here; ConfigurationSetter rejects a swap unless
        // there is exactly one AI player.
        optionsForGame.addOption("s", false, "swap the players' starting position iff numAI == 1");
        optionsForGame.addOption("u", false, "Change the name to UUID in results output iff numAI == 2");
        optionsForGame.addOption("rt", true, "max response time for an AI move");
        optionsForGame.addOption("d", true, "the higher the number, the higher the frame delay");
        optionsForGame.addOption("gn", true, "the name of the outputted results file");
        optionsForGame.addOption("p", true,"the port number to accept connections on");
        optionsForGame.addOption("t", true, "the time the server waits to accept a connection");
    }

    /**
     * Parses the given command line arguments
     * @param args  Command line arguments
     */
    public void parseCommandLineArgs(String[] args) {

        try{
            // On a parse failure only a message is printed; line keeps its previous value, which
            // is null before the first successful parse.
            line = parser.parse(optionsForGame, args);
        }catch(ParseException e) {
            e.printStackTrace();
            System.err.println("Parsing failed.  Reason: " + e.getMessage());
        }
    }

    /**
     * Returns the parsed command line arguments
     * @return Command line arguments
     */
    public CommandLine getCommandLineOptions() {
        // May return null; callers reading options from it then fail with NullPointerException.
        return line;
    }
}
