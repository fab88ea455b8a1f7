/*
 * Replays a saved game by reading a result JSON and rebuilding the game on the map path it stores,
 * with the saved player names. It then feeds the stored moves into the game loop one turn at a
 * time. The arguments choose the file: none opens a file chooser, "-l" takes the most recently
 * modified file in Results, and anything else is read as a path. A second argument "-go" turns
 * rendering off.
 */
package com.norvomex.game.systemTools;

import com.norvomex.engine.base.EngineConstants;
import com.norvomex.game.enums.Move;
import com.norvomex.game.main.GameThread;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Scanner;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JPanel;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

/**
 * Visualises game replays
 */
public class ReplaySystem {

    private static long startTime;

    /**
     * @param args
     *     arg formats:
     *     : open gui
     *     -l : open last game on gui
     *     json-file-name: open specific game on gui
     *     -go : play game in output mode
     */
    public static void main(String[] args) {

        String JSONStringFromFile = null;
        JSONObject fileInformation = null;
        String mapPath = null;
        boolean toRender = true;

        //User input processing
        try
        {
            if (args.length == 0)
            {
                JSONStringFromFile = fileChooser();
            }
            else if (args[0].equals("-l"))
            {
                JSONStringFromFile = getJSONFromFile(lastFileModified());

                if(args.length == 2 && args[1].equals("-go"))
                {
                        toRender = false;
                }
            }
            else if(args[0].equals("-go"))
            {
                // With "-go" as the first argument, only rendering is switched off and no file is
                // read.
                toRender = false;
            }
            else
            {
                JSONStringFromFile = getJSONFromFile(new File(args[0]));

                if(args.length == 2 && args[1].equals("-go"))
                {
                        toRender = false;
                }
            }

            // Any failure while reading or parsing, or a missing mapPath key, ends the program
            // with status 1 before a game is built.
            fileInformation =
            	(JSONObject) JSONValue.parse(JSONStringFromFile);
            mapPath = fileInformation.get("mapPath").toString();
        }
        catch (Exception e)
        {
            System.err.println("Invalid Replay File");
            System.exit(1);
        }

        GameThread gameThread = new GameThread(mapPath, toRender, true, true);
        gameThread.setPlayerNames(((JSONObject)fileInformation
            .get("player1")).get("name").toString(),
            ((JSONObject)fileInformation
            .get("player2")).get("name").toString());

        // The moves are stored as the Move names written by EndGameInformationBuilder, so
        // Move.valueOf can turn them back into values below.
        Object[] player1Moves =
        ((JSONArray)((JSONObject)fileInformation.get("player1"))
        .get("moves")).toArray();

        Object[] player2Moves =
        ((JSONArray)((JSONObject)fileInformation.get("player2"))
        .get("moves")).toArray();

        int turn = 0;

        // Loop game
        while (!gameThread.isGameOver() && turn < player1Moves.length)
        {
            // Without rendering, every pass runs a step. With rendering, a step runs only once
            // NANOSECONDS_KEYBOARD_DELAY nanoseconds have passed since the last one.
            if (!gameThread.isToRender() || (System.nanoTime() - startTime)
                    /(EngineConstants.NANOSECONDS_KEYBOARD_DELAY) >= 1L)
            {
                startTime = System.nanoTime();

                if(!gameThread.isPaused())
                {
                    Move player1Move =
                        Move.valueOf(player1Moves[turn].toString());
                    Move player2Move =
                        Move.valueOf(player2Moves[turn].toString());

                    gameThread.gameLoop(player1Move, player2Move);
                    // The turn advances only while the game is not paused, so pausing holds the
                    // replay on the same pair of moves.
                    turn++;
                }
                // The pause key is checked on every timed pass, even while paused, so the replay
                // can be resumed.
                gameThread.checkIfPausedPressed();
                gameThread.keyProcessed();
            }
        }
    }

    private static String fileChooser()
    {
        // The frame is packed but never made visible. It only supplies a panel to act as the
        // parent of the dialog.
        JFrame frame = new JFrame("Replay System");
        JPanel panel = new JPanel();
        frame.add(panel);
        frame.pack();

        JFileChooser chooser = new JFileChooser("Replay System");
        chooser.showOpenDialog(panel);
        return getJSONFromFile(chooser.getSelectedFile());
    }

    /**
     * Given a file, the json information from the file is returned
     * @param file
     *       The file that has to be read
     * @return
     *       The jsonString from the file
     */
    private static String getJSONFromFile(File file)
    {
        Scanner sc = null;
        try
        {
            sc = new Scanner(file);
        }
        catch (FileNotFoundException e)
        {
            System.err.println("No file was chosen");
        }

        String toReturn = "";

        // All lines are joined without separators into one string.
        while (sc.hasNextLine())
        {
            toReturn += sc.nextLine();
        }

        sc.close();

        return toReturn;
    }

    /**
     * Gets the last modified file
     * @return
     *       The last modified file in the replay
     */
    private static File lastFileModified()
    {
        File resultsFolder = new File("Results");
        File[] files = resultsFolder.listFiles();
        // Because the count starts at Long.MIN_VALUE, any file beats it. The comparison is strict,
        // so when two files share a time, the one listed first is kept.
        long lastMod = Long.MIN_VALUE;
        File lastModifiedFile = null;

        for (File file : files)
        {
            if (file.lastModified() > lastMod)
            {
                lastModifiedFile = file;
                lastMod = file.lastModified();
            }
        }

        return lastModifiedFile;
    }
}
