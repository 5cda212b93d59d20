/*
 * Encrypts and decrypts byte arrays under RSA keys with OAEP padding, and turns keys into
 * length-prefixed byte layouts and back. encrypt and decrypt choose a route by input length alone.
 * Short input goes through one RSA block. Longer input gets a fresh AES key, which is
 * RSA-encrypted and written ahead of the AES ciphertext; decrypt cuts that RSA block off the
 * front. Key pairs and single keys are stored as two-byte lengths followed by the keys' encoded
 * bytes. Checked JCA exceptions are rethrown wrapped in RuntimeException.
 */
package io.zalnetia.common.crypto.techniques;

import io.zalnetia.common.crypto.IOUtil;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.EncodedKeySpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;

public class RSA2048 {

    /**
     * Largest plaintext that one RSA-OAEP block with SHA-256 holds under a 2048-bit key: 256 - 2 ×
     * 32 - 2 = 190. So 190 bytes go through RSA alone, and 191 go through the hybrid route.
     */
    private static final int ENCRYPTION_SIZE_LIMIT = 190;
    /**
     * A 2048-bit key gives 256-byte RSA ciphertexts. Input of up to 256 bytes is therefore read as
     * a single RSA block, and anything longer as a wrapped AES key followed by AES output.
     */
    private static final int DECRYPTION_SIZE_LIMIT = 256;

    public static KeyPair generateKeyPair() {
        try {
            final KeyPairGenerator keyGen = KeyPairGenerator.getInstance("RSA");
            keyGen.initialize(2048);
            return keyGen.genKeyPair();
        } catch(NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    public static byte[] encrypt(PublicKey key, byte[] input) {
        // With a 2048-bit key the hybrid output is a 256-byte RSA block plus the AES output, so
        // its length passes 256 and decrypt picks the matching route.
        if (input.length > ENCRYPTION_SIZE_LIMIT) {
            return encryptWithAesAndRSA(key, input);
        }
        return encryptWithRSA(key, input);
    }

    public static byte[] decrypt(PrivateKey key, byte[] input) {
        if (input.length > DECRYPTION_SIZE_LIMIT) {
            return decryptWithAesAndRSA(key, input);
        }
        return decryptWithRSA(key, input);
    }

    public static byte[] getEncodedKeyPair(KeyPair keypair) {
        if (keypair == null || keypair.getPublic() == null || keypair.getPrivate() == null) {
            throw new IllegalArgumentException("Invalid keypair");
        }
        // Layout: public length (2 bytes), private length (2 bytes), public bytes, private bytes.
        // For example, a 294-byte public and a 1218-byte private encoding give 4 + 294 + 1218 =
        // 1516 bytes.
        final byte[] kpuEncoded = keypair.getPublic().getEncoded();
        final byte[] kpuLen = IOUtil.shortToByteArray((short)kpuEncoded.length);
        final byte[] kpvEncoded = keypair.getPrivate().getEncoded();
        final byte[] kpvLen = IOUtil.shortToByteArray((short)kpvEncoded.length);
        return IOUtil.concatArrays(kpuLen, kpvLen, kpuEncoded, kpvEncoded);
    }

    public static KeyPair getDecodedKeyPair(byte[] bytes) {
        if (bytes == null || bytes.length < 4) {
            throw new IllegalArgumentException("Invalid encodedKeyPair bytes");
        }
        // The first split should give the two 2-byte headers plus the remainder. Any other count
        // means the bytes do not follow the getEncodedKeyPair layout.
        byte[][] keys = IOUtil.splitArray(bytes, 2, 2);
        if (keys.length != 3) {
            throw new IllegalArgumentException("Invalid encodedKeyPair format");
        }
        final short kpuLen = IOUtil.shortFromByteArray(keys[0]);
        final short kpvLen = IOUtil.shortFromByteArray(keys[1]);
        // The remainder is cut by the decoded lengths, public first. A result other than two
        // pieces is rejected.
        keys = IOUtil.splitArray(keys[2], kpuLen, kpvLen);
        if (keys.length != 2) {
            throw new IllegalArgumentException("Invalid encodedKeyPair format");
        }
        try {
            final KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            final X509EncodedKeySpec publicKeySpec = new X509EncodedKeySpec(keys[0]);
            final EncodedKeySpec privateKeySpec = new PKCS8EncodedKeySpec(keys[1]);
            final PublicKey kpu = keyFactory.generatePublic(publicKeySpec);
            final PrivateKey kpv = keyFactory.generatePrivate(privateKeySpec);
            return new KeyPair(kpu, kpv);
        } catch (InvalidKeySpecException | NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Gives a two-byte length followed by the encoded key, which is the layout the getDecoded*Key
     * methods read. The prefix does not record the key kind, so callers must pick the matching
     * decoder.
     */
    public static byte[] getEncodedKey(Key key) {
        final byte[] encoded = key.getEncoded();
        final byte[] len = IOUtil.shortToByteArray((short) encoded.length);
        return IOUtil.concatArrays(len, encoded);
    }

    public static PrivateKey getDecodedPrivateKey(String b64Encoded) {
        return getDecodedPrivateKey(Base64.fromBase64(b64Encoded));
    }

    public static PrivateKey getDecodedPrivateKey(byte[] encoded) {
        // Only the declared number of bytes after the two-byte prefix is copied. Trailing bytes
        // are ignored, and a shorter array makes arraycopy throw.
        final int len = IOUtil.shortFromByteArray(encoded[0], encoded[1]);
        final byte[] privateKeyBytes = new byte[len];
        System.arraycopy(encoded,2,privateKeyBytes,0,len);
        try {
            final KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            // Create a PrivateKey object from the encoded private key data
            final EncodedKeySpec privateKeySpec = new PKCS8EncodedKeySpec(privateKeyBytes);
            return keyFactory.generatePrivate(privateKeySpec);
        } catch (NoSuchAlgorithmException | InvalidKeySpecException e) {
            throw new RuntimeException(e);
        }
    }

    public static PublicKey getDecodedPublicKey(String b64Encoded) {
        return getDecodedPublicKey(Base64.fromBase64(b64Encoded));
    }

    public static PublicKey getDecodedPublicKey(byte[] encoded) {
        final int len = IOUtil.shortFromByteArray(encoded[0], encoded[1]);
        final byte[] publicKeyBytes = new byte[len];
        System.arraycopy(encoded,2,publicKeyBytes,0,len);
        try {
            final KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            // Create a PublicKey object from the encoded public key data
            final X509EncodedKeySpec publicKeySpec = new X509EncodedKeySpec(publicKeyBytes);
            return keyFactory.generatePublic(publicKeySpec);
        } catch (NoSuchAlgorithmException | InvalidKeySpecException e) {
            throw new RuntimeException(e);
        }
    }

    private static byte[] encryptWithAesAndRSA(PublicKey key, byte[] input) {
        // A new AES key is made for each call, so the same input encrypts differently each time.
        // Only its RSA-wrapped form travels with the data.
        final SecretKey aesKey = AES256.generateSecretKey();
        final byte[] encryptedKey = encryptWithRSA(key, AES256.getEncodeKey(aesKey));
        final byte[] encryptedData = AES256.encrypt(aesKey, input);
        // The wrapped key must come first, because decryptWithAesAndRSA takes the RSA block from
        // the front.
        return IOUtil.concatArrays(encryptedKey, encryptedData);
    }

    private static byte[] encryptWithRSA(PublicKey key, byte[] input) {
        try {
            // The transformation name fixes SHA-256 for the OAEP digest but leaves the MGF1 digest
            // to the provider, which is SHA-1 in the standard JDK provider. As a result, this pair
            // does not interoperate with the *WithRSAAndMGF256 methods.
            final Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return cipher.doFinal(input);
        } catch (NoSuchPaddingException | IllegalBlockSizeException | NoSuchAlgorithmException |
                 BadPaddingException | InvalidKeyException e) {
            throw new RuntimeException(e);
        }
    }

    private static byte[] decryptWithAesAndRSA(PrivateKey key, byte[] input) {
        if (input.length <= DECRYPTION_SIZE_LIMIT) {
            throw new IllegalArgumentException("Invalid input length");
        }
        // parts[0] is decrypted as the RSA-wrapped AES key and parts[1] as the AES ciphertext, in
        // the order encryptWithAesAndRSA wrote them.
        final byte[][] parts = IOUtil.splitArray(input, DECRYPTION_SIZE_LIMIT);
        final SecretKey aesKey = AES256.getDecodedKey(decryptWithRSA(key, parts[0]));
        return AES256.decrypt(aesKey, parts[1]);
    }

    private static byte[] decryptWithRSA(PrivateKey key, byte[] input) {
        try {
            final Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            return cipher.doFinal(input);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | IllegalBlockSizeException |
                 InvalidKeyException | BadPaddingException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Wrapper function for encrypting with RSA2048 using OAEP with SHA-256 and MGF1
     * @param key the public key to encrypt input
     * @param input data to be encrypted
     * @return data encrypted under the key
     */
    public static byte[] encryptWithRSAAndMGF256(PublicKey key, byte[] input) {
        // There is no hybrid fallback here. Under a 2048-bit key, input over 190 bytes makes
        // doFinal throw, and this surfaces as RuntimeException.
        try {
            final Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPPadding");
            // SHA-256 is used for both the OAEP hash and MGF1, with the default empty label. The
            // decrypting side must pass identical parameters.
            final OAEPParameterSpec oaepParameterSpecJCE =
                    new OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT);
            cipher.init(Cipher.ENCRYPT_MODE, key, oaepParameterSpecJCE);
            return cipher.doFinal(input);
        } catch (InvalidAlgorithmParameterException | NoSuchPaddingException | IllegalBlockSizeException |
                 NoSuchAlgorithmException | BadPaddingException | InvalidKeyException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Wrapper function for decrypting with RSA2048 using OAEP with SHA-256 and MGF1
     * @param key the private key to decrypt input
     * @param input data to be decrypted
     * @return data decrypted with the key
     */
    public static byte[] decryptWithRSAAndMGF256(PrivateKey key, byte[] input) {
        try {
            final Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPPadding");
            OAEPParameterSpec oaepParams = new OAEPParameterSpec("SHA-256", "MGF1",
                    MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT);
            cipher.init(Cipher.DECRYPT_MODE, key,oaepParams);
            return cipher.doFinal(input);
        } catch (InvalidAlgorithmParameterException  | NoSuchPaddingException | IllegalBlockSizeException |
                 NoSuchAlgorithmException | BadPaddingException | InvalidKeyException e) {
            throw new RuntimeException(e);
        }
    }

}
