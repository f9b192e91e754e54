package com.brilarix.foss.framework.shared.encypt.base64;

import java.io.IOException;

/**
 * A CEFormatException is a type of IOException: it is thrown when
 * bogus data is encountered while decoding Base64 encoded data.
 */
public class CEFormatException extends IOException {

	/** Serial version ID. */
	private static final long serialVersionUID = 7895160405320875468L;

	/**
	 * Create a CEFormatException with the specified message.
	 *
	 * @param s		The detail message.
	 */
	public CEFormatException (String s) {
		super (s);
	}
}
