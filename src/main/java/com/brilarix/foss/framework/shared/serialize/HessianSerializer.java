/*
 * Converts Serializable objects to and from the Hessian binary format, working on byte arrays,
 * files or streams. The file variants open a file stream and delegate to the stream variants,
 * while the byte-array variants build their own in-memory streams. Every IOException is logged
 * rather than thrown, so a failed read yields null and callers must check for it.
 */
package com.brilarix.foss.framework.shared.serialize;

import com.caucho.hessian.io.HessianInput;
import com.caucho.hessian.io.HessianOutput;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

/**
 * Hessian序列化方法
 * 
 */
public class HessianSerializer implements Serializer {

	/**
	 * Each caught exception is logged with an empty message, so the stack trace carries all the
	 * detail.
	 */
	private Logger log = LogManager.getLogger(HessianSerializer.class);

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Serializable deserialize(final byte[] bt) {
		Serializable obj = null;
		ByteArrayInputStream byteInStream = null;
		HessianInput hessianInput = null;
		try {
			byteInStream = new ByteArrayInputStream(bt);
			hessianInput = new HessianInput(byteInStream);
			// A decoded value that is not Serializable is not caught here and surfaces to the
			// caller as a ClassCastException.
			obj = (Serializable) hessianInput.readObject();
			hessianInput.close();
		} catch (IOException e) {
			log.error("", e);
		}

		return obj;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Serializable deserialize(final File file) {
		Serializable obj = null;
		FileInputStream fileInStream = null;
		try {
			// A missing or unopenable path is logged and null is returned without decoding
			// anything.
			fileInStream = new FileInputStream(file);
			obj = deserialize(fileInStream);
		} catch (FileNotFoundException e) {
			log.error("", e);
		}
		return obj;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Serializable deserialize(final InputStream inputStream) {
		Serializable obj = null;
		HessianInput hessianInput = null;
		try {
			hessianInput = new HessianInput(inputStream);
			obj = (Serializable) hessianInput.readObject();
			hessianInput.close();
		} catch (FileNotFoundException e) {
			log.error("", e);
		} catch (IOException e) {
			log.error("", e);
		}

		return obj;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public byte[] serialize(final Serializable obj) {
		ByteArrayOutputStream byteOutStream = null;
		HessianOutput hessianOutput = null;
		try {
			byteOutStream = new ByteArrayOutputStream();
			hessianOutput = new HessianOutput(byteOutStream);
			hessianOutput.writeObject(obj);
		} catch (IOException e) {
			log.error("", e);
		}
		// The buffer exists before any write, so after a logged IOException the bytes written up
		// to the failure are still returned rather than null.
		return byteOutStream.toByteArray();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void serialize(final Serializable obj, final File file) {
		FileOutputStream fileOutStream;
		try {
			// FileOutputStream truncates an existing file before the object is written into it.
			fileOutStream = new FileOutputStream(file);
			serialize(obj, fileOutStream);
		} catch (FileNotFoundException e) {
			log.error("", e);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void serialize(final Serializable obj, final OutputStream outputStream) {
		HessianOutput hessianOutput = new HessianOutput(outputStream);
		try {
			hessianOutput.writeObject(obj);
			hessianOutput.close();
		} catch (IOException e) {
			log.error("", e);
		}
	}

}
