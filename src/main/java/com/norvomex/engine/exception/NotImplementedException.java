package com.norvomex.engine.exception;

/**
 * Checked; drawImageManual throws it when a subclass turns on manual drawing without overriding
 * it.
 */
public class NotImplementedException extends Exception {
	/**
	 * Automatically generated serial version id, used for serialization
	 */
	private static final long serialVersionUID = 1547925480240878376L;
	public NotImplementedException(String x){
		super(x);
	}

}
