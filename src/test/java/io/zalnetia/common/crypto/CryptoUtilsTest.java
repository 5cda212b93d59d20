/*
 * Checks CryptoUtils. It derives an auth secret from a password hash with PBKDF2-HMAC-SHA256, then
 * uses that secret to wrap an encoded RSA2048 key pair. The pair can be wrapped from a password
 * hash or from a pair of generated S3 keys. Unwrapping takes the salt, iteration count and
 * protocol version and rebuilds the same secret from them. A version above the latest supported
 * one fails with OUTDATED_APP, and an older one with DEPRECATED_ZERO_KNOWLEDGE_PROTOCOL.
 */
package io.zalnetia.common.crypto;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.zalnetia.common.crypto.exceptions.InvalidZeroKnowledgeVersion;
import io.zalnetia.common.crypto.techniques.RSA2048;
import io.zalnetia.common.userErrors.UserErrorType;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HexFormat;

import org.junit.jupiter.api.Test;

class CryptoUtilsTest {

    /**
     * The latest supported protocol version, passed wherever a test needs a valid version.
     */
    private static final int V1 = CryptoUtils.LATEST_SUPPORTED_ZERO_KNOWLEDGE_PROTOCOL_VERSION;

    @Test
    void wrappedKeyPairUnwrapsToTheSameKeysAndAWrongPasswordFails() throws Exception {
        KeyPair keyPair = RSA2048.generateKeyPair();
        String passwordHash = "dXKbfyXhaKYjfLveCk2tAproEOKqg64dLI==";
        byte[] authSalt = CryptoUtils.generateAuthSalt();
        int authIterations = CryptoUtils.generateRandomIterationCount();
        // The secret depends on hash, salt, iterations and version; wrapping then takes both the
        // hash and this secret.
        String authSecret = CryptoUtils.buildAuthSecuredSecretB64(passwordHash, authSalt, authIterations, V1);

        String wrapped = CryptoUtils.buildSecuredKeyPairB64(passwordHash, authSecret, RSA2048.getEncodedKeyPair(keyPair));
        // Unwrapping gets the salt and iteration count instead of the secret, so it must rebuild
        // the same secret to succeed.
        KeyPair unwrapped = CryptoUtils.getKeyPairFromSecuredKeyPair(passwordHash, authSalt, authIterations, V1, wrapped);

        assertArrayEquals(keyPair.getPublic().getEncoded(), unwrapped.getPublic().getEncoded());
        assertArrayEquals(keyPair.getPrivate().getEncoded(), unwrapped.getPrivate().getEncoded());
        // A different hash gives a different secret, and unwrapping fails with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class,
                () -> CryptoUtils.getKeyPairFromSecuredKeyPair("d3Jvbmc=", authSalt, authIterations, V1, wrapped));
    }

    @Test
    void keyPairWrappedWithS3KeysUnwrapsWithTheSha256OfBothKeys() throws Exception {
        String accessKey = CryptoUtils.generateS3AccessKey();
        String secretKey = CryptoUtils.generateS3SecretKey();
        // The access key is 20 uppercase letters or digits, and the secret key is 40 characters of
        // the Base64 alphabet.
        assertTrue(accessKey.matches("[A-Z0-9]{20}"), accessKey);
        assertTrue(secretKey.matches("[A-Za-z0-9+/]{40}"), secretKey);

        // SHA-256 of the UTF-8 text of both keys, in Base64, computed here without SHA256
        String keysHash = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256")
                .digest((accessKey + secretKey).getBytes(StandardCharsets.UTF_8)));
        byte[] authSalt = CryptoUtils.generateAuthSalt();
        String authSecret = CryptoUtils.buildAuthSecuredSecretB64(keysHash, authSalt, 1000, V1);
        byte[] encodedKeyPair = RSA2048.getEncodedKeyPair(RSA2048.generateKeyPair());

        // This overload takes the two S3 keys in place of the hash. Unwrapping with keysHash shows
        // that it hashes them the same way as the computation above.
        String wrapped = CryptoUtils.buildSecuredKeyPairB64(accessKey, secretKey, authSecret, encodedKeyPair);

        // decryptSecuredKeyPair returns the encoded pair bytes rather than a KeyPair.
        assertArrayEquals(encodedKeyPair, CryptoUtils.decryptSecuredKeyPair(keysHash, authSalt, 1000, V1, wrapped));
    }

    @Test
    void authSecretIsPbkdf2Sha256AndOnlyProtocol1IsSupported() throws Exception {
        // RFC 7914, section 11: PBKDF2-HMAC-SHA256("passwd", "salt", 1), first 32 bytes
        byte[] expected = HexFormat.of().parseHex("55ac046e56e3089fec1691c22544b605f94185216dde0465e68b9d57c20dacbc");
        // With one iteration, the secret is the Base64 of exactly these 32 bytes.
        assertEquals(Base64.getEncoder().encodeToString(expected),
                CryptoUtils.buildAuthSecuredSecretB64("passwd", "salt".getBytes(StandardCharsets.UTF_8), 1, V1));

        byte[] salt = CryptoUtils.generateAuthSalt();
        // Version 2 is above the latest supported one, so the call fails before any derivation
        // result is returned.
        InvalidZeroKnowledgeVersion newer = assertThrows(InvalidZeroKnowledgeVersion.class,
                () -> CryptoUtils.buildAuthSecuredSecretB64("h", salt, 1000, 2));
        assertEquals(UserErrorType.OUTDATED_APP, newer.getErrorType());
        assertEquals("Invalid ZeroKnowledge Protocol version (2)", newer.getMessage());
        InvalidZeroKnowledgeVersion older = assertThrows(InvalidZeroKnowledgeVersion.class,
                () -> CryptoUtils.decryptSecuredKeyPair("h", salt, 1000, 0, "AAAA"));
        assertEquals(UserErrorType.DEPRECATED_ZERO_KNOWLEDGE_PROTOCOL, older.getErrorType());
    }
}
