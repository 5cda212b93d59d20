/*
 * Checks AES256 round trips with a random key and with keys that keygen derives from a password, a
 * salt and an iteration count. It also checks the ciphertext sizes of both forms, and that keys
 * from a different password fail to decrypt.
 */
package io.zalnetia.common.crypto.techniques;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.charset.StandardCharsets;

import javax.crypto.SecretKey;

import org.junit.jupiter.api.Test;

class AES256Test {

    /**
     * A fixed 32-byte salt, so separate keygen calls with the same password and count derive the
     * same keys.
     */
    private static final byte[] SALT = "0123456789abcdef0123456789abcdef".getBytes(StandardCharsets.UTF_8);

    @Test
    void roundTripsWithASecretKeyAndWithPasswordDerivedKeys() {
        byte[] plain = "thirty-two bytes of clear text!!".getBytes(StandardCharsets.UTF_8);

        SecretKey key = AES256.generateSecretKey();
        byte[] ciphered = AES256.encrypt(key, plain);
        // IV, then the text padded to the next block: a full block of padding for 32 bytes
        assertEquals(16 + 48, ciphered.length);
        assertArrayEquals(plain, AES256.decrypt(AES256.getDecodedKey(AES256.getEncodeKey(key)), ciphered));

        AES256.AESKeys keys = AES256.keygen("password".toCharArray(), SALT, 1000);
        byte[] cipheredWithKeys = AES256.encrypt(keys, plain);
        // The derived-key form adds 32 bytes ahead of the IV and the padded text: 32 + 16 + 48 =
        // 96.
        assertEquals(32 + 16 + 48, cipheredWithKeys.length);
        assertArrayEquals(plain, AES256.decrypt(AES256.keygen("password".toCharArray(), SALT, 1000), cipheredWithKeys));
    }

    @Test
    void aWrongPasswordFails() {
        byte[] ciphered = AES256.encrypt(AES256.keygen("password".toCharArray(), SALT, 1000), new byte[10]);

        // A one-letter change in the password is detected and throws, rather than returning other
        // bytes.
        assertThrows(IllegalArgumentException.class,
                () -> AES256.decrypt(AES256.keygen("passwore".toCharArray(), SALT, 1000), ciphered));
    }
}
