/*
 * An abstract moving shot that remembers which Player fired it. checkCollision decides whether the
 * shot should disappear and credits its shooter for hitting someone else, and isToRemove lets the
 * caller delete it afterwards.
 */
package com.norvomex.game.gameObjects;

import com.norvomex.engine.gameboard.GameObject;
import com.norvomex.engine.gameboard.Gameboard;
import com.norvomex.game.enums.Direction;
import com.norvomex.game.main.GameDefaultValuesConstants;

import java.awt.Point;
import java.util.ArrayList;

public abstract class Projectile extends WrapAroundGameObject {

    protected boolean toRemove = false;
    protected Player player = null;

    public Projectile(Gameboard gameboard, Player player, Direction d, Point position) {
        super(gameboard, d, position);
        this.player = player;

    }
    public Player getPlayer(){
        return player;
    }
    public boolean isToRemove(){
        return toRemove;
    }

    public void checkCollision(){
        // The !toRemove guard keeps a spent projectile from scoring again on later checks.
        if (isCollision() && !toRemove){
            ArrayList<GameObject> tileObjects = getCurrentTileOfObjects();
            for (int i = 0; i < tileObjects.size(); i++) {
                GameObject gameObject = tileObjects.get(i);
                if (gameObject instanceof Wall || gameObject instanceof Turret){
                    toRemove = true;
                }else if (gameObject instanceof Player){
                    // Hitting the shooter's own Player still removes the projectile but awards no
                    // points; walls and turrets remove it without scoring.
                    if(!gameObject.equals(player)) { //check if same player
                        player.addScore(GameDefaultValuesConstants.PLAYER_HIT_BONUS);
                    }
                    toRemove = true;
                }
            }
        }
    }
}
