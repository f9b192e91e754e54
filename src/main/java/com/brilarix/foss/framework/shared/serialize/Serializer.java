package com.brilarix.foss.framework.shared.serialize;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;

/**
 * 序列化类型接口
 * 
 */
public interface Serializer {

    /**
     * serialize the obj
     * @param obj the obj to be serialized
     * @return byte[]
     */
    byte[] serialize(Serializable obj);

    /**
     * Serialize the obj and save the result into a file
     * 
     * @param obj
     *            the obj to be serialized
     * @param file
     *            save the obj stream as a file
     */
    void serialize(Serializable obj, File file);

    /**
     * serialize the object and write the stream into outputstream
     * @param obj the obj to be serialized
     * @param outputStream the output stream for saving the obj
     */
    void serialize(Serializable obj, OutputStream outputStream);

    /**
     * desrialize the byte array
     * @param bt byte
     * @return Serializable
     */
    Serializable deserialize(byte[] bt);

    /**
     * read obj from a file
     * @param file file
     * @return Serializable
     */
    Serializable deserialize(File file);

    /**
     * read the stream from the inputstream 
     * @param inputStream inputstream
     * @return Serializable
     */
    Serializable deserialize(InputStream inputStream);
}
