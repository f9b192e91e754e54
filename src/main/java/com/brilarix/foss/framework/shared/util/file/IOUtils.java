/*
 * Closes a stream without throwing: null is ignored, and an IOException from close is logged at
 * error level and not rethrown, so the helper can be called from finally blocks.
 */
package com.brilarix.foss.framework.shared.util.file;

import java.io.Closeable;
import java.io.IOException;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

/**
 * IO工具类
 * 
 */
public final class IOUtils {

	private static Logger log = LogManager.getLogger(IOUtils.class);

	private IOUtils() {
	}

	/**
	 * 关闭流, 为null时不做任何事, 不抛出异常
	 * 
	 * @param closeable 需要关闭的流
	 */
	public static void close(final Closeable closeable) {
		if (closeable == null) {
			return;
		}
		try {
			closeable.close();
		} catch (IOException e) {
			log.error("", e);
		}
	}

}
