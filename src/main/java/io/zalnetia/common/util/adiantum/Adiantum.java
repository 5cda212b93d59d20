package io.zalnetia.common.util.adiantum;

import io.zalnetia.common.util.adiantum.aes.AES;
import io.zalnetia.common.util.adiantum.chacha.XChaCha;
import io.zalnetia.common.util.adiantum.hash.NHPoly1305;
import io.zalnetia.common.util.adiantum.util.ByteMath;

import java.util.Arrays;

/**
 * Length-preserving wide-block cipher. The input is split into a left part and its last 16 bytes:
 * hash, AES on one block, stream XOR, hash. Inputs shorter than 16 bytes are zero-padded to 16, so
 * their result is 16 bytes long.
 */
public class Adiantum {
    public static final int CHACHA_KEY_SIZE = 32;

    private XChaCha streamCipher;
    private AES blockCipher;
    private NHPoly1305 hash;

    /**
     * Creates a new Adiantum cipher.
     *
     * @param  key          Key of the cipher, must be 32 bytes long (no longer).
     * @param  chachaRounds Number of ChaCha rounds to perform.
     * @throws Exception    If the key does not have the required length.
     */
    public Adiantum(byte[] key, int chachaRounds) throws Exception {
        if (key.length != CHACHA_KEY_SIZE) {
            throw new Exception("");
        }

        // Subkey material: 32 bytes of AES key, two 16-byte hash keys and 1072 bytes for the third
        // hash key, 1136 bytes in all.
        byte[] keyBuff = new byte[32 + 16 + 16 + 1072];

        streamCipher = new XChaCha(key, chachaRounds);
        // XOR into an all-zero buffer leaves the raw key stream. The null-nonce path keeps it
        // apart from the per-block streams, which use a nonce.
        streamCipher.XORKeyStream(keyBuff);

        // Slices are consecutive: [0,32) AES, [32,48), [48,64) and [64,1136) for the hash.
        blockCipher = new AES(Arrays.copyOfRange(keyBuff, 0, 32));
        hash = new NHPoly1305(Arrays.copyOfRange(keyBuff, 32, 48),
                Arrays.copyOfRange(keyBuff, 48, 64),
                Arrays.copyOfRange(keyBuff, 64, keyBuff.length));    
    }

    /**
     * Encrypts a data block, output block has the same size as input.
     *
     * @param  block  The data block to encrypt.
     * @param  tweak  The tweak for this block.
     * @return        Encrypted data block.
     */
    public byte[] encrypt(byte[] block, byte[] tweak) {
        // pl and pr are fresh copies, so the in-place stream XOR below overwrites pl without
        // touching the caller's block. cl is then the same array as pl, and pl is not read
        // afterwards.
        byte[] pl, pr;
        // The last 16 bytes go through AES, which takes exactly one 16-byte block. Everything
        // before them is stream-encrypted.
        if (block.length >= 16) {
            pl = Arrays.copyOfRange(block, 0, block.length - 16);
            pr = Arrays.copyOfRange(block, block.length - 16, block.length);
        } else { // length < 16
            pl = new byte[0];
            pr = Arrays.copyOf(block, 16);
        }

        // pm = pr + hash(tweak, pl)
        byte[] pm = ByteMath.addBlocks(pr, hash.tweakableSum(pl, tweak));

        // cm = Ek(pm)
        byte[] cm = blockCipher.encrypt(pm);

        // cl = pl xor stream(cm)
        byte[] cl = streamCipher.XORKeyStream(pl, cm);

        // cr = cm - hash(tweak, cl)
        byte[] cr = ByteMath.subBlocks(cm, hash.tweakableSum(cl, tweak));

        // Output is cl followed by cr, so decrypt can split again at length - 16.
        byte[] result = new byte[cl.length + cr.length];
        System.arraycopy(cl, 0, result, 0, cl.length);
        System.arraycopy(cr, 0, result, cl.length, cr.length);
        return result;
    }

    /**
     * Decrypts a data block, output block has the same size as input.
     *
     * @param  block  The data block to decrypt.
     * @param  tweak  The tweak that was used to encrypt the data.
     * @return        Decrypted data block.
     */
    public byte[] decrypt(byte[] block, byte[] tweak) {
        // Runs the encrypt steps backwards. cm must be rebuilt first, because it is both the
        // stream nonce and the AES input. pr needs pl, so the stream step comes before the last
        // hash.
        byte[] cl, cr;
        if (block.length >= 16) {
            cl = Arrays.copyOfRange(block, 0, block.length - 16);
            cr = Arrays.copyOfRange(block, block.length - 16, block.length);
        } else { // length < 16
            cl = new byte[0];
            cr = Arrays.copyOf(block, 16);
        }

        // cm = cr + hash(tweak, cl)
        byte[] cm = ByteMath.addBlocks(cr, hash.tweakableSum(cl, tweak));

        // pl = cl xor stream(cm)
        byte[] pl = streamCipher.XORKeyStream(cl, cm);

        // pm = Decrypt(cm)
        byte[] pm = blockCipher.decrypt(cm);

        // pr = pm - (hash(tweak, pl))
        byte[] pr = ByteMath.subBlocks(pm, hash.tweakableSum(pl, tweak));

        byte[] result = new byte[pl.length + pr.length];
        System.arraycopy(pl, 0, result, 0, pl.length);
        System.arraycopy(pr, 0, result, pl.length, pr.length);
        return result;
    }

}
