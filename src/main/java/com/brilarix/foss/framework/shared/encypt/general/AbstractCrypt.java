/*
 * Supplies the cipher plumbing the concrete encryptors share: given an initialized Cipher, it
 * streams data from an input to an output through it or transforms a whole byte array in memory.
 * Subclasses set the cipher's mode and key; these methods only move bytes in 1024-byte chunks and
 * turn IOException into UncheckedIOException after logging.
 */
package com.brilarix.foss.framework.shared.encypt.general;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;

import com.brilarix.foss.framework.shared.util.file.IOUtils;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

/**
 * 提供加密解密的默认实现版本<br>.
 * 
 */
public abstract class AbstractCrypt implements ICryptor {

	/** 日志记录器 */
	private Logger log = LogManager.getLogger(AbstractCrypt.class);

	/**
	 * @function 功能描述：加密
	 * 
	 */
	protected void encrypt(Cipher cipher, InputStream inputStream, OutputStream outputStream) {
		// A null stream is a silent no-op: nothing is written and neither stream is closed.
		if (inputStream == null || outputStream == null) {
			return;
		}
		int len = -1;
		byte[] bt = new byte[1024];
		try {
			CipherOutputStream cipherOStream = new CipherOutputStream(outputStream, cipher);
			while ((len = inputStream.read(bt)) > -1) { //加载到缓冲区
				cipherOStream.write(bt, 0, len); //加密
			}
			// Closing the CipherOutputStream writes the cipher's final block and closes
			// outputStream; without it the output would lack its last block.
			cipherOStream.close();
			inputStream.close();
		} catch (IOException e) {
			log.error("", e);
			throw new UncheckedIOException(e);
		} finally {
			IOUtils.close(inputStream);
			IOUtils.close(outputStream);
		}
	}

	protected void decrypt(Cipher cipher, InputStream inputStream, OutputStream outputStream) {
		if (inputStream == null || outputStream == null) {
			return;
		}
		int len = -1;
		byte bt[] = new byte[1024];
		try {
			// Bytes read here are already decrypted; the final block is produced when the wrapped
			// input reaches its end.
			CipherInputStream cipherInStream = new CipherInputStream(inputStream, cipher);
			while ((len = cipherInStream.read(bt)) > -1) {
				outputStream.write(bt, 0, len); //写出到目地输出流
			}
			cipherInStream.close();
			outputStream.close();
		} catch (IOException e) {
			log.error("", e);
			throw new UncheckedIOException(e);
		} finally {
			IOUtils.close(inputStream);
			IOUtils.close(outputStream);
		}
	}

	/**
	 * @function 功能描述：加密或解密
	 */
	protected byte[] crypt(Cipher cipher, byte[] bt) {
		// Null or empty input returns an empty array without touching the cipher, so no padding
		// block is produced for it.
		if (bt == null || bt.length == 0)
			return new byte[] {};

		ByteArrayOutputStream byteOutputStream = null;
		ByteArrayInputStream byteInputStream = null;
		try {
			byteInputStream = new ByteArrayInputStream(bt);
			byteOutputStream = new ByteArrayOutputStream();
			CipherInputStream cipherIn = new CipherInputStream(byteInputStream, cipher);

			int len = -1;
			byte b[] = new byte[1024];
			// The whole result is buffered in memory, so the returned array is the complete cipher
			// output for bt.
			while ((len = cipherIn.read(b)) > 0) {
				byteOutputStream.write(b, 0, len);
			}
			byteOutputStream.close();
			cipherIn.close();
			return byteOutputStream.toByteArray();
		} catch (IOException e) {
			log.error("", e);
			throw new UncheckedIOException(e);
		}
	}

}
