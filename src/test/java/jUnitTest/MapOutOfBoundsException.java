/*
 * Checked exception carrying only a message, passed unchanged to Exception.
 */
package jUnitTest;

public class MapOutOfBoundsException extends Exception {

	public MapOutOfBoundsException(String x) {

		super(x);
	}
}
