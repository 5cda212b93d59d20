/*
 * Implements the ChaCha permutation over a 64-byte little-endian state held as bytes.
 * xorKeyStreamGeneric calls chachaGeneric once per 64-byte chunk of input, and chachaGeneric runs
 * mathChaCha, adds the input words back and advances the block counter stored in the caller's
 * state. hChaChaGeneric uses the same permutation without the final addition to turn a 32-byte key
 * and a 16-byte nonce into a 32-byte subkey.
 */
package io.zalnetia.common.util.adiantum.chacha;

public class ChaChaGenericFunctions {
    public static final int[] SIGMA = { 0x61707865, 0x3320646e, 0x79622d32, 0x6b206574 };

    /**
     * Each full 64-byte chunk is XORed with a fresh key stream block, and a shorter tail uses the
     * first bytes of one more block. For example, 100 bytes use one full block plus 36 bytes of a
     * second, and the counter in state advances by 2. dst may be the same array as src, because
     * each index is read before it is written. block must hold 64 bytes, and the method always
     * returns 0.
     */
    public static int xorKeyStreamGeneric(byte[] dst, byte[] src, byte[] block, byte[] state, int rounds) {
        int i, srcOffset = 0;
        for (; src.length >= srcOffset + 64; srcOffset += 64) {
            chachaGeneric(block, state, rounds);
            for (i = 0; i < block.length; i++) {
                dst[srcOffset + i] = (byte) (src[srcOffset + i] ^ block[i]);
            }
        }
        // rest is 0 when src.length is a multiple of 64, which includes an empty src; in that case
        // no extra block is generated.
        int rest = src.length - srcOffset;
        if (rest > 0) {
            chachaGeneric(block, state, rounds);
            for (i = 0; i < rest; i++) {
                dst[srcOffset + i] = (byte) (src[srcOffset + i] ^ block[i]);
            }
        }
        return 0;
    }

    /**
     * Computes one ChaCha key stream block from the state and advances the block counter.
     * @param  dst    Destination to write the key stream block into.
     * @param  state  Current ChaCha state.
     * @param  rounds Number of rounds to perform.
     */
    public static void chachaGeneric(byte[] dst, byte[] state, int rounds) {
        // v is the working copy that gets permuted; s keeps the input words for the feed-forward
        // addition and the counter update.
        int[] v = new int[16];
        int[] s = new int[16];
        for (int i = 0; i < 16; i++) {
            // Decodes four bytes as a little-endian word; each byte is masked and shifted into its
            // own 8 bits, so + gives the same result as |.
            v[i] = (state[i * 4 + 0] & 0xFF)
                       + ((state[i * 4 + 1] & 0xFF) << 8)
                       + ((state[i * 4 + 2] & 0xFF) << 16)
                       + ((state[i * 4 + 3] & 0xFF) << 24);
            s[i] = v[i];
        }

        mathChaCha(v, rounds);

        for (int i = 0; i < 16; i++) {
            // Adding the original words after the permutation is what separates a key stream block
            // from the raw permutation output.
            v[i] += s[i];
        }

        // The counter increment works on s, the pre-permutation copy. Only bytes 48–51 of state
        // are rewritten, so the next call produces the following block.
        s[12]++;
        for (int i = 0; i < 4; i++) {
            state[48 + i] = (byte) ((s[12] >>> (8 * i)) & 0xFF);
        }

        // Word 12 wraps to 0 only after reaching 0xFFFFFFFF, and that carry moves into word 13 at
        // bytes 52–55.
        if (s[12] == 0) {
            s[13]++;
            for (int i = 0; i < 4; i++) {
                state[52 + i] = (byte) ((s[13] >>> (8 * i)) & 0xFF);
            }
        }

        // Writes all 16 words little-endian, filling exactly 64 bytes of dst.
        for (int i = 0; i < 16; i++) {
            for (int j = 0; j < 4; j++) {
                dst[i * 4 + j] = (byte) ((v[i] >>> (j * 8)) & 0xFF);
            }
        }
    }

    /**
     * HChaCha function, derives a 32 byte subkey from a key and a nonce.
     *
     * @param  output Output buffer for the derived subkey.
     * @param  nonce  Nonce with which to initialise the state.
     * @param  key    Key with which to initialise the state.
     * @param  rounds Number of rounds to run.
     */
    public static void hChaChaGeneric(byte[] output, byte[] nonce, byte[] key, int rounds) {
        // output may be the same array as key, because every key byte is read into v before any
        // output byte is written.
        int[] v = new int[16];

        v[0] = SIGMA[0];
        v[1] = SIGMA[1];
        v[2] = SIGMA[2];
        v[3] = SIGMA[3];

        v[4] = (key[0] & 0xFF)  + ((key[1] & 0xFF) << 8)  + ((key[2] & 0xFF) << 16)  + ((key[3] & 0xFF) << 24);
        v[5] = (key[4] & 0xFF)  + ((key[5] & 0xFF) << 8)  + ((key[6] & 0xFF) << 16)  + ((key[7] & 0xFF) << 24);
        v[6] = (key[8] & 0xFF)  + ((key[9] & 0xFF) << 8)  + ((key[10] & 0xFF) << 16) + ((key[11] & 0xFF) << 24);
        v[7] = (key[12] & 0xFF) + ((key[13] & 0xFF) << 8) + ((key[14] & 0xFF) << 16) + ((key[15] & 0xFF) << 24);
        v[8] = (key[16] & 0xFF) + ((key[17] & 0xFF) << 8) + ((key[18] & 0xFF) << 16) + ((key[19] & 0xFF) << 24);
        v[9] = (key[20] & 0xFF) + ((key[21] & 0xFF) << 8) + ((key[22] & 0xFF) << 16) + ((key[23] & 0xFF) << 24);
        v[10] = (key[24] & 0xFF) + ((key[25] & 0xFF) << 8) + ((key[26] & 0xFF) << 16) + ((key[27] & 0xFF) << 24);
        v[11] = (key[28] & 0xFF) + ((key[29] & 0xFF) << 8) + ((key[30] & 0xFF) << 16) + ((key[31] & 0xFF) << 24);

        v[12] = (nonce[0] & 0xFF)  + ((nonce[1] & 0xFF) << 8)  + ((nonce[2] & 0xFF) << 16)  + ((nonce[3] & 0xFF) << 24);
        v[13] = (nonce[4] & 0xFF)  + ((nonce[5] & 0xFF) << 8)  + ((nonce[6] & 0xFF) << 16)  + ((nonce[7] & 0xFF) << 24);
        v[14] = (nonce[8] & 0xFF)  + ((nonce[9] & 0xFF) << 8)  + ((nonce[10] & 0xFF) << 16) + ((nonce[11] & 0xFF) << 24);
        v[15] = (nonce[12] & 0xFF) + ((nonce[13] & 0xFF) << 8) + ((nonce[14] & 0xFF) << 16) + ((nonce[15] & 0xFF) << 24);

        mathChaCha(v, rounds);

        // On each pass, the low byte of every selected word is written and the word is shifted
        // right by 8. After four passes, words 0–3 and 12–15 are stored little-endian in 32 output
        // bytes.
        for (int i = 0; i < 4; i++) {
            output[0 + i] = (byte) (v[0] & 0xFF);
            v[0] >>>= 8;
            output[4 + i] = (byte) (v[1] & 0xFF);
            v[1] >>>= 8;
            output[8 + i] = (byte) (v[2] & 0xFF);
            v[2] >>>= 8;
            output[12 + i] = (byte) (v[3] & 0xFF);
            v[3] >>>= 8;

            output[16 + i] = (byte) (v[12] & 0xFF);
            v[12] >>>= 8;
            output[20 + i] = (byte) (v[13] & 0xFF);
            v[13] >>>= 8;
            output[24 + i] = (byte) (v[14] & 0xFF);
            v[14] >>>= 8;
            output[28 + i] = (byte) (v[15] & 0xFF);
            v[15] >>>= 8;
        }
    }

    /**
     * Actual ChaCha core function.
     *
     * @param  v     Current state.
     * @param  rounds Number of rounds to perform.
     */
    public static void mathChaCha(int[] v, int rounds) {
        // Each iteration performs two rounds, one column round and one diagonal round. Rounds = 12
        // gives 6 iterations, an odd count such as 7 runs 8 rounds, and 0 or less leaves v
        // unchanged.
        for (int i = 0; i < rounds; i += 2) {
            // Column rounds
            // a += b; d ^= a; d <<<= 16;
            v[0] += v[4];
            v[12] ^= v[0];
            // The rotate left uses the unsigned shift >>> so that sign bits do not fill the low
            // end.
            v[12] = v[12] << 16 | v[12] >>> 16;

            // c += d; b ^= c; b <<<= 12;
            v[8] += v[12];
            v[4] ^= v[8];
            v[4] = v[4] << 12 | v[4] >>> 20;

            // a += b; d ^= a; d <<<= 8;
            v[0] += v[4];
            v[12] ^= v[0];
            v[12] = v[12] << 8 | v[12] >>> 24;

            // c += d; b ^= c; b <<<= 7;
            v[8] += v[12];
            v[4] ^= v[8];
            v[4] = v[4] << 7 | v[4] >>> 25;

            // The same quarter round is applied to the second column: words 1, 5, 9 and 13.
            v[1] += v[5];
            v[13] ^= v[1];
            v[13] = v[13] << 16 | v[13] >>> 16;
            v[9] += v[13];
            v[5] ^= v[9];
            v[5] = v[5] << 12 | v[5] >>> 20;
            v[1] += v[5];
            v[13] ^= v[1];
            v[13] = v[13] << 8 | v[13] >>> 24;
            v[9] += v[13];
            v[5] ^= v[9];
            v[5] = v[5] << 7 | v[5] >>> 25;

            v[2] += v[6];
            v[14] ^= v[2];
            v[14] = v[14] << 16 | v[14] >>> 16;
            v[10] += v[14];
            v[6] ^= v[10];
            v[6] = v[6] << 12 | v[6] >>> 20;
            v[2] += v[6];
            v[14] ^= v[2];
            v[14] = v[14] << 8 | v[14] >>> 24;
            v[10] += v[14];
            v[6] ^= v[10];
            v[6] = v[6] << 7 | v[6] >>> 25;

            v[3] += v[7];
            v[15] ^= v[3];
            v[15] = v[15] << 16 | v[15] >>> 16;
            v[11] += v[15];
            v[7] ^= v[11];
            v[7] = v[7] << 12 | v[7] >>> 20;
            v[3] += v[7];
            v[15] ^= v[3];
            v[15] = v[15] << 8 | v[15] >>> 24;
            v[11] += v[15];
            v[7] ^= v[11];
            v[7] = v[7] << 7 | v[7] >>> 25;

            // Diagonal rounds
            v[0] += v[5];
            v[15] ^= v[0];
            v[15] = v[15] << 16 | v[15] >>> 16;
            v[10] += v[15];
            v[5] ^= v[10];
            v[5] = v[5] << 12 | v[5] >>> 20;
            v[0] += v[5];
            v[15] ^= v[0];
            v[15] = v[15] << 8 | v[15] >>> 24;
            v[10] += v[15];
            v[5] ^= v[10];
            v[5] = v[5] << 7 | v[5] >>> 25;

            // This diagonal covers words 1, 6, 11 and 12.
            v[1] += v[6];
            v[12] ^= v[1];
            v[12] = v[12] << 16 | v[12] >>> 16;
            v[11] += v[12];
            v[6] ^= v[11];
            v[6] = v[6] << 12 | v[6] >>> 20;
            v[1] += v[6];
            v[12] ^= v[1];
            v[12] = v[12] << 8 | v[12] >>> 24;
            v[11] += v[12];
            v[6] ^= v[11];
            v[6] = v[6] << 7 | v[6] >>> 25;

            // This diagonal covers words 2, 7, 8 and 13.
            v[2] += v[7];
            v[13] ^= v[2];
            v[13] = v[13] << 16 | v[13] >>> 16;
            v[8] += v[13];
            v[7] ^= v[8];
            v[7] = v[7] << 12 | v[7] >>> 20;
            v[2] += v[7];
            v[13] ^= v[2];
            v[13] = v[13] << 8 | v[13] >>> 24;
            v[8] += v[13];
            v[7] ^= v[8];
            v[7] = v[7] << 7 | v[7] >>> 25;

            // This diagonal covers words 3, 4, 9 and 14, which completes the double round.
            v[3] += v[4];
            v[14] ^= v[3];
            v[14] = v[14] << 16 | v[14] >>> 16;
            v[9] += v[14];
            v[4] ^= v[9];
            v[4] = v[4] << 12 | v[4] >>> 20;
            v[3] += v[4];
            v[14] ^= v[3];
            v[14] = v[14] << 8 | v[14] >>> 24;
            v[9] += v[14];
            v[4] ^= v[9];
            v[4] = v[4] << 7 | v[4] >>> 25;
        }
    }
}
