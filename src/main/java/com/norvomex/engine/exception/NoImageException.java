package com.norvomex.engine.exception;

/**
 * Checked exception for an image path that is absent or cannot be read.
 */
public class NoImageException extends Exception {
	/**
	 * Automatically generated serial version id, used for serialization
	 */
	private static final long serialVersionUID = 8444750411877441728L;
	public NoImageException(){
		super("Missing or invalid image");
	}
	public NoImageException(String string){
		super(string);
	}

}
