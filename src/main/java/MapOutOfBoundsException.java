/**
 * Exception to handle map out of bounds.
 *
 */
public class MapOutOfBoundsException extends Exception {
    /**
     * Checked exception carrying only a message, so callers must catch or declare it.
     */
    public MapOutOfBoundsException(String message){
        super(message);
    }
}
