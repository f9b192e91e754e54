/*
 * Covers AESEncryptor round trips for bytes and streams, using its own key and a key the caller
 * supplies. Covers DESEncyptor text round trips through Base64. Also checks the errors each raises
 * on input that is not ciphertext.
 */
package com.brilarix.foss.framework.shared.encypt.des;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import org.junit.Test;

public class EncryptorTest {

    private final byte[] plain = "plain text to hide".getBytes(StandardCharsets.UTF_8);

    @Test
    public void aesRoundTripsBytesWithOwnOrGivenKeyAndStreams() throws Exception {
        final AESEncryptor aes = new AESEncryptor();
        final byte[] secret = aes.encrypt(plain);
        // Ciphertext must differ from plaintext, the least check that encryption actually ran.
        assertFalse(Arrays.equals(plain, secret));
        assertArrayEquals(plain, aes.decryp(secret));

        final SecretKey key = KeyGenerator.getInstance("AES").generateKey();
        // A new instance built on the explicit key decrypts what another instance encrypted with
        // that key, so the key alone is needed.
        assertArrayEquals(plain, new AESEncryptor(key).decryp(aes.encrypt(plain, key)));

        final ByteArrayOutputStream encrypted = new ByteArrayOutputStream();
        aes.encrypt(new ByteArrayInputStream(plain), encrypted);
        final ByteArrayOutputStream decrypted = new ByteArrayOutputStream();
        aes.decrypt(new ByteArrayInputStream(encrypted.toByteArray()), decrypted);
        assertArrayEquals(plain, decrypted.toByteArray());
    }

    @Test(expected = UncheckedIOException.class)
    public void decryptingBytesThatAreNoCiphertextThrows() {
        // Five bytes cannot be valid ciphertext here, and decryp is expected to report the failure
        // as an UncheckedIOException.
        new AESEncryptor().decryp(new byte[5]);
    }

    @Test
    public void desRoundTripsTextThroughBase64() {
        final DESEncyptor des = new DESEncyptor();
        // Mixed Chinese and ASCII text checks that the characters survive encryption and Base64.
        final String secret = des.encrypt("密文 text");
        assertFalse(secret.contains("text"));
        assertEquals("密文 text", des.decrypt(secret));
    }

    @Test(expected = RuntimeException.class)
    public void desRejectsTextThatIsNotBase64() {
        // Spaces and '!' lie outside the Base64 alphabet, so decrypt must fail; only some
        // RuntimeException is required.
        new DESEncyptor().decrypt("not base64 !");
    }

}
