/*
 * Derives a fixed number of key bytes from a password with PBKDF2-HMAC-SHA256 through the JCA
 * secret key factory.
 */
package io.zalnetia.common.crypto.techniques;

import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;

import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class PBKDF2 {

    /**
     * Derives numBytes bytes from the password with PBKDF2WithHmacSHA256
     */
    public static byte[] generateSecret(char[] password, byte[] salt, int iterations, int numBytes) {
        SecretKeyFactory keyFactory;
        try {
            // A missing algorithm becomes an unchecked RuntimeException.
            keyFactory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256");
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
        // The length is given in bits, so 32 bytes asks for 256 bits, and the encoded secret comes
        // back as exactly 32 bytes.
        KeySpec keySpec = new PBEKeySpec(password, salt, iterations, numBytes * 8);
        SecretKey secret;
        try {
            secret = keyFactory.generateSecret(keySpec);
        } catch (InvalidKeySpecException e) {
            // A rejected spec becomes an unchecked IllegalArgumentException, so callers need no
            // checked exception.
            throw new IllegalArgumentException(e);
        }
        return secret.getEncoded();
    }

}
