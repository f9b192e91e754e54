/*
 * Checks that ClassScanner.scanFiles finds resources with a given suffix under a package in both
 * kinds of classpath entry: folders on disk, subpackages included, and jar files, whose URLs
 * contain ".jar!/".
 */
package com.brilarix.foss.framework.shared.util.classes;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.URL;
import java.util.List;

import org.junit.Test;

public class ClassScannerTest {

    /**
     * Matches on the end of the URL text, so the test does not depend on where the build folder or
     * jar sits on disk.
     */
    private boolean anyEndsWith(final List<URL> urls, final String suffix) {
        for (final URL url : urls) {
            if (url.toString().endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void findsResourcesInFolderPackagesBelow() {
        final List<URL> urls = ClassScanner.scanFiles("com.brilarix.foss.framework.exception", ".class");
        assertTrue(anyEndsWith(urls, "exception/IException.class"));
        assertTrue(anyEndsWith(urls, "exception/security/UserNotLoginException.class"));
    }

    @Test
    public void findsResourcesInJars() {
        final List<URL> urls = ClassScanner.scanFiles("org.apache.log4j.net", ".class");
        assertFalse(urls.isEmpty());
        assertTrue(anyEndsWith(urls, ".jar!/org/apache/log4j/net/SocketAppender.class"));
    }

}
