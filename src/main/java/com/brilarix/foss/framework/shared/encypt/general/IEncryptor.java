package com.brilarix.foss.framework.shared.encypt.general;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;

/**
 * 加密接口<br>
 */
public interface IEncryptor {

	/** 加密  默认使用密匙*/
	public abstract byte[] encrypt(byte[] bt);

	/** 加密 使用指定密钥*/
	public abstract byte[] encrypt(byte[] bt, Key key);

	/** 加密文件*/
	public abstract void encrypt(InputStream inputStream, OutputStream outputStream);
}
