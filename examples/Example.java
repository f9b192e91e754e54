/*
 * Runs four library helpers once from the command line and prints each result; no step feeds the
 * next. It archives the directory named by the first argument with gzip and unpacks it into a new
 * temporary folder. It encrypts and decrypts the second argument with DES, round-trips a small map
 * through Hessian, and lists the class resources found under the exception package. With fewer
 * than two arguments the first missing index throws ArrayIndexOutOfBoundsException.
 */
import com.brilarix.foss.framework.shared.compress.GZipCompressor;
import com.brilarix.foss.framework.shared.encypt.des.DESEncyptor;
import com.brilarix.foss.framework.shared.serialize.HessianSerializer;
import com.brilarix.foss.framework.shared.util.classes.ClassScanner;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.HashMap;

/**
 * Usage: java -cp "target/classes:DEPENDENCIES" examples/Example.java DIR TEXT
 */
public class Example {

    public static void main(final String[] args) throws Exception {
        final GZipCompressor gzip = new GZipCompressor();
        final File tar = File.createTempFile("example", ".tar");
        gzip.compress(new File(args[0]), tar);
        final File out = Files.createTempDirectory("example").toFile();
        // Decompression reads the tar name with ".gz" appended, so it expects compress to have
        // written its gzip output under that name.
        for (final File f : gzip.decompress(tar.getPath() + ".gz", out.getPath())) {
            System.out.println("extracted: " + f);
        }

        final DESEncyptor des = new DESEncyptor();
        final String secret = des.encrypt(args[1]);
        System.out.println("DES Base64: " + secret);
        System.out.println("decrypted: " + des.decrypt(secret));

        final HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("text", args[1]);
        map.put("length", args[1].length());
        final HessianSerializer hessian = new HessianSerializer();
        System.out.println("Hessian: " + hessian.deserialize(hessian.serialize(map)));

        for (final URL url : ClassScanner.scanFiles("com.brilarix.foss.framework.exception", ".class")) {
            System.out.println("class: " + url);
        }
    }

}
