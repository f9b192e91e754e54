package com.brilarix.foss.framework.shared.encypt.base64;

import java.io.IOException;

/**
 * Thrown when an attempt is made to read bytes after EOF.
 */
public class CEStreamExhausted extends IOException {

	/** Serial version ID. */
	private static final long serialVersionUID = -2426262332489688451L;
}
