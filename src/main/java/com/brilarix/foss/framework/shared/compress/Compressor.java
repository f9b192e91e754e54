package com.brilarix.foss.framework.shared.compress;

import java.io.File;
import java.util.List;

/**
 * 压缩解压缩工具接口
 * 
 */

public interface Compressor {
    
    /**
     * 压缩
     * 
     * @param files 需要压缩的文件对象
     * @param file 目的文件对象
     */
    
    void compress(
		final List<File> files,
		final File file
	);

    /**
     * 压缩
     * 
     * @param file 需要压缩的文件对象
     * @param desFile 目的文件对象
     */
   
    void compress(
		final File file,
		final File desFile
	);
   
    /**
     * 解压缩
     * 
     * @param file 需要解压的文件对象
     * @param dir 目标文件夹
     */
    
    void decompress(
		final File file,
		final File dir
	);

    /**
     * 解压缩
     * 
     * @param file 需要解压的文件对象
     * @return 文件对象列表
     */
     
    List<File> decompress(
		final File file
	);
    
}
