package com.brilarix.foss.framework.shared.encypt.base64;

import java.util.Base64;

/**
 * Decodes standard Base64 text back to bytes.
 */
public class BASE64Decoder {

	/**
	 * Decode the Base64 string into bytes.
	 *
	 * @param s		The Base64 text.
	 * @return		The decoded bytes.
	 * @exception CEFormatException when the text is not Base64.
	 */
	public byte[] decodeBuffer(String s) throws CEFormatException {
		try {
			return Base64.getDecoder().decode(s);
		} catch (IllegalArgumentException e) {
			throw new CEFormatException(e.getMessage());
		}
	}
}
