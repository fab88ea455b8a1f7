/*
 * An impassable board tile marked '#' whose single sprite is loaded on first construction into a
 * holder shared by all walls. Projectiles are removed on reaching one, and the JSON board reports
 * nothing else for its tile.
 */
package com.norvomex.game.gameObjects;

import com.norvomex.engine.exception.NoImageException;
import com.norvomex.engine.gameboard.GameObject;
import com.norvomex.engine.gameboard.GameObjectImages;
import com.norvomex.engine.gameboard.Gameboard;

import java.awt.Point;

public class Wall extends GameObject {
    public static GameObjectImages gameObjectImages = new GameObjectImages();

    //constructor
    public Wall(Gameboard gameboard, Point position) {
        super(gameboard, position);
        loadObjectImages();
    }

    private void loadObjectImages() {
        if (gameObjectImages.isNull()){
            try {
                gameObjectImages.loadImage("./Resources/img/Wall.png");
            } catch (NoImageException e) {
                e.printStackTrace();
            }
        }
        super.loadImage(gameObjectImages);
        super.setCharRep('#');
    }
}
