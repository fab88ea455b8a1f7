/**
 * Custom exception thrown when there is no item in the GameBoard.
 */
public class NoItemException extends Exception {

	/**
	 * Explicit serial version; changing it breaks reading instances serialized earlier.
	 */
	private static final long serialVersionUID = -3899353069588573045L;

	public NoItemException(String message) {
		super(message);
	}
}
