/*
 * Collects URLs of resources with a given extension under a package, looking in directories and
 * jar files visible to a class loader. scanFiles walks each matching resource root, sending jar
 * URLs to scanJarPackage and directory URLs to the recursive scanFile, and both helpers add to a
 * per-thread list in SAFESTORE. scanFiles then copies that list and removes it, so each call on a
 * thread starts empty.
 */
package com.brilarix.foss.framework.shared.util.classes;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public final class ClassScanner {

    private static final Log LOG = LogFactory.getLog(ClassScanner.class);

    /**
     * Per-thread accumulator shared by the helpers; initialValue supplies a fresh empty list
     * whenever the thread has none, including after remove().
     */
    private static final ThreadLocal<List<?>> SAFESTORE = new ThreadLocal<List<?>>() {

        @Override
        protected List<?> initialValue() {
            return new ArrayList<Object>(0);
        }
    };

    private ClassScanner() {
    }

    public static List<URL> scanFiles(final String packageName, final String extension) {
        return scanFiles(packageName, extension, Thread.currentThread().getContextClassLoader());
    }

    public static List<URL> scanFiles(final String packageName, final String extension, final ClassLoader classLoader) {
        Enumeration<URL> urls = null;

        try {
            urls = classLoader.getResources(packageName.replace('.', '/'));

            // When the package path is not found, the class loader's resources for "/" are scanned
            // instead, still under the given package name.
            if (!urls.hasMoreElements()) {
                urls = classLoader.getResources("/");
            }
        } catch (IOException ex) {
            ClassScanner.LOG.info(ex.getMessage(), ex);
        }

        while (null != urls && urls.hasMoreElements()) {
            URL url = urls.nextElement();

            if (null != url) {
                // Jar URLs contain "!/"; for example a file part "file:/lib/a.jar!/com/x" becomes
                // "/lib/a.jar" by dropping everything from "!" and the leading "file:".
                if (url.toString().indexOf("!/") != -1) {
                    scanJarPackage(packageName, extension, url.getFile().replaceAll("!.*$", "").replaceFirst("^file:", ""));
                } else {
                    scanFile(packageName, extension, url.getFile());
                }
            }

        }

        List<URL> result = new ArrayList<URL>();
        List<URL> src = (List<URL>) ClassScanner.SAFESTORE.get();

        if (src != null && src.size() > 0) {
            result.addAll(src);
        }

        ClassScanner.SAFESTORE.remove();

        return result;
    }

    private static void scanFile(final String packageName, final String fileExtension, final String filePath) {
        File rootFile = new File(filePath);

        if (!rootFile.exists()) {
            // Retries without the first character, so "/C:/classes" becomes "C:/classes"; if
            // neither path exists, nothing is added.
            rootFile = new File(filePath.substring(1));

            if (!rootFile.exists()) {
                return;
            }
        }

        File[] files = rootFile.listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                return pathname.isDirectory() || pathname.getPath().endsWith(fileExtension);
            }
        });

        for (File file : files) {
            if (file.isDirectory()) {
                // Subdirectories whose names contain a dot are skipped; others are scanned
                // recursively with the package name extended by their name.
                if (file.getName().indexOf(".") == -1) {
                    scanFile(packageName + "." + file.getName(), fileExtension, file.getAbsolutePath());
                }
            } else {
                List<URL> targetResult = (List<URL>) ClassScanner.SAFESTORE.get();

                try {
                    targetResult.add(file.toURI().toURL());
                } catch (MalformedURLException e) { // cannot happen
                    ClassScanner.LOG.info(e.getMessage(), e);
                }
            }
        }
    }

    private static void scanJarPackage(final String packageName, final String extension, final String jarFilePath) {
        JarFile jarFile = null;

        try {
            jarFile = new JarFile(jarFilePath);
            String entryName = packageName.replace('.', '/');
            entryName = entryName + "/";

            JarEntry entry = null;
            Enumeration<JarEntry> enums = jarFile.entries();

            while (enums.hasMoreElements()) {
                entry = enums.nextElement();

                // The prefix test also matches sub-packages, for example com/x/y/A.class when
                // scanning com.x.
                if (entry.getName().startsWith(entryName) && entry.getName().endsWith(extension)) {
                    List<URL> targetResults = (List<URL>) ClassScanner.SAFESTORE.get();
                    // Produces a file URL whose path is jar path, "!/", then entry, such as
                    // "/lib/a.jar!/com/x/A.class".
                    URL jarURL = new URL("file", "", jarFilePath + "!/" + entry.getName());
                    targetResults.add(jarURL);
                }
            }
        } catch (IOException e) {
            ClassScanner.LOG.info(e.getMessage(), e);
        } finally {
            // The jar is closed even when reading entries fails; errors from close are ignored.
            if (null != jarFile) {
                try {
                    jarFile.close();
                } catch (IOException e) {
                    // EMPTY
                }
            }
        }
    }

}
