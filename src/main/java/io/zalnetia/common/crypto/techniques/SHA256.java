/*
 * Hashes a string with SHA-256 and returns the 32-byte digest as Base64 text, through one static
 * method that keeps no state between calls.
 */
package io.zalnetia.common.crypto.techniques;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SHA256 {

    /**
     * SHA-256 of the UTF-8 bytes of input, as Base64 text
     */
    public static String hashBase64(String input) {
        try {
            // A new MessageDigest is made on every call, so no digest state is shared between
            // calls; a null input throws at getBytes.
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            return Base64.toBase64(digest.digest(input.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

}
