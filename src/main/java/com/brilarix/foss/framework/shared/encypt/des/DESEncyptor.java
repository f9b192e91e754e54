/*
 * Encrypts and decrypts byte arrays, streams and strings with DES, using the instance's key or one
 * passed per call. The no-argument constructor derives its key from a fixed byte array through
 * DESKeySpec and SecretKeyFactory, and the other stores a caller's key. Each operation
 * re-initializes one lazily created, shared Cipher and hands it to AbstractCrypt, so calls on one
 * instance must not overlap. The string methods add UTF-8 and Base64 on top: encrypt(String)
 * returns Base64 text and decrypt(String) expects that same text back.
 */
package com.brilarix.foss.framework.shared.encypt.des;

import com.brilarix.foss.framework.shared.encypt.base64.BASE64Decoder;
import com.brilarix.foss.framework.shared.encypt.base64.BASE64Encoder;
import com.brilarix.foss.framework.shared.encypt.general.AbstractCrypt;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

/**
 * @function 功能描述：DES加密解密类
 *
 */
public class DESEncyptor extends AbstractCrypt {

	/**
	 * 日志记录器 
	 */
	private static Logger log = LogManager.getLogger(DESEncyptor.class);

	/** 算法标识常量 */
	private static final String ALGORITHM = "DES";

	/** 密钥属性*/
	private SecretKey secretKey;

	/** 加密解密cipher对象 */
	private Cipher cipher = null;

	/**
	 * @function 功能描述：构造函数
	 */
	public DESEncyptor() {
		// Any failure while building the key is only logged, leaving secretKey null.
		this.generateKey();
	}

	/**
	 * @function 功能描述：构造函数
	 */
	public DESEncyptor(SecretKey key) {
		super();
		this.secretKey = key;
	}

	/**
	 * @function 功能描述：加密
	 */
	@Override
	public byte[] encrypt(byte[] bt) {
		return this.encrypt(bt, this.secretKey);
	}

	/**
	 * @function 功能描述：加密
	 */
	@Override
	public byte[] encrypt(byte[] bt, Key key) {
		// The key must be a SecretKey, else the cast throws ClassCastException.
		return crypt(initCipher(Cipher.ENCRYPT_MODE, (SecretKey) key), bt);
	}

	/**
	 * @function 功能描述：文件加密
	 */
	@Override
	public void encrypt(InputStream inputStream, OutputStream outputStream) {
		//使用密钥加密
		Cipher c = initCipher(Cipher.ENCRYPT_MODE, secretKey);
		this.encrypt(c, inputStream, outputStream);
	}

	/**
	 * @function 功能描述：解密
	 */
	@Override
	public byte[] decryp(byte[] bt) {
		return decrypt(bt, this.secretKey);
	}

	/**
	 * @function 功能描述：加密
	 */
	public String encrypt(String strMing) {
		byte[] byteMi = null;
		byte[] byteMing = null;
		String strMi = "";
		BASE64Encoder base64en = new BASE64Encoder();
		try {
			// UTF-8 text becomes bytes, is encrypted with the instance key, then turned into
			// printable Base64 so the result can be kept as a string.
			byteMing = strMing.getBytes("UTF8");
			byteMi = this.encrypt(byteMing);
			strMi = base64en.encode(byteMi);
		} catch (Exception e) {
			// Every failure, including a null argument, surfaces as a RuntimeException carrying
			// the cause's toString text.
			throw new RuntimeException("Error initializing SqlMap class. Cause:" + e);
		} finally {
			base64en = null;
			byteMing = null;
			byteMi = null;
		}
		return strMi;
	}

	/**
	 * @function 功能描述：解密
	 */
	public String decrypt(String strMi) {
		BASE64Decoder base64De = new BASE64Decoder();
		byte[] byteMing = null;
		byte[] byteMi = null;
		String strMing = "";
		try {
			// Reverses encrypt(String): Base64 text to cipher bytes, decryption with the instance
			// key, then UTF-8 decoding; it only recovers text encrypted under the same key.
			byteMi = base64De.decodeBuffer(strMi);
			byteMing = this.decryp(byteMi);
			strMing = new String(byteMing, "UTF8");
		} catch (Exception e) {
			throw new RuntimeException("Error initializing SqlMap class. Cause:" + e);
		} finally {
			base64De = null;
			byteMing = null;
			byteMi = null;
		}
		return strMing;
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
		Cipher c = initCipher(Cipher.DECRYPT_MODE, secretKey);
		this.decrypt(c, inputStream, outputStream);
	}

	/**
	 * @function 功能描述：生成密钥
	 */
	private void generateKey() {
		try {
			// 密钥占位
			byte[] key32 = new byte[32];
			
			// DESKeySpec needs at least 8 bytes and uses the first 8 as the key; the array here
			// has 32.
			DESKeySpec dks = new DESKeySpec(key32);
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(ALGORITHM);
			SecretKey securekey = keyFactory.generateSecret(dks);
			
			this.secretKey = securekey;
		} catch (Exception e) {
			log.error(e.getMessage(), e);
		}
	}

	/**
	 * @function 功能描述：初始化加密解密对象
	 */
	private Cipher initCipher(int mode, Key key) {
		Cipher c = null;
		try {
			c = this.getCipher();
			// Re-initializing on each call sets the mode and key for the next operation and resets
			// the shared Cipher's state; an InvalidKeyException is only logged.
			c.init(mode, key);
		} catch (InvalidKeyException e) {
			log.error(e.getMessage(), e);
		}

		return c;

	}

	/**
	 * @function 功能描述：获取加密解密对象
	 */
	public Cipher getCipher() {
		if (this.cipher == null) {
			try {
				this.cipher = Cipher.getInstance(ALGORITHM);
			} catch (NoSuchAlgorithmException e) {
				log.error(e.getMessage(), e);
			} catch (NoSuchPaddingException e) {
				log.error(e.getMessage(), e);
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
