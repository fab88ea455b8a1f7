import org.junit.Test;

/**
 * The AI starter kit's board: a tile query outside the board gives the kit's
 * MapOutOfBoundsException.
 */
public class InternalGameboardTest {

	@Test(expected = MapOutOfBoundsException.class)
	public void testBulletsOutsideTheBoard() throws MapOutOfBoundsException {
		new InternalGameboard(3, 3, 0, 10).getBulletsAtTile(-1, 0);
	}
}
