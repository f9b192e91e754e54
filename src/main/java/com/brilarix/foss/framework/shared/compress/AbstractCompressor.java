/*
 * Gives compressors a shared helper that flattens a file or a directory tree into a list of its
 * regular files.
 */
package com.brilarix.foss.framework.shared.compress;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 压缩解压缩工具基类
 * 
 */

public abstract class AbstractCompressor implements Compressor {

    /**
     * 取目录下的所有文件, 包括子目录中的文件
     * 
     * @param file 文件或目录
     * @return 文件对象列表
     */
    protected List<File> getFiles(
		final File file
	) {
        final List<File> files = new ArrayList<File>();
        // Recurses depth-first. A path that is neither file nor directory, such as a missing one,
        // adds nothing, and an empty directory yields an empty list.
        if (file.isDirectory()) {
            for (
			    final File f : file.listFiles()) {
                files.addAll(
					getFiles(
						f
					)
				);
            }
        } else if (file.isFile()) {
            files.add(
				file
			);
        }
        return files;
    }

}
