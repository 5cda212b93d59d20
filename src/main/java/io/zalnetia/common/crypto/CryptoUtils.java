/*
 * Builds and opens the password-secured key pair blob, derives the per-version authentication
 * secret, and generates random salts, iteration counts and S3-style credentials.
 * buildAuthSecuredSecretB64 derives a secret from the user's hash. buildSecuredKeyPairB64 hashes
 * that secret together with the user's hash into an AES password, encrypts the encoded key pair,
 * and puts the iteration count and salt in front. decryptSecuredKeyPair repeats the same
 * derivation from the stored auth salt, count and version, then reads that prefix back, so both
 * sides must use the same hash string and concatenation order. Volume keys are rewrapped from the
 * owner's RSA private key to a grantee's public key.
 */
package io.zalnetia.common.crypto;

import io.zalnetia.common.crypto.exceptions.InvalidZeroKnowledgeVersion;
import io.zalnetia.common.crypto.techniques.AES256;
import io.zalnetia.common.crypto.techniques.Base64;
import io.zalnetia.common.crypto.techniques.PBKDF2;
import io.zalnetia.common.crypto.techniques.RSA2048;
import io.zalnetia.common.crypto.techniques.SHA256;
import io.zalnetia.common.userErrors.UserErrorType;

import java.security.KeyPair;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.util.Objects;

import javax.crypto.KeyGenerator;

public class CryptoUtils {

    //256 bits, i.e. 32 bytes
    private static final int AUTH_SALT_LENGTH = 32;
    /**
     * 32 bytes of PBKDF2 output, which Base64-encode to 44 characters.
     */
    private static final int AUTH_SECRET_BYTES_LENGTH = 32;

    private static final int ZERO_KNOWLEDGE_PROTOCOL_V1 = 1;

    public static final int LATEST_SUPPORTED_ZERO_KNOWLEDGE_PROTOCOL_VERSION = ZERO_KNOWLEDGE_PROTOCOL_V1;

    private static final int MIN_ITERATION_COUNT = 30000;
    /**
     * Together these give iteration counts from 30001 to 40000; see generateRandomIterationCount.
     */
    private static final int ITERATION_COUNT_DELTA = 10000;

    private static final int S3_ACCESS_KEY_LENGTH = 20;
    private static final int S3_SECRET_KEY_LENGTH = 40;

    /**
     * Shared by salt generation and S3 access key characters.
     */
    private static final SecureRandom rand = new SecureRandom();

    public static String buildAuthSecuredSecretB64(String usernamePasswordHashB64, byte[] salt, int iterationCount, int protocolVersion) throws InvalidZeroKnowledgeVersion {
        switch (protocolVersion) {
            case ZERO_KNOWLEDGE_PROTOCOL_V1:
                byte[] securedSecretBytes = PBKDF2.generateSecret(usernamePasswordHashB64.toCharArray(), salt, iterationCount, AUTH_SECRET_BYTES_LENGTH);
                return Base64.toBase64(securedSecretBytes);
            default:
                // Versions below 1 are reported as deprecated, and versions above the latest known
                // one as an outdated app; for example, version 2 yields OUTDATED_APP and version 0
                // yields DEPRECATED_ZERO_KNOWLEDGE_PROTOCOL.
                UserErrorType error = protocolVersion < ZERO_KNOWLEDGE_PROTOCOL_V1 ? UserErrorType.DEPRECATED_ZERO_KNOWLEDGE_PROTOCOL : UserErrorType.OUTDATED_APP;
                throw new InvalidZeroKnowledgeVersion(error, protocolVersion);
        }
    }

    public static String buildSecuredKeyPairB64(String accessKey, String secretKey, String authSecuredSecretB64, byte[] encodedKeyPair) {
        // The SHA-256 of accessKey followed by secretKey takes the place of the user hash, so
        // decrypting later needs this same Base64 hash passed as usernamePasswordHashB64.
        String joinStr = accessKey + secretKey;

        String hashedAccessKeyAndSecretKeyB64 = SHA256.hashBase64(joinStr);

        return buildSecuredKeyPairB64(hashedAccessKeyAndSecretKeyB64, authSecuredSecretB64, encodedKeyPair);
    }

    public static String buildSecuredKeyPairB64(String emailPasswordHashB64, String authSecuredSecretB64, byte[] encodedKeyPair) {
        // A fresh salt and count on every call mean the same key pair encrypts to a different blob
        // each time; both are written into the output so decryption can derive the key again.
        byte[] salt = generateAuthSalt();
        int itCount = generateRandomIterationCount();

        // The order, secret first and then hash, must match the derivation in
        // decryptSecuredKeyPair, or the key check in AES256.decrypt fails.
        String aesPassword = SHA256.hashBase64(authSecuredSecretB64 + emailPasswordHashB64);

        AES256.AESKeys keys = AES256.keygen(aesPassword.toCharArray(), salt, itCount);

        byte[] cipheredKeyPair = AES256.encrypt(keys, encodedKeyPair);

        // The layout is a 4-byte big-endian count, the 32-byte salt, then the AES256 output
        // (32-byte key check, 16-byte IV, ciphertext); decryptSecuredKeyPair splits at the same 4
        // and 32.
        byte[] securedKeyPair = IOUtil.concatArrays(IOUtil.intToByteArray(itCount), salt, cipheredKeyPair);

        return Base64.toBase64(securedKeyPair);
    }

    public static byte[] generateAuthSalt() {
        return generateRandomBytes(AUTH_SALT_LENGTH);
    }

    public static byte[] generateRandomBytes(int bytesLength) {
        return generateSecureRandomBytes(bytesLength);
    }

    /**
     * nextInt(10000) gives 0..9999, and adding 1 makes it 1..10000, so the result lies in
     * 30001..40000.
     */
    public static int generateRandomIterationCount() {
        //We want at least MIN_ITERATION_COUNT, and a random at MAX ITERATION_COUNT_DELTA
        return MIN_ITERATION_COUNT + (new SecureRandom().nextInt(ITERATION_COUNT_DELTA) + 1);
    }

    public static byte[] generateSecureRandomBytes(int bytesLength) {
        byte[] salt = new byte[bytesLength];
        rand.nextBytes(salt);

        return salt;
    }

    public static String generateS3AccessKey() {
        char[] chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789".toCharArray();

        char[] res = new char[S3_ACCESS_KEY_LENGTH];

        for (int i = 0; i < S3_ACCESS_KEY_LENGTH; i++) {
            // Each of the 20 characters is drawn uniformly from the 36 upper-case letters and
            // digits.
            res[i] = chars[rand.nextInt(chars.length)];
        }

        return new String(res);
    }

    public static String generateS3SecretKey() {
        try {
            // 40 * 6 / 8 = 30 bytes, times 8 is 240 bits; 30 is a multiple of 3, so the Base64
            // result is exactly 40 characters with no padding.
            KeyGenerator generator = KeyGenerator.getInstance("HMACSHA1");
            //We want S3_SECRET_KEY_LENGTH chars, i.e. S3_SECRET_KEY_LENGTH * 6 bits in b64:
            //S3_SECRET_KEY_LENGTH * 6 / 8 bytes
            generator.init((S3_SECRET_KEY_LENGTH * 6 / 8) * 8);

            byte[] thirtyRandomBytes = generator.generateKey().getEncoded();

            return Base64.toBase64(thirtyRandomBytes);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    public static byte[] decryptSecuredKeyPair(String usernamePasswordHashB64, byte[] authSalt, int authIterationCount, int authProtocolVersion, String securedKeyPairB64) throws InvalidZeroKnowledgeVersion {
        // An unsupported protocol version throws here, before the blob is decoded or parsed.
        String authSecuredSecretB64 = buildAuthSecuredSecretB64(usernamePasswordHashB64, authSalt, authIterationCount, authProtocolVersion);

        byte[] rawSecuredKeyPair = Base64.fromBase64(securedKeyPairB64);

        // The lengths 4 and 32 leave the rest as index 2; AES output is at least 32 + 16 + 16 = 64
        // bytes, so a blob made by buildSecuredKeyPairB64 always has this third part.
        byte[][] securedKeyPair = IOUtil.splitArray(rawSecuredKeyPair, 4, AUTH_SALT_LENGTH);

        int iterationCount = IOUtil.intFromByteArray(securedKeyPair[0]);
        byte[] salt = securedKeyPair[1];
        byte[] cipheredKeyPair = securedKeyPair[2];

        String aesPassword = SHA256.hashBase64(authSecuredSecretB64 + usernamePasswordHashB64);

        AES256.AESKeys key = AES256.keygen(aesPassword.toCharArray(), salt, iterationCount);

        // A wrong hash, salt or count is caught by the key-check prefix as
        // IllegalArgumentException before any decryption.
        return AES256.decrypt(key, cipheredKeyPair);
    }

    public static KeyPair getKeyPairFromSecuredKeyPair(String usernamePasswordHashB64, byte[] authSalt, int authIterationCount, int authProtocolVersion, String securedKeyPairB64) throws InvalidZeroKnowledgeVersion {
        byte[] encodedKeyPair = decryptSecuredKeyPair(usernamePasswordHashB64, authSalt, authIterationCount, authProtocolVersion, securedKeyPairB64);

        return RSA2048.getDecodedKeyPair(encodedKeyPair);
    }

    public static String generateGranteeCipheredVolumeKey(String cipheredVolumeKey, KeyPair keyPair, PublicKey granteeKpu) {
        // Fails with NullPointerException before any RSA work.
        Objects.requireNonNull(cipheredVolumeKey);

        //Decrypting volume sk with owner private key
        byte[] volumeSK = RSA2048.decryptWithRSAAndMGF256(keyPair.getPrivate(), Base64.fromBase64(cipheredVolumeKey));

        // The plaintext volume key bytes go straight to the method below for re-encryption under
        // granteeKpu.
        return generateGranteeCipheredVolumeKeyFromSK(volumeSK, granteeKpu);
    }

    public static String generateGranteeCipheredVolumeKeyFromSK(byte[] volumeSKBytes, PublicKey granteeKpu) {
        //Encrypting with current user volume sk with grantee public key
        byte[] granteeCipheredKey = RSA2048.encryptWithRSAAndMGF256(granteeKpu, volumeSKBytes);

        // Base64 form of the RSA ciphertext, the same encoding generateGranteeCipheredVolumeKey
        // accepts as input.
        return Base64.toBase64(granteeCipheredKey);
    }
}
