/*
 * Wraps the JCA AES cipher as a single-block primitive. The constructor builds and initialises one
 * encrypting and one decrypting ECB/NoPadding instance with the same key, and both are reused for
 * every later call. Without padding, each input must be a whole number of 16-byte blocks.
 */
package io.zalnetia.common.util.adiantum.aes;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class AES {
    private Cipher eCipher;
    private Cipher dCipher;

    @SuppressFBWarnings(
        value = {"ECB_MODE", "CIPHER_INTEGRITY"},
        justification = "Adiantum uses AES as a single-block primitive by design; this is not ECB message encryption. Adiantum is a length-preserving cipher, unauthenticated by design, used to encrypt local cache pages in place"
    )
    public AES(byte[] key) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException {
        // The key length picks the AES variant; a length AES does not accept makes init throw
        // InvalidKeyException here.
        SecretKey aesKey = new SecretKeySpec(key, "AES");
        eCipher = Cipher.getInstance("AES/ECB/NoPadding");
        eCipher.init(Cipher.ENCRYPT_MODE, aesKey);
        dCipher = Cipher.getInstance("AES/ECB/NoPadding");
        dCipher.init(Cipher.DECRYPT_MODE, aesKey);
    }

    public byte[] encrypt(byte[] toEncrypt) {
        try {
            return this.eCipher.doFinal(toEncrypt);
        }
        catch (IllegalBlockSizeException | BadPaddingException e) {
            // A failed doFinal, such as an input length that is not a multiple of 16, returns a
            // one-byte array instead of throwing, so callers get no exception.
            return new byte[1];
        }
    }

    public byte[] decrypt(byte[] toDecrypt) {
        try {
            return this.dCipher.doFinal(toDecrypt);
        }
        catch (IllegalBlockSizeException | BadPaddingException e) {
            return new byte[1];
        }
    }
}
