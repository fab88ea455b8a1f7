/*
 * A collectible lying on a board tile. The constructor picks a shared sprite and a one-character
 * symbol from its PowerUpType. When something shares its tile, checkCollision hands the matching
 * item plus a pickup bonus to each Player there and raises a flag. Taking the object off the board
 * is left to whoever reads isToRemove after the collision check.
 */
package com.norvomex.game.gameObjects;

import com.norvomex.engine.exception.NoImageException;
import com.norvomex.engine.gameboard.GameObject;
import com.norvomex.engine.gameboard.GameObjectImages;
import com.norvomex.engine.gameboard.Gameboard;
import com.norvomex.game.enums.PowerUpType;
import com.norvomex.game.main.GameDefaultValuesConstants;

import java.awt.Point;
import java.util.ArrayList;

public class PowerUp extends GameObject {




    /**
     * Set once a player collects this power-up; nothing here clears it again.
     */
    private boolean toRemove;
    private PowerUpType powerUpType;
    /**
     * Sprite holders shared by every instance of a type, so each image file is read from disk only
     * by the first construction that finds its holder empty.
     */
    public static GameObjectImages laserImages = new GameObjectImages();
    public static GameObjectImages teleportImages = new GameObjectImages();
    public static GameObjectImages shieldImages = new GameObjectImages();

    //constructor
    public PowerUp(Gameboard gameboard, PowerUpType powerUpType, Point position) {
        super(gameboard, position);
        this.powerUpType = powerUpType;
        // A type other than these three gets no image and no character symbol.
        if (powerUpType == PowerUpType.LASER) {
            loadLaser();
        }else if(powerUpType == PowerUpType.TELEPORTATION) {
            loadTeleport();
        }else if(powerUpType == PowerUpType.SHIELD) {
            loadShield();
        }

    }

    public PowerUpType getPowerUpType(){
        return powerUpType;
    }
    private void loadShield() {
        // If loading fails, the trace is printed and the empty holder is still attached, so
        // construction does not throw.
        if (shieldImages.isNull()) {
            try {
                shieldImages.loadImage("./Resources/img/Shield.png");
            } catch (NoImageException e) {
                e.printStackTrace();
            }
        }
        loadImage(shieldImages);
        setCharRep('S');
    }

    private void loadTeleport() {
        if (teleportImages.isNull()) {
            try {
                teleportImages.loadImage("./Resources/img/Teleport.png");
            } catch (NoImageException e) {
                e.printStackTrace();
            }
        }
        loadImage(teleportImages);
        setCharRep('P');
    }

    private void loadLaser() {
        if (laserImages.isNull()) {
            try {
                laserImages.loadImage("./Resources/img/Laser.png");
            } catch (NoImageException e) {
                e.printStackTrace();
            }
        }
        loadImage(laserImages);
        setCharRep('L');
    }
    public boolean isToRemove() {
        return toRemove;
    }

    public void checkCollision() {
        if (isCollision()){
            ArrayList<GameObject> tileObjects = getCurrentTileOfObjects();
            // Every Player on the tile is rewarded, so two players arriving together each receive
            // the item and the bonus from one power-up.
            for (int i = 0; i < tileObjects.size(); i++) {
                GameObject gameObject = tileObjects.get(i);
                if (gameObject instanceof Player){
                    Player player = (Player) gameObject;
                    if(powerUpType == PowerUpType.LASER){
                        player.addLaser();
                    }else if (powerUpType == PowerUpType.TELEPORTATION){
                        player.addTeleport();
                    }else if(powerUpType == PowerUpType.SHIELD){
                        player.addShield();
                    }
                    player.addScore(GameDefaultValuesConstants.POWER_UP_PICKUP_BONUS);
                    toRemove = true;
                }
            }
        }
    }
}
