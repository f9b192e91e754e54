/*
 * Builds tar archives and gzips them, and reverses that, using java.io streams and the
 * org.apache.tools.tar classes. For a directory, compress(File, File) stores the directory's
 * parent path in the dir field and resets it afterwards. compress(List, File) reads dir to name
 * entries relative to that parent. It then writes the tar, gzips it to the same path plus ".gz",
 * and deletes the tar. Decompression inflates the gzip into a temporary tar, then extracts each
 * entry under the target directory after a path check. The two stream overloads gzip or gunzip one
 * stream into another and close both streams.
 */
package com.brilarix.foss.framework.shared.compress;

import org.apache.tools.tar.TarEntry;
import org.apache.tools.tar.TarInputStream;
import org.apache.tools.tar.TarOutputStream;
import com.brilarix.foss.framework.shared.util.file.IOUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

/**
 * 描述 GZIP工具类 
 * 
 */

public class GZipCompressor extends AbstractCompressor {

    /**
     * Parent path of the directory being packed, or null; compress(List, File) cuts this prefix
     * off each absolute path to form entry names.
     */
    private String dir = null;

    private Logger log = LogManager.getLogger(getClass());

    /**
     * 压缩
     * @param files 需要压缩的文件对象
     * @param file 目标文件对象
     */
    
    @Override
    public void compress(
		final List<File> files,
		final File file
	) {

        // The streams are declared outside the try so the finally block can close whichever ones
        // were opened before a failure.
        FileOutputStream fos = null;

        TarOutputStream tar = null;

        FileInputStream fins = null;

        GZIPOutputStream gzip = null;

        FileInputStream fileInputStream = null;

        try {
            fos = new FileOutputStream(
				file
			);
            tar = new TarOutputStream(
				fos
			);
            for (
			    final File f : files) {
                String fileName = f.getAbsolutePath();
                // Example: with dir "/data" and file "/data/logs/a.txt", the entry name is
                // "/logs/a.txt", keeping the folder name. With dir null it is just "a.txt", so the
                // files are stored flat.
                fileName = dir == null ? f.getName() : fileName.substring(dir.length());
                final TarEntry entry = new TarEntry(
					f
				);
                entry.setName(
					fileName
				);
                tar.putNextEntry(
					entry
				);
                fins = new FileInputStream(
					f
				);
                int len = -1;
                final byte[] bt = new byte[2048];
                // Copies the file in 2048-byte chunks until read returns -1 at end of file.
                while ((len = fins.read(
					bt
				)) > -1) {
                    tar.write(
						bt,
						0,
						len
					);
                }
                // Closed per file because fins is reassigned for the next one.
                fins.close();
                tar.flush();
                tar.closeEntry();
            }
            // Writes the last block and the end of the archive before the tar file is gzipped.
            tar.close();

            // The gzip output sits beside the tar: for file "/out/a.tar" it is "/out/a.tar.gz".
            final FileOutputStream gzFile = new FileOutputStream(
            	file.getAbsoluteFile() + ".gz"
        	);

            gzip = new GZIPOutputStream(
				gzFile
			);

            // Reads back the finished tar, which is complete only after tar.close above.
            fileInputStream = new FileInputStream(
				file
			);
            int len = -1;
            final byte[] bt = new byte[2048];
            while ((len = fileInputStream.read(
				bt
			)) > -1) {
                gzip.write(
					bt,
					0,
					len
				);
            }
            // Closing the gzip stream writes its trailer and also closes gzFile.
            gzip.close();
            fileInputStream.close();

            // Removes the intermediate tar, leaving the .gz file as the only result.
            file.delete();
        } catch (final FileNotFoundException e) {
            // Both catch blocks log the error and rethrow it as UncheckedIOException, so callers
            // see no checked exception.
            log.error(
				"",
				e
			);
            throw new UncheckedIOException(
				e
			);
        } catch (final IOException e) {
            log.error(
				"",
				e
			);
            throw new UncheckedIOException(
				e
			);
        } finally {
            // I/O errors above are logged and rethrown unchecked. These closes cover streams an
            // exception left open.
            IOUtils.close(
				fos
			);
            IOUtils.close(
				tar
			);
            IOUtils.close(
				fins
			);
            IOUtils.close(
				gzip
			);
            IOUtils.close(
				fileInputStream
			);
        }
    }

    /**
     * 压缩
     * @param srcDir 需要压缩的文件对象
     * @param desFile 目标文件对象
     */
    
    @Override
    public void compress(
		final File srcDir,
		final File desFile
	) {
        List<File> files = null;
        // Only a directory sets dir, and only for this call.
        if (srcDir.isDirectory()) {
            // Example: for srcDir "/data/logs", dir becomes "/data".
            dir = srcDir.getAbsoluteFile().getParent();
        }
        // getFiles is called for plain files as well; with dir null, a plain file is stored under
        // its bare name.
        files = getFiles(
			srcDir
		);
        try {
            compress(
				files,
				desFile
			);
        } finally {
            // Resetting in finally keeps a later direct call to compress(List, File) from reusing
            // this prefix, even after a failure.
            dir = null;
        }
    }

    /**
     * 压缩
     * 
     * @param srcDir 需要压缩的文件或目录路径
     * @param desFilePath 目标文件路径
     */
    
    public void compress(
		final String srcDir,
		final String desFilePath
	) {
        // Wraps both paths in File objects, so directory handling is the same as in compress(File,
        // File).
        compress(
			new File(
				srcDir
			),
			new File(
				desFilePath
			)
		);
    }

    /**
     * 解压缩
     * @param file 需要解压缩的文件对象
     * @param dir 目标文件夹
     */
    
    @Override
    public void decompress(
		final File file,
		final File dir
	) {
        // Passes absolute paths and discards the returned file list.
        decompress(
			file.getAbsolutePath(),
			dir.getAbsolutePath()
		);
    }

    /**
     * 解压缩到临时目录
     * @param file 需要解压缩的文件对象
     * @return 文件对象列表
     */
    
    @Override
    public List<File> decompress(
		final File file
	) {
        // Extracts into the java.io.tmpdir directory and returns the files written there.
        return decompress(
			file.getAbsolutePath(),
			System.getProperty(
				"java.io.tmpdir"
			)
		);
    }

    /**
     * 解压缩
     * 
     * @param gzipFilePath 需要解压的文件路径
     * @param desDir 目标文件目录
     * @return 解压后的文件列表
     */
    
    public List<File> decompress(
		final String gzipFilePath,
		String desDir
	) {

        // Collects each extracted file in archive order; this list is the return value.
        final List<File> files = new ArrayList<File>();

        GZIPInputStream gzipInputStream = null;

        TarInputStream tarInputStream = null;

        FileOutputStream fileOutputStream = null;

        FileOutputStream entryOutputStream = null;

        FileInputStream fileInputStream = null;

        File tempTarFile = null;

        try {
            fileInputStream = new FileInputStream(
            	new File(
            		gzipFilePath
        		)
    		);
            gzipInputStream = new GZIPInputStream(
            	fileInputStream
    		);

            // The whole gzip layer is inflated into a new temp file in java.io.tmpdir before any
            // tar entry is read. It is deleted once extraction finishes or fails.
            tempTarFile = File.createTempFile(
        		"temp",
        		".tar"
    		);
            fileOutputStream = new FileOutputStream(
        		tempTarFile
    		);

            int len = -1;
            final byte[] bt = new byte[2048];

            while ((len = gzipInputStream.read(
				bt
			)) > -1) {
                fileOutputStream.write(
					bt,
					0,
					len
				);
            }

            // Both streams are closed here so the temp tar is fully written before it is reopened
            // for reading.
            gzipInputStream.close();
            fileOutputStream.close();

            tarInputStream = new TarInputStream(
        		new FileInputStream(
        			tempTarFile
    			)
    		);
            TarEntry tarEntry = null;

            while ((tarEntry = tarInputStream.getNextEntry()) != null) {
            	// Drops one trailing separator, e.g. "/tmp/out/" becomes "/tmp/out", so the path
            	// built below has a single separator.
            	desDir = desDir.endsWith(
            		File.separator
        		) ? desDir.substring(
            		0,
            		desDir.lastIndexOf(
            			File.separator
    				)
				) : desDir;
                // Entry names are joined as stored, so "logs/a.txt" maps to desDir/logs/a.txt.
                final File targetFile = new File(
            		desDir + File.separator + tarEntry.getName()
        		);

                // Rejects entries whose resolved path leaves desDir, such as "../x". The
                // IOException is rethrown below, so extraction stops there.
                if (!isInside(
                	new File(
                		desDir + File.separator
            		),
                	targetFile
            	)) {
                    throw new IOException(
                    	"Entry is outside of the target dir: " + tarEntry.getName()
                	);
                }

                // Creates any parent folders that a nested entry name needs.
                targetFile.getParentFile().mkdirs();

                entryOutputStream = new FileOutputStream(
            		targetFile
        		);

                // read returns -1 at the end of the current entry, so this loop copies only that
                // entry; bt and len are reused from the inflate step.
                while ((len = tarInputStream.read(
            		bt
        		)) > -1) {
                    entryOutputStream.write(
                		bt,
                		0,
                		len
            		);
                }
                files.add(
					targetFile
				);
                entryOutputStream.close();
            }
            tarInputStream.close();
            tempTarFile.delete();
        } catch (final FileNotFoundException e) {
            // Failures, including the outside-directory rejection, are logged and rethrown
            // unchecked; files already extracted stay on disk.
            log.error(
				"",
				e
			);
            throw new UncheckedIOException(
				e
			);
        } catch (final IOException e) {
            log.error(
				"",
				e
			);
            throw new UncheckedIOException(
				e
			);
        } finally {
            IOUtils.close(
				gzipInputStream
			);
            IOUtils.close(
				tarInputStream
			);
            IOUtils.close(
				fileInputStream
			);
            IOUtils.close(
				fileOutputStream
			);
            IOUtils.close(
				entryOutputStream
			);
            if (tempTarFile != null) {
                tempTarFile.delete();
            }
        }
        return files;
    }

    /**
     * 判断目标文件是否位于基础目录之内
     * 
     * @param base 基础目录
     * @param target 目标文件
     * @return 是否位于基础目录之内
     * @throws IOException 路径解析失败
     */
    private static boolean isInside(
		final File base,
		final File target
	) throws IOException {
        // Canonical paths resolve ".." and symbolic links, so "/tmp/out/../x" becomes "/tmp/x".
        String basePath = base.getCanonicalPath();
        if (!basePath.endsWith(
        	File.separator
    	)) {
            // The trailing separator makes "/tmp/outer/a" fail the prefix test for base
            // "/tmp/out"; a bare prefix would accept it.
            basePath = basePath + File.separator;
        }
        return target.getCanonicalPath().startsWith(
        	basePath
    	);
    }

    /**
     * 将输入流压缩写入输出流，结束后关闭两个流
     * 
     * @param inputStream 输入流
     * @param outputStream 输出流
     */
	public void compress(
		final InputStream inputStream,
		final OutputStream outputStream
	) {
		GZIPOutputStream gzipOutputStream = null;

        int len = -1;
        final byte[] bt = new byte[2048];
        try {

			gzipOutputStream = new GZIPOutputStream(
					outputStream
				);

            while ((len = inputStream.read(
				bt
			)) > -1) {
            	gzipOutputStream.write(
            			bt,
            			0,
            			len
        			);
            }
		} catch (final IOException e) {

			// An IOException here is only logged, not rethrown, so a failed copy returns normally
			// to the caller.
			log.error(
				"",
				e
			);

		} finally {

			if (gzipOutputStream != null) {

				try {

					// Closing finishes the gzip data with its trailer and also closes
					// outputStream.
					gzipOutputStream.close();

				} catch (final IOException e) {

					log.error(
						"",
						e
					);

				}

			}

			if (inputStream != null) {

				try {

					inputStream.close();

				} catch (final IOException e) {

					log.error(
						"",
						e
					);

				}

			}

		}
	}

    /**
     * 将输入流解压写入输出流，结束后关闭两个流
     * 
     * @param outputStream 输出流
     * @param inputStream 输入流
     */
	public void decompress(
		final OutputStream outputStream,
		final InputStream inputStream
	) {
		GZIPInputStream gzipInputStream = null;

        int len = -1;
        final byte[] bt = new byte[2048];
        try {
        	
			// The constructor reads and checks the gzip header, so input that is not gzip fails
			// here and goes to the catch.
			gzipInputStream = new GZIPInputStream(
					inputStream
				);

            while ((len = gzipInputStream.read(
				bt
			)) > -1) {
            	outputStream.write(
            			bt,
            			0,
            			len
        			);
            }
		} catch (final IOException e) {

			log.error(
				"",
				e
			);

		} finally {

			if (gzipInputStream != null) {

				try {

					// Closing the gzip stream also closes inputStream beneath it.
					gzipInputStream.close();

				} catch (final IOException e) {

					log.error(
						"",
						e
					);

				}

			}

			if (outputStream != null) {

				try {

					outputStream.close();

				} catch (final IOException e) {

					log.error(
						"",
						e
					);

				}

			}

		}
	}
    
}
