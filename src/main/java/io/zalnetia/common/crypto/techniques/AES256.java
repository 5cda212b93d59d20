/*
 * Encrypts and decrypts with AES-256-CBC, using either a raw SecretKey or a pair of keys derived
 * from a password. keygen splits one PBKDF2 output into an authentication key and an encryption
 * key. encrypt(AESKeys) writes the authentication key bytes in front of the IV and ciphertext, and
 * decrypt(AESKeys) compares that prefix first, so a wrong password is rejected with
 * IllegalArgumentException rather than a padding failure. Both paths share encryptImpl and
 * decryptImpl, which differ only in the offset where the IV and ciphertext start, and every
 * encryption draws a fresh random IV.
 */
package io.zalnetia.common.crypto.techniques;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES256 encryption
 * - keysize = 256
 * - algorithm = AES
 * - mode = CBC
 * - padding = PKCS5Padding
 * - iv = 16 bytes, securely random generated
 * - the IV is placed before the ciphered data in the output buffer
 * - password-derived keys: 64 bytes from PBKDF2, split into a 32 byte
 *   authentication key and a 32 byte encryption key
 */
public class AES256 {
    private static final String CIPHER_SPEC = "AES/CBC/PKCS5Padding";

    /**
     * 32 bytes, used both as the authentication key size and as the width of the prefix that the
     * AESKeys variants reserve.
     */
    private static final int AUTH_KEY_LENGTH = 256 / 8;
    private static final int IV_LENGTH = 16;

    private static final SecureRandom SECURE_RANDOM = new SecureRandom();

    /**
     * Encrypt stuff
     *
     * @param key   AES keys
     * @param input data to encrypt
     * @return encrypted data
     */
    public static byte[] encrypt(AESKeys key, byte[] input) {
        // Offset 32 leaves room for the key-check prefix; 100 input bytes give 32 + 16 + 112 = 160
        // output bytes.
        byte[] encrypted = encryptImpl(key.encryption, input, AUTH_KEY_LENGTH);

        // Fills the reserved bytes, which are zero after allocation, with the authentication key.
        System.arraycopy(key.authentication.getEncoded(), 0, encrypted, 0, AUTH_KEY_LENGTH);

        return encrypted;
    }

    public static byte[] decrypt(AESKeys key, byte[] ciphered) {
        // Only the first 32 bytes are compared; input shorter than 32 bytes makes the ranged
        // Arrays.equals throw ArrayIndexOutOfBoundsException.
        if (!Arrays.equals(key.authentication.getEncoded(), 0, AUTH_KEY_LENGTH, ciphered, 0, AUTH_KEY_LENGTH)) {
            throw new IllegalArgumentException("Invalid AESKeys for ciphered data.");
        }

        // A null IV makes decryptImpl read the IV from bytes 32..47.
        return decryptImpl(key.encryption, ciphered, null, AUTH_KEY_LENGTH);
    }

    public static byte[] encrypt(SecretKey key, byte[] input) {
        // The output is the IV followed by the ciphertext with no key prefix, so it must be opened
        // with decrypt(SecretKey, ...), not the AESKeys variant.
        return encryptImpl(key, input, 0);
    }

    public static byte[] decrypt(SecretKey key, byte[] ciphertext) {
        return decryptImpl(key, ciphertext, null, 0);
    }

    @SuppressFBWarnings(value = {"CIPHER_INTEGRITY", "PADDING_ORACLE"},
            justification = "Used only for the password-secured key pair and the session info, both received from " +
                    "the platform over TLS. Session info is public-key encrypted, so a MAC would not authenticate " +
                    "the platform as sender. Integrity relies on TLS. A padding oracle needs many decryptions of " +
                    "tampered ciphertexts with visible failures; these come only from the platform, which created " +
                    "or stores them, and are decrypted once per login")
    private static byte[] encryptImpl(SecretKey key, byte[] input, int outputOffset) {
        byte[] iv = new byte[IV_LENGTH];
        SECURE_RANDOM.nextBytes(iv);

        // doFinal writes into this exact buffer, so this length must equal what PKCS5 padding
        // produces.
        int cipherLen = getCipheredLength(input.length);
        byte[] encrypted = new byte[outputOffset + IV_LENGTH + cipherLen];

        // The IV sits directly after the offset, which is where decryptImpl looks for it.
        System.arraycopy(iv, 0, encrypted, outputOffset, IV_LENGTH);

        try {
            Cipher encrypt = Cipher.getInstance(CIPHER_SPEC);
            encrypt.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));

            encrypt.doFinal(input, 0, input.length, encrypted, outputOffset + IV_LENGTH);

            return encrypted;
        } catch (Throwable e) {
            // Every failure, including a bad key length or bad padding, surfaces as an unchecked
            // RuntimeException that wraps the cause.
            throw new RuntimeException(e);
        }
    }

    @SuppressFBWarnings(value = {"CIPHER_INTEGRITY", "PADDING_ORACLE"},
            justification = "Used only for the password-secured key pair and the session info, both received from " +
                    "the platform over TLS. Session info is public-key encrypted, so a MAC would not authenticate " +
                    "the platform as sender. Integrity relies on TLS. A padding oracle needs many decryptions of " +
                    "tampered ciphertexts with visible failures; these come only from the platform, which created " +
                    "or stores them, and are decrypted once per login")
    private static byte[] decryptImpl(SecretKey key, byte[] inputCiphered, byte[] iv, int inputOffset) {
        int ivLen;
        IvParameterSpec paramSpec;
        // Without a supplied IV, the IV is read from the input at inputOffset and counts as
        // header; with one, the ciphertext starts right at inputOffset.
        if (iv == null) {
            ivLen = IV_LENGTH;
            paramSpec = new IvParameterSpec(inputCiphered, inputOffset, IV_LENGTH);
        } else {
            ivLen = 0;
            paramSpec = new IvParameterSpec(iv);
        }

        try {
            // For a 160-byte AESKeys blob this is 160 - 32 - 16 = 112 ciphertext bytes.
            int cipherLen = inputCiphered.length - inputOffset - ivLen;

            Cipher decrypt = Cipher.getInstance(CIPHER_SPEC);
            decrypt.init(Cipher.DECRYPT_MODE, key, paramSpec);

            return decrypt.doFinal(inputCiphered, inputOffset + ivLen, cipherLen);
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }

    public static SecretKey getDecodedKey(byte[] key) {
        // The length is not checked here; Cipher.init rejects keys that are not 16, 24 or 32
        // bytes, which the Impl methods turn into a RuntimeException.
        return new SecretKeySpec(key, 0, key.length, "AES");
    }

    public static byte[] getEncodeKey(SecretKey key) {
        return key.getEncoded();
    }

    /**
     * We pad to 16 bytes, so calculating the length of the ciphered data is quite simple
     *
     * @param clearTextLen clear text length
     * @return ciphered text length
     */
    private static int getCipheredLength(int clearTextLen) {
        // PKCS5 always adds 1 to 16 bytes: 20 becomes 32, 32 becomes 48, and 0 becomes 16.
        return (clearTextLen / 16 + 1) * 16;
    }

    /**
     * Generate a 256-bit AES key
     *
     * @return secret key
     */
    public static SecretKey generateSecretKey() {
        try {
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            generator.init(256);

            return generator.generateKey();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Derive AES keys from a password using the PBKDF2 key derivation function
     *
     * @param pwd        user's password
     * @param keySalt    salt for key derivation
     * @param itCount    PBKDF2 number of iterations
     * @return AES keys
     */
    public static AESKeys keygen(char[] pwd, byte[] keySalt, int itCount) {
        // derive 512 bits using the PBKDF2 key derivation function,
        // split into the authentication key and the encryption key
        byte[] fullKey = PBKDF2.generateSecret(pwd, keySalt, itCount, 64);
        // The first 32 of the 64 derived bytes become the authentication key and the last 32 the
        // encryption key; the same password, salt and count always give the same pair, which is
        // what lets decrypt recognise the right key.
        SecretKey authKey = new SecretKeySpec(Arrays.copyOfRange(fullKey, 0, AUTH_KEY_LENGTH), "AES");
        SecretKey encKey = new SecretKeySpec(Arrays.copyOfRange(fullKey, AUTH_KEY_LENGTH, fullKey.length), "AES");

        // The constructor order is (encryption, authentication), the reverse of the split above.
        return new AESKeys(encKey, authKey);
    }

    public static class AESKeys {
        private final SecretKey encryption;
        private final SecretKey authentication;

        private AESKeys(SecretKey encryption, SecretKey authentication) {
            this.encryption = encryption;
            this.authentication = authentication;
        }

        public String getB64FullKey() {
            // copyOf pads the 32 authentication bytes to 64 with zeros, and the encryption bytes
            // then fill 32..63, rebuilding the 64-byte PBKDF2 output from keygen.
            byte[] k = Arrays.copyOf(authentication.getEncoded(), encryption.getEncoded().length * 2);
            System.arraycopy(encryption.getEncoded(), 0, k, authentication.getEncoded().length,
                    encryption.getEncoded().length);

            return Base64.toBase64(k);
        }

        public SecretKey getEncryption() {
            return encryption;
        }

        public SecretKey getAuthentication() {
            return authentication;
        }
    }
}
