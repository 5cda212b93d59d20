package io.zalnetia.common.util.adiantum.hash;

import io.zalnetia.common.util.adiantum.util.ByteMath;

/**
 * Computes ε-almost-∆-universal hash function from NH and Poly1305.
 * That is, one can compute a keyed hash function h such that for any
 * two messages x!=y and differences d != 0 and c, the probability of
 * h(key, x) == h(key, y) + d, is at most ε, when key is drawn uniformly
 * at random.
 *
 * The hash function uses three keys: keyT, keyM and keyNH. For a
 * tweakable hash, use the tweakableSum function
 */
public class NHPoly1305 {

    /**
     * Only the first 16 bytes are ever filled, so the Poly1305 s half stays zero and no final
     * addend is applied.
     */
    private byte[] keyT = new byte[Poly1305.KEY_SIZE]; // Poly1305 key for the length and tweak
    private byte[] keyM; // Poly1305 key for message chunks
    private byte[] keyNH; // NH key

    /**
     * Instantiates an instance with given 16-byte Poly1305
     * key keyT, 16-byte Poly1305 key keyM, and NH key keyNH.
     *
     * @param keyT16  16-byte Poly1305 key used for the length and tweak
     * @param keyM16  16-byte Poly1305 key keyM used for message chunks
     * @param keyNH   NH key, 1072 bytes for 1024-byte chunks
     */
    public NHPoly1305(byte[] keyT16, byte[] keyM16, byte[] keyNH) {
        // Fill in the first half of keyT
        System.arraycopy(keyT16, 0, keyT, 0, keyT16.length);

        // Make new key for keyM with a zero second half
        keyM = new byte[Poly1305.KEY_SIZE];
        System.arraycopy(keyM16, 0, keyM, 0, keyT16.length);

        // This stores the caller's array itself, so later changes to it alter the hashes.
        this.keyNH = keyNH;
    }


    /**
     * Calculates ε-almost-∆-universal hash of given msg with
     * given tweak
     *
     * @param msg     Message to hash
     * @param tweak   The tweak for the hash function
     * @return        16-byte hash
     */
    public byte[] tweakableSum(byte[] msg, byte[] tweak) {
        // Create a tweak with 16-byte length field and the tweak
        byte[] tweakBuf = new byte[16 + tweak.length];
        // Bytes 0..7 hold the message length in bits, little-endian, and bytes 8..15 stay zero.
        // The tweak follows at offset 16. For example, a 1000-byte message gives 8000.
        long len8 = (msg.length * 8) & 0xffffffffL; // length in bits
        for (int i = 0; i < 8; i++) {
            tweakBuf[i] = (byte) (len8 >>> 8 * i);
        }
        System.arraycopy(tweak, 0, tweakBuf, 16, tweak.length);

        // Hash the length and tweak with keyT
        byte[] outT = Poly1305.oneShotPoly1305(keyT, tweakBuf);

        // Poly1305 over the NH hashes of the message chunks
        Poly1305 poly = new Poly1305(keyM);

        int msgCopied;
        // Reuse works because nhSum rewrites all 32 bytes on every call and write copies them into
        // its own buffer at once.
        byte[] outNH = new byte[32]; // allocate once to avoid allocating each iteration
        // Divide msg into NH-hashable byte chunks
        for (msgCopied = 0; msg.length >= msgCopied + 1024; msgCopied += 1024) {
            NH.nhSum(msg, msgCopied, 1024, keyNH, outNH);
            poly.write(outNH);
        }
        // For an empty message nothing is written, and the Poly1305 sum runs over no input.
        int stillToCopy = msg.length - msgCopied;
        // Use zero padding when hashing the last chunk
        if (stillToCopy > 0) {
            byte[] padded = null;
            if (stillToCopy % 16 != 0) {
                // Rounds up to a multiple of 16, as nhSum requires. For example, 1030 bytes leaves
                // 6, which are padded to 16.
                int padSize = stillToCopy + (16 - (stillToCopy % 16));
                padded = new byte[padSize];
            } else {
                padded = new byte[stillToCopy];
            }
            System.arraycopy(msg, msgCopied, padded, 0, stillToCopy); // if padded is larger, other bytes are initialized as 0
            NH.nhSum(padded, 0, padded.length, keyNH, outNH);
            poly.write(outNH);
        }

        byte[] outM = poly.sum();
        return ByteMath.addBlocks(outT, outM);
    }

}
