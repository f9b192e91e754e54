package com.brilarix.foss.framework.shared.encypt.base64;

import java.util.Base64;

/**
 * Encodes bytes as standard Base64 text.
 */
public class BASE64Encoder {

	/**
	 * Encode the bytes as a Base64 string.
	 *
	 * @param bt	The bytes to encode.
	 * @return		The Base64 text.
	 */
	public String encode(byte[] bt) {
		return Base64.getEncoder().encodeToString(bt);
	}
}
