/**
 * This class represents the directions that can be used by player
 */
public enum Direction {
    UP, DOWN, LEFT, RIGHT;

    /**
     * Returns the direction which is clockwise of that of the original direction.
     * @return direction
     */
    public static Direction clockwise(Direction direction){
        // Each switch covers all four constants, so the trailing null is reached only if a
        // constant has no case. A null argument throws NullPointerException at the switch.
        switch (direction){
            // The clockwise cycle is UP, RIGHT, DOWN, LEFT; counterClockwise walks it backwards.
            case UP: return RIGHT;
            case DOWN: return LEFT;
            case LEFT: return UP;
            case RIGHT: return DOWN;
        }
        return null;
    }

    /**
     * Returns the direction which is counterclockwise of that of the original direction.
     * @return direction
     */
    public static Direction counterClockwise(Direction direction){
        switch (direction){
            case UP: return LEFT;
            case DOWN: return RIGHT;
            case LEFT: return DOWN;
            case RIGHT: return UP;
        }
        return null;
    }

    /**
     * Returns the opposite direction of the original direction.
     * @return direction
     */
    public static Direction opposite(Direction direction){
        // This equals applying clockwise twice.
        switch (direction){
            case UP: return DOWN;
            case DOWN: return UP;
            case LEFT: return RIGHT;
            case RIGHT: return LEFT;
        }
        return null;
    }

    /**
     * Returns the corresponding Move based on the direction.
     * @param direction
     * @return Move
     */
    public static Move directionToMovement(Direction direction){
        switch (direction){
            case UP: return Move.FACE_UP;
            case DOWN: return Move.FACE_DOWN;
            case LEFT: return Move.FACE_LEFT;
            case RIGHT: return Move.FACE_RIGHT;
        }
        return null;
    }
}
