/*
 * Exercises GZipCompressor end to end inside a JUnit temporary folder: it compresses files,
 * folders or streams, then decompresses and checks which files appear and under which relative
 * names. Tests compress to a ".tar" path and decompress that path with ".gz" appended, the name
 * the compressor is expected to write. Further tests cover the failure paths: a missing output
 * folder, a tar entry that leads out of the target folder, and stream input that is not gzip.
 */
package com.brilarix.foss.framework.shared.compress;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.zip.GZIPOutputStream;

import org.apache.tools.tar.TarEntry;
import org.apache.tools.tar.TarOutputStream;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GZipCompressorTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final GZipCompressor compressor = new GZipCompressor();

    /**
     * Creates missing parent folders first so that nested names such as "logs/b.txt" can be
     * written. Returns the file so it can go straight into a compress call.
     */
    private File write(final File file, final String text) throws IOException {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /**
     * Turns extracted files into paths relative to the extraction folder. A sorted set makes the
     * comparison ignore the order in which decompress returns them.
     */
    private Set<String> relativePaths(final File dir, final List<File> files) {
        final Set<String> paths = new TreeSet<String>();
        for (final File f : files) {
            paths.add(dir.toPath().relativize(f.toPath()).toString());
        }
        return paths;
    }

    @Test
    public void directoryGivenAsRelativePathRoundTrips() throws IOException {
        final File src = tmp.newFolder("src");
        write(new File(src, "a.txt"), "alpha");
        write(new File(src, "logs/b.txt"), "beta");
        // Makes the source path relative to the working directory, so compress receives a relative
        // string. The expected names show the folder's own name "src" as the top entry in the
        // archive.
        final String relative = new File("").getAbsoluteFile().toPath().relativize(src.toPath()).toString();
        final File tar = new File(tmp.getRoot(), "out.tar");

        compressor.compress(relative, tar.getPath());
        final File out = tmp.newFolder("out");
        final List<File> files = compressor.decompress(tar.getPath() + ".gz", out.getPath());

        assertEquals(new TreeSet<String>(Arrays.asList("src/a.txt", "src/logs/b.txt")), relativePaths(out, files));
        assertEquals("beta", new String(Files.readAllBytes(new File(out, "src/logs/b.txt").toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void listOfFilesIsStoredUnderBaseNames() throws IOException {
        final File a = write(new File(tmp.getRoot(), "one/a.txt"), "alpha");
        final File b = write(new File(tmp.getRoot(), "two/deep/b.txt"), "beta");
        final File tar = new File(tmp.getRoot(), "list.tar");

        // Files from two different folders are expected to flatten to their base names, a.txt and
        // b.txt, at the top of the archive.
        compressor.compress(Arrays.asList(a, b), tar);
        final File out = tmp.newFolder("out");
        compressor.decompress(new File(tar.getPath() + ".gz"), out);

        assertEquals(new TreeSet<String>(Arrays.asList("a.txt", "b.txt")), new TreeSet<String>(Arrays.asList(out.list())));
    }

    @Test
    public void singleFileAfterADirectoryIsStoredUnderItsBaseName() throws IOException {
        final File src = tmp.newFolder("deep", "src");
        write(new File(src, "a.txt"), "alpha");
        // A directory is compressed first with the same instance, to show that a later single-file
        // compress still stores c.txt under its base name alone.
        compressor.compress(src, new File(tmp.getRoot(), "dir.tar"));
        final File tar = new File(tmp.getRoot(), "single.tar");

        compressor.compress(write(new File(tmp.getRoot(), "c.txt"), "gamma"), tar);
        final File out = tmp.newFolder("out");

        assertEquals(Arrays.asList(new File(out, "c.txt")), compressor.decompress(tar.getPath() + ".gz", out.getPath()));
    }

    @Test(expected = UncheckedIOException.class)
    public void compressIntoAMissingFolderThrows() {
        // The tar's parent folder does not exist; the test expects an UncheckedIOException rather
        // than success.
        compressor.compress(tmp.getRoot(), new File(tmp.getRoot(), "missing/out.tar"));
    }

    @Test
    public void decompressWithoutFolderUsesTmpDir() throws IOException {
        final File tar = new File(tmp.getRoot(), "single.tar");
        compressor.compress(Arrays.asList(write(new File(tmp.getRoot(), "in/c.txt"), "gamma")), tar);
        final File tmpDir = tmp.newFolder("tmpdir");
        final String old = System.getProperty("java.io.tmpdir");
        // Points java.io.tmpdir at a private folder so that the one-argument decompress, which is
        // expected to extract there, can be checked. The finally block restores the old value for
        // other tests.
        System.setProperty("java.io.tmpdir", tmpDir.getPath());
        // A temp.tar in the working directory must keep its contents, so decompress must not
        // overwrite that name in the current folder.
        final File kept = write(new File("temp.tar").getAbsoluteFile(), "kept");
        try {
            assertEquals(Arrays.asList(new File(tmpDir, "c.txt")), compressor.decompress(new File(tar.getPath() + ".gz")));
            assertEquals("kept", new String(Files.readAllBytes(kept.toPath()), StandardCharsets.UTF_8));
        } finally {
            System.setProperty("java.io.tmpdir", old);
            kept.delete();
        }
    }

    @Test
    public void entryOutsideTheFolderStopsExtraction() throws IOException {
        final File gz = new File(tmp.getRoot(), "evil.tar.gz");
        // Builds by hand a gzipped tar whose middle entry "../x" points outside the target folder;
        // each entry holds one byte.
        final TarOutputStream tar = new TarOutputStream(new GZIPOutputStream(new FileOutputStream(gz)));
        for (final String name : new String[] {"a.txt", "../x", "b.txt"}) {
            final TarEntry entry = new TarEntry(name);
            entry.setSize(1);
            tar.putNextEntry(entry);
            tar.write('z');
            tar.closeEntry();
        }
        tar.close();
        final File out = tmp.newFolder("target");

        // Extraction is expected to stop with UncheckedIOException at "../x", leaving only the
        // earlier a.txt; nothing lands outside the folder and b.txt is never written.
        try {
            compressor.decompress(gz.getPath(), out.getPath());
            fail();
        } catch (final UncheckedIOException e) {
            assertEquals(Arrays.asList("a.txt"), Arrays.asList(out.list()));
        }
        assertFalse(new File(tmp.getRoot(), "x").exists());
        assertFalse(new File(out, "b.txt").exists());
    }

    @Test
    public void streamRoundTripsAndNonGzipInputLeavesOutputEmpty() {
        final byte[] data = "stream data".getBytes(StandardCharsets.UTF_8);
        final ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        compressor.compress(new ByteArrayInputStream(data), zipped);
        final ByteArrayOutputStream unzipped = new ByteArrayOutputStream();
        compressor.decompress(unzipped, new ByteArrayInputStream(zipped.toByteArray()));
        assertArrayEquals(data, unzipped.toByteArray());

        // Plain bytes that are not gzip must produce no output, and the call must not throw.
        final ByteArrayOutputStream none = new ByteArrayOutputStream();
        compressor.decompress(none, new ByteArrayInputStream(data));
        assertEquals(0, none.size());
    }

}
