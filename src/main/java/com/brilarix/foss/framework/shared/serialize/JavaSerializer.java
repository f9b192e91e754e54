/*
 * Converts Serializable objects to and from standard Java object serialization, working on byte
 * arrays, files or streams. Unlike the Hessian variant, each method builds its own
 * ObjectInputStream or ObjectOutputStream instead of delegating between overloads. Failures,
 * including ClassNotFoundException on reads, are logged rather than thrown, so reads return null
 * and serialize(Serializable) returns null.
 */
package com.brilarix.foss.framework.shared.serialize;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

/**
 * JAVA序列化方法
 * 
 */
public class JavaSerializer implements Serializer {

    private Logger log = LogManager.getLogger(JavaSerializer.class);

    /**
     * @see Serializer#deserialize(byte[])
     */
    @Override
    public Serializable deserialize(final byte[] bt) {
        Serializable serializable = null;
        ByteArrayInputStream byteStream = null;
        ObjectInputStream objInStream = null;
        try {
            byteStream = new ByteArrayInputStream(bt);
            // The ObjectInputStream constructor reads the serialization header at once, so an
            // empty or non-serialized byte array fails here with an IOException and the method
            // returns null.
            objInStream = new ObjectInputStream(byteStream);
            serializable = (Serializable) objInStream.readObject();
            objInStream.close();
        } catch (IOException e) {
            log.error("", e);
        } catch (ClassNotFoundException e) {
            // Raised when the bytes name a class the current class loader cannot find; the result
            // stays null.
            log.error("", e);
        }
        return serializable;
    }

    /**
     * @see Serializer#deserialize(File)
     */
    @Override
    public Serializable deserialize(final File file) {
        Serializable obj = null;
        FileInputStream fileInStream = null;
        ObjectInputStream objInStream = null;
        try {
            fileInStream = new FileInputStream(file);
            // Reads from the file directly instead of delegating to deserialize(InputStream).
            objInStream = new ObjectInputStream(fileInStream);
            obj = (Serializable) objInStream.readObject();
            objInStream.close();
        } catch (FileNotFoundException e) {
            log.error("", e);
        } catch (IOException e) {
            log.error("", e);
        } catch (ClassNotFoundException e) {
            log.error("", e);
        }
        return obj;
    }

    /**
     * @see Serializer#deserialize(InputStream)
     */
    @Override
    public Serializable deserialize(final InputStream inputStream) {
        Serializable obj = null;
        ObjectInputStream objInStream = null;
        try {
            objInStream = new ObjectInputStream(inputStream);
            obj = (Serializable) objInStream.readObject();
            objInStream.close();
        } catch (IOException e) {
            log.error("", e);
        } catch (ClassNotFoundException e) {
            log.error("", e);
        }
        return obj;
    }

    /**
     * @see Serializer#serialize(Serializable)
     */
    @Override
    public byte[] serialize(final Serializable obj) {
        // Stays null when writeObject throws, so callers get null rather than a partial array.
        byte[] bt = null;
        ByteArrayOutputStream byteOutStream = null;
        ObjectOutputStream objOutStream = null;
        try {
            byteOutStream = new ByteArrayOutputStream();
            objOutStream = new ObjectOutputStream(byteOutStream);
            objOutStream.writeObject(obj);
            bt = byteOutStream.toByteArray();
            objOutStream.close();
        } catch (IOException e) {
            log.error("", e);
        }
        return bt;
    }

    /**
     * @see Serializer#serialize(Serializable, File)
     */
    @Override
    public void serialize(final Serializable obj, final File file) {
        FileOutputStream fileOutStream = null;
        ObjectOutputStream objOutStream = null;
        try {
            fileOutStream = new FileOutputStream(file);
            objOutStream = new ObjectOutputStream(fileOutStream);
            objOutStream.writeObject(obj);
        } catch (FileNotFoundException e) {
            log.error("", e);
        } catch (IOException e) {
            log.error("", e);
        } finally {
            // Closing the ObjectOutputStream also closes the FileOutputStream beneath it; the null
            // check covers failures before the object stream was created.
            if (objOutStream != null) {
                try {
                    objOutStream.close();
                } catch (IOException e) {
                    log.error("", e);
                }
            }
        }
    }

    /**
     * @see Serializer#serialize(Serializable, OutputStream)
     */
    @Override
    public void serialize(final Serializable obj, final OutputStream outputStream) {
        ObjectOutputStream objOutStream = null;
        try {
            // Creating the ObjectOutputStream writes the serialization header to outputStream
            // before the object; outputStream is not closed here, so the caller keeps ownership of
            // it and decides when to close it.
            objOutStream = new ObjectOutputStream(outputStream);
            objOutStream.writeObject(obj);
        } catch (FileNotFoundException e) {
            log.error("", e);
        } catch (IOException e) {
            log.error("", e);
        }
    }
}
