/*
 * Writes an end-of-game JSON report to disk. The name-based overload creates a Results folder if
 * it is missing, picks the first numbered file name not yet taken and passes that file to the File
 * overload. The File overload writes the builder's JSON text to it.
 */
package com.norvomex.game.systemTools;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Writes replay results to file
 */
public class EndGameOutputter {

    public static void saveEndGame(EndGameInformationBuilder endGame, String fileName) {

        File folder = new File("Results");
        if(!folder.isDirectory()) {
            folder.mkdir();
        }

        // find the first unused numbered file name
        int number = 1;
        // With fileName "game", this tries Results/game-1.json, then game-2.json and so on until a
        // name is free, so earlier reports are never replaced.
        File results = new File("Results" + File.separator + fileName + "-" + number + ".json");
        while (results.exists())
            results = new File("Results" + File.separator + fileName + "-" + (++number) + ".json");
        saveEndGame(endGame, results);
    }

    /**
     * Write errors are printed and not thrown, so callers never see a failure.
     */
    public static void saveEndGame(EndGameInformationBuilder endGame, File file) {
        try {
            if (file.exists()) {
                System.err.println("WARNING: " + file.getPath()
                        + " is being overwritten!");
            }
            FileWriter writer = new FileWriter(file);
            try {
                writer.write(endGame.toJSONString());
                writer.flush();
            } finally {
                writer.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
