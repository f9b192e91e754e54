/*
 * Declares decryption with the implementer's own key or a given key, for byte arrays and for
 * streams.
 */
package com.brilarix.foss.framework.shared.encypt.general;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;

/**
 * 解密接口<br>
 */
public interface IDecryptor {

	/** 解密  默认使用密匙*/
	public abstract byte[] decryp(byte[] bt);

	/** 解密  使用指定密钥*/
	public abstract byte[] decrypt(byte[] bt, Key key);
	
	/**
	 * Decrypts all of inputStream into outputStream with the default key.
	 */
	public abstract void decrypt(InputStream inputStream, OutputStream outputStream);

}
