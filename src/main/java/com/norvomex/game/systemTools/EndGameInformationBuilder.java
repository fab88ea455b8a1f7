package com.norvomex.game.systemTools;

import com.norvomex.game.enums.Move;
import com.norvomex.game.gameObjects.Player;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * Used to construct json files
 */
public class EndGameInformationBuilder {

    /**
     * json representation of the game
     */
    private JSONObject gameJSON = new JSONObject();

    /**
     * player1 information
     */
    private Player player1;

    /**
     * player2 information
     */
    private Player player2;

    /**
     * winner player
     */
    private int winner;

    /**
     * map name
     */
    private String mapFile;

    /**
     * turn number at the end of the game
     */
    private int  turnNumber;

    /**
     * Keeps references to the players, not copies, so their state is read only when toJSONString
     * is called.
     */
    public EndGameInformationBuilder(Player player1, Player player2, int winner, String mapFile,
            int turnNumber) {
        this.player1 = player1;
        this.player2 = player2;
        this.winner = winner;
        this.mapFile = mapFile;
        this.turnNumber = turnNumber;
    }

    /**
     * Puts replay information in json format
     * @return replay information for visualiser
     */
    @SuppressWarnings("unchecked")
    public String toJSONString() {
        // Writes into the same gameJSON on every call, so repeated calls replace these keys with
        // current values.
        gameJSON.put("winner", winner);
        gameJSON.put("player1", getPlayerJSON(player1));
        gameJSON.put("player2", getPlayerJSON(player2));
        // ReplaySystem reads back "mapPath" and each player's "name" and "moves" from this output.
        gameJSON.put("mapPath", mapFile);
        gameJSON.put("turnNumber", turnNumber);

        return gameJSON.toString();
    }

    /**
     * Creates json object for player
     * @param player
     * @return json representation of player
     */
    @SuppressWarnings("unchecked")
    private JSONObject getPlayerJSON(Player player) {
        JSONObject playerJSONObject = new JSONObject();
        playerJSONObject.put("score", player.getScore());

        JSONArray moveArray = new JSONArray();

        for(Move move : player.getAllMoves()) {
            // ReplaySystem turns each string back with Move.valueOf, so toString must equal a Move
            // constant name. The order follows getAllMoves, and replay reads one entry per turn.
            moveArray.add(move.toString());
        }

        playerJSONObject.put("moves", moveArray);
        playerJSONObject.put("HP", player.getHP());
        playerJSONObject.put("shield", player.getShieldCount());
        playerJSONObject.put("laser", player.getLaserCount());
        playerJSONObject.put("teleport", player.getTeleportCount());
        playerJSONObject.put("name", player.getObjectName());
        return playerJSONObject;
    }
}
