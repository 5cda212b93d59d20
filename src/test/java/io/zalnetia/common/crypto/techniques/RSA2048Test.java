/*
 * Checks RSA2048. Inputs up to 190 bytes are encrypted directly with OAEP, and longer ones take a
 * hybrid path through AES. The MGF256 variant is checked with an encoded AES key. Key and key pair
 * encodings must round-trip, and malformed pair bytes are refused. One key pair is generated
 * before all tests and shared by them.
 */
package io.zalnetia.common.crypto.techniques;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.security.KeyPair;
import java.util.Arrays;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RSA2048Test {

    private static KeyPair keyPair;

    @BeforeAll
    static void generateKeyPair() {
        keyPair = RSA2048.generateKeyPair();
    }

    @Test
    void roundTripsShortAndLongInputs() {
        // 190 bytes is the most one OAEP SHA-256 block carries; one byte more takes the AES hybrid path
        byte[] shortInput = new byte[190];
        Arrays.fill(shortInput, (byte) 's');
        byte[] longInput = new byte[191];
        Arrays.fill(longInput, (byte) 'l');

        byte[] shortCiphered = RSA2048.encrypt(keyPair.getPublic(), shortInput);
        byte[] longCiphered = RSA2048.encrypt(keyPair.getPublic(), longInput);

        // A short input gives one RSA block of 256 bytes, the modulus size of a 2048-bit key.
        assertEquals(256, shortCiphered.length);
        // A long input gives the 256-byte RSA block, 16 bytes, then the 191 bytes padded to the
        // next 16-byte block, 192.
        assertEquals(256 + 16 + 192, longCiphered.length);
        assertArrayEquals(shortInput, RSA2048.decrypt(keyPair.getPrivate(), shortCiphered));
        assertArrayEquals(longInput, RSA2048.decrypt(keyPair.getPrivate(), longCiphered));
    }

    @Test
    void mgf256VariantRoundTrips() {
        // The encoded bytes of a fresh AES key, the kind of input this variant is used with.
        byte[] volumeKey = AES256.getEncodeKey(AES256.generateSecretKey());

        byte[] ciphered = RSA2048.encryptWithRSAAndMGF256(keyPair.getPublic(), volumeKey);

        assertArrayEquals(volumeKey, RSA2048.decryptWithRSAAndMGF256(keyPair.getPrivate(), ciphered));
    }

    @Test
    void keyEncodingsRoundTrip() {
        KeyPair decoded = RSA2048.getDecodedKeyPair(RSA2048.getEncodedKeyPair(keyPair));
        assertEquals(keyPair.getPublic(), decoded.getPublic());
        assertEquals(keyPair.getPrivate(), decoded.getPrivate());

        // Single keys go through the package's Base64.toBase64, because the key decoders take
        // text.
        assertEquals(keyPair.getPublic(),
                RSA2048.getDecodedPublicKey(Base64.toBase64(RSA2048.getEncodedKey(keyPair.getPublic()))));
        assertEquals(keyPair.getPrivate(),
                RSA2048.getDecodedPrivateKey(Base64.toBase64(RSA2048.getEncodedKey(keyPair.getPrivate()))));

        // Three bytes and four bytes are both refused with IllegalArgumentException, whatever
        // fails inside the parsing.
        assertThrows(IllegalArgumentException.class, () -> RSA2048.getDecodedKeyPair(new byte[3]));
        assertThrows(IllegalArgumentException.class, () -> RSA2048.getDecodedKeyPair(new byte[] {0, 1, 0, 1}));
    }
}
