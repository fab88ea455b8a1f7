/*
 * A static board tile marked 'O' whose sprite is loaded into a holder shared by every pad; a
 * failed load only prints a stack trace.
 */
package com.norvomex.game.gameObjects;

import com.norvomex.engine.exception.NoImageException;
import com.norvomex.engine.gameboard.GameObject;
import com.norvomex.engine.gameboard.GameObjectImages;
import com.norvomex.engine.gameboard.Gameboard;

import java.awt.Point;

public class TeleportPad extends GameObject {
    public static GameObjectImages gameObjectImages = new GameObjectImages();

    //constructor
    public TeleportPad(Gameboard gameboard, Point position) {
        super(gameboard, position);
        loadObjectImages();
    }

    private void loadObjectImages() {
        // Only the first pad constructed reads the file, and later ones reuse the loaded holder.
        if (gameObjectImages.isNull()) {
            try {
                gameObjectImages.loadImage("./Resources/img/TeleportPad.png");
            } catch (NoImageException e) {
                e.printStackTrace();
            }
        }
        setCharRep('O');
        loadImage(gameObjectImages);
    }

}
