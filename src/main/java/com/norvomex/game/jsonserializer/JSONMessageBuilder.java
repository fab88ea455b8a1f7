/*
 * Builds the per-turn game-state message for one player as a JSON string. The message holds that
 * player's stats, the opponent's stats and last move, teleport pad positions, hits taken last
 * turn, and a full board grid. toJSONString fills one JSONObject held by the builder, so calling
 * it again overwrites the same keys. Board cells are found by scanning the GameThread's lists of
 * turrets, bullets and power-ups for each coordinate, with walls read from the tile itself.
 */
package com.norvomex.game.jsonserializer;

import com.norvomex.engine.gameboard.GameObject;
import com.norvomex.engine.gameboard.Gameboard;
import com.norvomex.engine.gameboard.Tile;
import com.norvomex.game.enums.PowerUpType;
import com.norvomex.game.gameObjects.Bullet;
import com.norvomex.game.gameObjects.Player;
import com.norvomex.game.gameObjects.PowerUp;
import com.norvomex.game.gameObjects.TeleportPad;
import com.norvomex.game.gameObjects.Turret;
import com.norvomex.game.gameObjects.Wall;
import com.norvomex.game.main.GameDefaultValuesConstants;
import com.norvomex.game.main.GameThread;

import java.util.ArrayList;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class JSONMessageBuilder {

    private Player player;
    private Player opponent;
    private GameThread gameThread;
    /**
     * Created once in the constructor and reused by every toJSONString call.
     */
    private JSONObject gameJSON;
    private Gameboard gameboard;


    public JSONMessageBuilder(Player player, Player opponent, GameThread gameThread, Gameboard gameboard) {
        this.player = player;
        this.gameboard = gameboard;
        this.opponent = opponent;
        this.gameJSON = new JSONObject();
        this.gameThread = gameThread;
    }

    @SuppressWarnings("unchecked")
    public String toJSONString() {
        // json-simple's JSONObject is a HashMap, so the key order in the output does not follow
        // the order of these puts.
        addCommonInformationJSON();
        gameJSON.put("player", getPlayerJSON());
        gameJSON.put("opponent", getOpponentJSON());
        gameJSON.put("teleportLocations", getTeleportLocationsJSON());
        gameJSON.put("wasHitByLastTurn",getHitsByLastTurnJSON());
        gameJSON.put("gameboard", getGameboardJSON());
        // Taken from the receiving player only; the opponent's flag is not sent.
        gameJSON.put("didMakeAMove", player.getDidMakeAMoveLastTurn());
        return gameJSON.toString();
    }

    @SuppressWarnings("unchecked")
    private JSONArray getHitsByLastTurnJSON() {
        JSONArray hitsLastTurnJSON = new JSONArray();
        // Each entry of getLastHitBy is a list of strings read by position, with
        // GameDefaultValuesConstants.TYPE and SHOOTER as the indexes.
        for(ArrayList<String> hitOnPlayer : player.getLastHitBy()) {
            hitsLastTurnJSON.add(getHitJSON(hitOnPlayer));
        }
        return hitsLastTurnJSON;
    }

    @SuppressWarnings("unchecked")
    private JSONObject getHitJSON(ArrayList<String> hitOnPlayer) {
        JSONObject hitOnPlayerJSON = new JSONObject();
        hitOnPlayerJSON.put("type", hitOnPlayer.get(GameDefaultValuesConstants.TYPE));
        String shooter = hitOnPlayer.get(GameDefaultValuesConstants.SHOOTER);
        // Hits from a turret carry only a type; a shooter field appears only for other shooters.
        if (!shooter.equals(GameDefaultValuesConstants.TURRET)){
            hitOnPlayerJSON.put("shooter", shooter);
        }
        return hitOnPlayerJSON;
    }


    @SuppressWarnings("unchecked")
    private void addCommonInformationJSON() {
        // The IDs are fixed, so every recipient sees itself as 1 and its opponent as 2.
        gameJSON.put("playerID", 1);
        gameJSON.put("opponentID", 2);
        gameJSON.put("maxTurn", gameThread.getMaxTurns());
        gameJSON.put("currentTurn", gameThread.getCurrentTurn());
    }

    private JSONObject getPlayerJSON() {
        return getCommonPlayerInformationJSON(player);
    }

    @SuppressWarnings("unchecked")
    private JSONObject getPlayerPowerUpsJSON(Player player) {
        JSONObject playerPowerups = new JSONObject();
        playerPowerups.put("laser", player.getLaserCount());
        playerPowerups.put("teleport", player.getTeleportCount());
        playerPowerups.put("shield", player.getShieldCount());
        return playerPowerups;
    }

    @SuppressWarnings("unchecked")
    private JSONObject getOpponentJSON(){
       JSONObject opponentJSON = getCommonPlayerInformationJSON(opponent);
       // Only the opponent's last move is sent, as the enum constant's name.
       opponentJSON.put("opponentLastMove", opponent.getLastMove().name());
       return opponentJSON;
    }

    @SuppressWarnings("unchecked")
    private JSONArray getTeleportLocationsJSON() {
        JSONArray teleportLocations = new JSONArray();
        for (TeleportPad teleportPad : gameThread.getTeleportPadLocations()){
            teleportLocations.add(getTilePositionAsJSONFromTeleportPad(teleportPad));
        }
        return teleportLocations;
    }

    @SuppressWarnings("unchecked")
    private JSONArray getTilePositionAsJSONFromTeleportPad(TeleportPad teleportPad) {
        Tile tile = teleportPad.getCurrentTile();
        JSONArray position = new JSONArray();
        // Each pad becomes a two-element [x, y] array.
        position.add(tile.getX());
        position.add(tile.getY());
        return position;
    }

    @SuppressWarnings("unchecked")
    private JSONObject getCommonPlayerInformationJSON(Player player) {
        JSONObject playerJSON = new JSONObject();
        playerJSON.put("score", player.getScore());
        playerJSON.put("HP", player.getHP());
        // Coordinates come from the tile the player currently occupies.
        playerJSON.put("x", player.getCurrentTile().getX());
        playerJSON.put("y", player.getCurrentTile().getY());
        playerJSON.put("currentDirection", player.getCurrentDirection().name());
        playerJSON.put("shieldActive", player.isShieldActive());
        // Power-up counts are nested under numberOfPowerUps as laser, teleport and shield.
        playerJSON.put("numberOfPowerUps", getPlayerPowerUpsJSON(player));
        return playerJSON;
    }


    @SuppressWarnings("unchecked")
    private JSONObject getGameboardJSON() {
        JSONObject gameboardJSON = new JSONObject();
        gameboardJSON.put("width", gameboard.getWidth());
        gameboardJSON.put("height", gameboard.getHeight());
        gameboardJSON.put("board", getGameboardObjectArrayJSON());
        return gameboardJSON;
    }

    @SuppressWarnings("unchecked")
    private JSONArray getGameboardObjectArrayJSON() {
        // The grid is column-major, board[x][y]: the outer array runs over the width and each
        // inner array over the height. A 3-by-2 board gives 3 columns of 2 cells each.
        JSONArray gameboardJSON = new JSONArray();
        int gameBoardWidth = gameboard.getWidth();
        for (int columnNumber = 0; columnNumber < gameBoardWidth; columnNumber ++){
            gameboardJSON.add(getGameboardColumnJSON(columnNumber));
        }
        return gameboardJSON;

    }

    @SuppressWarnings("unchecked")
    private JSONArray getGameboardColumnJSON(int columnNumber) {
        JSONArray gameBoardColumnJSON = new JSONArray();
        int gameBoardHeight = gameboard.getHeight();
        for (int currentTileNumber = 0; currentTileNumber < gameBoardHeight; currentTileNumber++){
            gameBoardColumnJSON.add(getObjectsOnCurrentTileJSON(columnNumber, currentTileNumber));
        }
        return gameBoardColumnJSON;
    }

    @SuppressWarnings("unchecked")
    private JSONObject getObjectsOnCurrentTileJSON(int xCoordinate, int yCoordinate) {
        JSONObject objectsOnCurrentTileJSON = new JSONObject();
        boolean isWallOnTile = isWallOnThisPosition(xCoordinate, yCoordinate);
        if (isWallOnTile){
            objectsOnCurrentTileJSON.put("wall", isWallOnTile);
            return objectsOnCurrentTileJSON;
        }

        JSONObject turret = addTurretsTocurrentTileJSON(xCoordinate, yCoordinate);

        if(turret!=null){
            objectsOnCurrentTileJSON.put("turret", turret);

        }

        JSONObject player = addPlayersToCurrentTileJSON(xCoordinate, yCoordinate);

        // a player on the tile replaces everything else
        if(player!=null){
            objectsOnCurrentTileJSON = player;
            return objectsOnCurrentTileJSON;
        }

        JSONArray bullets = addBulletsToCurrentTileJSON(xCoordinate, yCoordinate);

        String powerup = addPowerupToCurrentTileJSON(xCoordinate, yCoordinate);

        if(bullets!=null){
            // Bullets and a power-up can appear together in one cell.
            objectsOnCurrentTileJSON.put("bullets", bullets);
        }
        if(powerup!= null){
            objectsOnCurrentTileJSON.put("powerUp", powerup);
        }

        return objectsOnCurrentTileJSON;
    }

    private String addPowerupToCurrentTileJSON(int xCoordinate, int yCoordinate) {
        String powerUpType = null;
        // Every power-up is checked; if two share the tile, the last one in the list is reported.
        ArrayList<PowerUp> powerUps = gameThread.getPowerUps();
        for(PowerUp powerUp : powerUps){
            if(powerUp.getCurrentTile().getX() == xCoordinate && powerUp.getCurrentTile().getY() == yCoordinate){
                powerUpType = getPowerUpType(powerUp);
            }
        }
        return powerUpType;
    }

    /**
     * Maps the enum to its string constant; an unlisted type gives null, which leaves powerUp out
     * of the cell.
     */
    private String getPowerUpType(PowerUp powerUp) {
        String powerUpName = null;
        if(powerUp.getPowerUpType() == PowerUpType.LASER){
            powerUpName = GameDefaultValuesConstants.LASER;
        }else if(powerUp.getPowerUpType() == PowerUpType.SHIELD){
            powerUpName = GameDefaultValuesConstants.SHIELD;
        }else if(powerUp.getPowerUpType() == PowerUpType.TELEPORTATION){
            powerUpName = GameDefaultValuesConstants.TELEPORT;
        }
        return powerUpName;
    }

    @SuppressWarnings("unchecked")
    private JSONObject addTurretsTocurrentTileJSON(int xCoordinate, int yCoordinate) {
        JSONObject turretJSON = null;
        // As with power-ups, a later turret on the same tile overwrites an earlier one's entry.
        ArrayList<Turret> turrets = gameThread.getTurrets();
        for (Turret turret : turrets) {
            if (isTurretInThisPosition(turret, xCoordinate, yCoordinate)){ //checks if the turret is in this position, then adds it to the returned jsonobject
                turretJSON = new JSONObject();
                // isFiringNextTurn reflects the turret's current cycle position and reads false
                // once it is dead; didFire is the value saved by its last increment call.
                turretJSON.put("isFiringNextTurn", turret.firingThisTurn());
                turretJSON.put("didFire", turret.firingPreviousTurn());
                turretJSON.put("isDead", turret.isDead());
                turretJSON.put("fireTime", turret.getFireTime());
                turretJSON.put("cooldownTime", turret.getCooldownTime());
            }
        }
        return turretJSON;
    }


    private boolean isTurretInThisPosition(Turret turret, int xCoordinate, int yCoordinate) {
        if(turret.getCurrentTile().getX() == xCoordinate && turret.getCurrentTile().getY() == yCoordinate){
            return true;
        }else{
            return false;
        }
    }

    private boolean isPlayerInThisPosition(Player player, int xCoordinate, int yCoordinate) {
        if(player.getCurrentTile().getX() == xCoordinate && player.getCurrentTile().getY() == yCoordinate){
            return true;
        }else{
            return false;
        }
    }


    private boolean isWallOnThisPosition(int xCoordinate, int yCoordinate) {
        boolean isWallOnCurrentTile = false;
        Tile currentTile = gameboard.getTile(xCoordinate, yCoordinate);
        // Walls are found on the board tile itself rather than in a GameThread list.
        ArrayList<GameObject> gameObjectsOnCurrentTile = currentTile.getGameObjects();
        for (GameObject gameObject : gameObjectsOnCurrentTile) {
            if(gameObject instanceof Wall){
                isWallOnCurrentTile = true;
            }
        }
        return isWallOnCurrentTile;
    }

    @SuppressWarnings("unchecked")
    private JSONArray addBulletsToCurrentTileJSON(int xCoordinate, int yCoordinate) {
        // An empty result becomes null so the caller can leave out the bullets key.
        JSONArray bulletJSON = new JSONArray();
        ArrayList<Bullet> bullets = gameThread.getBullets();
        for (Bullet bullet : bullets) {
            if (isBulletInThisPosition(bullet, xCoordinate, yCoordinate)){ //checks if the bullet is in this position, then adds it to the returned jsonobject
                bulletJSON.add(getBulletJSON(bullet));
            }
        }
        return bulletJSON.size() > 0 ? bulletJSON : null;
    }

    @SuppressWarnings("unchecked")
    private JSONObject getBulletJSON(Bullet bullet) {
        JSONObject bulletJSON = new JSONObject();
        // The shooter is expressed relative to the receiving player through
        // getProjectileShooterAsRelativeID.
        bulletJSON.put("player", player.getProjectileShooterAsRelativeID(bullet));
        bulletJSON.put("currentDirection", bullet.getCurrentDirection().name());
        return bulletJSON;
    }

    private boolean isBulletInThisPosition(Bullet bullet, int xCoordinate, int yCoordinate) {
        if(bullet.getCurrentTile().getX() == xCoordinate && bullet.getCurrentTile().getY() == yCoordinate){
            return true;
        }else{
            return false;
        }
    }

    @SuppressWarnings("unchecked")
    private JSONObject addPlayersToCurrentTileJSON(int xCoordinate, int yCoordinate) {
        JSONObject playerJSON = null;
        // The receiving player is checked first, so when both players stand on one tile only
        // PLAYER is reported and the opponent is hidden.
        if (isPlayerInThisPosition(player, xCoordinate,yCoordinate)){
            playerJSON = new JSONObject();
            playerJSON.put("player", GameDefaultValuesConstants.PLAYER);
            return playerJSON;
        }
        if (isPlayerInThisPosition(opponent, xCoordinate,yCoordinate)){
            playerJSON = new JSONObject();
            playerJSON.put("player", GameDefaultValuesConstants.OPPONENT);
            return playerJSON;
        }
        return playerJSON;
    }


}
