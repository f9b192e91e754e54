/*
 * Encrypts and decrypts byte arrays and streams with AES, using either the key held by the
 * instance or one passed per call. The no-argument constructor makes a new random key, and the
 * other stores a caller's key. Every operation gets one lazily created Cipher, re-initializes it
 * for the needed mode and key, and passes it to the crypt or stream helpers of AbstractCrypt.
 * Because that Cipher object is shared, calls on one instance must not overlap.
 */
package com.brilarix.foss.framework.shared.encypt.des;

import com.brilarix.foss.framework.shared.encypt.general.AbstractCrypt;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

/**
 * @function 功能描述：AES加密解密类
 *
 */
public class AESEncryptor extends AbstractCrypt {

	/** 日志记录器*/
	private static Logger log = LogManager.getLogger(AESEncryptor.class);

	/** 密钥加密算法标识常量*/
	private static final String ALGORITHM = "AES";

	/** 密钥属性*/
	private SecretKey secretKey;

	/** 加密解密Cipher对象*/
	private Cipher cipher = null;

	/**
	 * @function 功能描述：构造函数
	 */
	public AESEncryptor() {
		// If KeyGenerator cannot supply AES, the error is only logged and secretKey stays null.
		generateKey();
	}

	/**
	 * @function 功能描述：构造函数
	 * @参数： key : 密钥
	 */
	public AESEncryptor(SecretKey key) {
		this.secretKey = key;
	}

	/**
	 * @function 功能描述：加密
	 */
	@Override
	public byte[] encrypt(byte[] bt) {
		return encrypt(bt, this.secretKey);
	}

	/**
	 * @function 功能描述：加密
	 */
	@Override
	public byte[] encrypt(byte[] bt, Key key) {
		// The key must be a SecretKey or the cast throws ClassCastException; decrypt below accepts
		// any Key.
		return crypt(initCipher(Cipher.ENCRYPT_MODE, (SecretKey) key), bt);
	}

	/**
	 * @function 功能描述：文件加密
	 */
	@Override
	public void encrypt(InputStream inputStream, OutputStream outputStream) {
		//使用密钥加密 
		Cipher c = initCipher(Cipher.ENCRYPT_MODE, this.secretKey);
		// The helper closes both streams, so callers should not read or write them afterwards.
		encrypt(c, inputStream, outputStream);
	}

	/**
	 * @function 功能描述：解密  
	 */
	@Override
	public byte[] decryp(byte[] bt) {
		return decrypt(bt, this.secretKey);
	}

	/**
	 * @function 功能描述：解密
	 */
	@Override
	public byte[] decrypt(byte[] bt, Key key) {
		return crypt(initCipher(Cipher.DECRYPT_MODE, key), bt);
	}

	/**
	 * @function 功能描述：文件解密
	 */
	@Override
	public void decrypt(InputStream inputStream, OutputStream outputStream) {
		//使用密钥解密
		Cipher c = initCipher(Cipher.DECRYPT_MODE, this.secretKey);
		decrypt(c, inputStream, outputStream);
	}

	/**
	 * @function 功能描述：生成密钥
	 */
	private void generateKey() {
		try {
			KeyGenerator keyGenerator = KeyGenerator.getInstance(AESEncryptor.ALGORITHM);
			SecretKey key = keyGenerator.generateKey();
			this.secretKey = key;
		} catch (NoSuchAlgorithmException e) {
			log.error("", e);
		}
	}

	/**
	 * @function 功能描述：初始化加密解密对象
	 */
	private Cipher initCipher(int mode, Key key) {
		Cipher c = null;
		try {
			c = this.getCipher();
			// An InvalidKeyException is only logged and the Cipher is still returned; if getCipher
			// yielded null, init throws NullPointerException instead.
			c.init(mode, key);
		} catch (InvalidKeyException e) {
			log.error("", e);
		}

		return c;

	}

	/**
	 * @function 功能描述：获取加密解密对象
	 */
	public Cipher getCipher() {
		if (this.cipher == null) {
			try {
				// Created once and kept, so later calls reuse it and only init changes its mode
				// and key.
				this.cipher = Cipher.getInstance(ALGORITHM);
			} catch (NoSuchAlgorithmException e) {
				log.error("", e);
			} catch (NoSuchPaddingException e) {
				log.error("", e);
			}
		}
		return this.cipher;
	}

	/**
	 * @function 功能描述：获取密钥
	 */
	public SecretKey getSecretKey() {
		return secretKey;
	}

	/**
	 * @function 功能描述：设置密钥
	 */
	public void setSecretKey(SecretKey secretKey) {
		this.secretKey = secretKey;
	}
}
