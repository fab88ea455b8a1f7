/*
 * Base for objects that travel one tile per step in a stored direction and reappear on the
 * opposite edge after leaving the board. moveForward asks projectedPoint for the next cell and
 * moves there.
 */
package com.norvomex.game.gameObjects;

import com.norvomex.engine.gameboard.GameObject;
import com.norvomex.engine.gameboard.Gameboard;
import com.norvomex.game.enums.Direction;

import java.awt.Point;

public abstract class WrapAroundGameObject extends GameObject{
    protected Direction currentDirection;

    public Direction getCurrentDirection() {
        return currentDirection;
    }

    public WrapAroundGameObject(Gameboard gameboard, Direction direction, Point position) {
        super(gameboard, position);
        currentDirection = direction;
    }
    public void moveForward() {
        Point projectedPoint = projectedPoint(getPosition(), currentDirection);
        super.moveObjectAbsolute(projectedPoint.x, projectedPoint.y);
    }




    /**
     * Steps one cell in the given direction, wrapping at the edges using the board width and
     * height fields. On a board 10 wide, x 0 moving LEFT becomes x 9, and x 9 moving RIGHT becomes
     * x 0; y wraps the same way using the height.
     */
    public Point projectedPoint(Point currentPoint, Direction direction) {
    if (direction == Direction.UP) {
        if (currentPoint.y > 0) {
            return new Point(currentPoint.x, currentPoint.y - 1);
        } else {
            return new Point(currentPoint.x, gameBoardHeight-1);
        }
    }
    else if (direction == Direction.DOWN) {
        if (currentPoint.y < gameBoardHeight-1) {
            return new Point(currentPoint.x, currentPoint.y + 1);
        } else {
            return new Point(currentPoint.x, 0);
        }
    }
    else if (direction == Direction.LEFT) {
        if (currentPoint.x > 0) {
            return new Point(currentPoint.x - 1, currentPoint.y);
        } else {
            return new Point(gameBoardWidth - 1, currentPoint.y);
        }
    }
    else if (direction == Direction.RIGHT) {
        if (currentPoint.x < gameBoardWidth - 1) {
            return new Point(currentPoint.x + 1, currentPoint.y);
        } else {
            return new Point(0, currentPoint.y);
        }
    }
    else {
        // Any direction other than the four handled above yields null.
        return null;
    }
}
}
