package io.zalnetia.common.util.adiantum.hash;

/**
 * Implements Poly1305 message authentication code.
 * The 32-byte key must be unique for each message
 */
public class Poly1305 {

    public static final int TAG_SIZE = 16;
    public static final int KEY_SIZE = 32;

    // Constant components of the key from first 16 bytes, clamped appropriately
    private int r0;
    private int r1;
    private int r2;
    private int r3;
    private int r4;
    /**
     * R_i = 5 * r_i because 2^130 is congruent to 5 mod 2^130 - 5. Limb products that reach 2^130
     * or above fold back into the low limbs through these values.
     */
    private int R1; // used for multiplying field elements
    private int R2; // used for multiplying field elements
    private int R3; // used for multiplying field elements
    private int R4; // used for multiplying field elements
    private int s0; // last 16 bytes of the key
    private int s1; // last 16 bytes of the key
    private int s2; // last 16 bytes of the key
    private int s3; // last 16 bytes of the key

    /**
     * A full block stays buffered until more input arrives or sum is called. This lets update tell
     * a final partial block from a full one.
     */
    private byte[] currentBuffer = new byte[16]; // buffer to hold the block being hashed
    private int currentOffset = 0; // number of bytes written to currentBuffer

    // Hash state holders
    private int h0;
    private int h1;
    private int h2;
    private int h3;
    private int h4;


    /**
     * Produces a authentication tag for msg according to Poly1305 specification
     * with the given key
     * @param key   32-byte Poly1305 key
     * @param msg   Message which we hash
     * @return  16-byte authentication tag
     */
    public static byte[] oneShotPoly1305(byte[] key, byte[] msg) {
        Poly1305 poly = new Poly1305(key);
        poly.write(msg);
        return poly.sum();
    }

    /**
     * Instantiates an instance and sets up the 32-byte key
     * @param key   32-byte Poly1305 key
     */
    public Poly1305(byte[] key) {
        //---- First clamp the first half of the key

        // Taking the constant components into local variables r0, r1, r2, r3, r4

        r0 = (Byte.toUnsignedInt(key[0])
            + (Byte.toUnsignedInt(key[1]) << 8)
            + (Byte.toUnsignedInt(key[2]) << 16)
            + (Byte.toUnsignedInt(key[3]) << 24)) & 0x3ffffff;
        // Limb i takes 26 bits starting at bit 26i. Limb 1 starts at bit 26, which is byte 3 bit
        // 2, hence bytes 3..6 shifted right by 2. The masks also perform the Poly1305 clamping of
        // r.
        r1 = ((Byte.toUnsignedInt(key[3])
            + (Byte.toUnsignedInt(key[4]) << 8)
            + (Byte.toUnsignedInt(key[5]) << 16)
            + (Byte.toUnsignedInt(key[6]) << 24)) >>> 2) & 0x3ffff03;
        r2 = ((Byte.toUnsignedInt(key[6])
            + (Byte.toUnsignedInt(key[7]) << 8)
            + (Byte.toUnsignedInt(key[8]) << 16)
            + (Byte.toUnsignedInt(key[9]) << 24)) >>> 4) & 0x3ffc0ff;
        r3 = ((Byte.toUnsignedInt(key[9])
            + (Byte.toUnsignedInt(key[10]) << 8)
            + (Byte.toUnsignedInt(key[11]) << 16)
            + (Byte.toUnsignedInt(key[12]) << 24)) >>> 6) & 0x3f03fff;
        // Limb 4 covers bits 104..127 only, so it has 24 bits.
        r4 = ((Byte.toUnsignedInt(key[12])
            + (Byte.toUnsignedInt(key[13]) << 8)
            + (Byte.toUnsignedInt(key[14]) << 16)
            + (Byte.toUnsignedInt(key[15]) << 24)) >>> 8) & 0x00fffff;

        // Take the last half
        s0 = Byte.toUnsignedInt(key[16]) + (Byte.toUnsignedInt(key[17]) << 8) + (Byte.toUnsignedInt(key[18]) << 16) + (Byte.toUnsignedInt(key[19]) << 24);
        s1 = Byte.toUnsignedInt(key[20]) + (Byte.toUnsignedInt(key[21]) << 8) + (Byte.toUnsignedInt(key[22]) << 16) + (Byte.toUnsignedInt(key[23]) << 24);
        s2 = Byte.toUnsignedInt(key[24]) + (Byte.toUnsignedInt(key[25]) << 8) + (Byte.toUnsignedInt(key[26]) << 16) + (Byte.toUnsignedInt(key[27]) << 24);
        s3 = Byte.toUnsignedInt(key[28]) + (Byte.toUnsignedInt(key[29]) << 8) + (Byte.toUnsignedInt(key[30]) << 16) + (Byte.toUnsignedInt(key[31]) << 24);

        // Multiplication table for field elements multiplying
        R1 = r1 * 5;
        R2 = r2 * 5;
        R3 = r3 * 5;
        R4 = r4 * 5;
    }

    /**
     * Writes the bytes p to the block of the message about to be hashed.
     * If the block is full i.e. 16 bytes of message has been written since
     * the previous update() call, the hash update() function is called to update
     * the internal state of the function.
     *
     * @param p   Bytes to write
     * @return    How many bytes were written
     */
    public int write(byte[] p) {
        int copied = 0;
        int toCopy = 0;
        int len = p.length;
        while (len > copied) {
            // update runs only when more bytes arrive, so a last full block is left for sum to
            // process.
            if (currentOffset == 16) {
                // Block is full, call update
                update();
                currentOffset = 0;
            }
            toCopy = Math.min(len - copied, 16 - currentOffset);
            System.arraycopy(p, copied, currentBuffer, currentOffset, toCopy);
            copied += toCopy;
            currentOffset += toCopy;
        }
        // Always returns the full input length.
        return len;
    }


    /**
     * Signals end of message to the function and calculates the
     * final Poly1305 hash
     * @return  16-byte authentication tag
     */
    public byte[] sum() {
        // Hash the remaining buffered block, if any
        if (currentOffset > 0) {
            // With no input, update never runs, h stays zero and the tag equals s.
            update();
        }

        // This carry chain leaves every limb below 2^26. The carry out of h4 stands for bit 130
        // and folds back multiplied by 5.
        h1 += h0 >>> 26;
        h0 = h0 & 0x3ffffff; // basically mod 2^26
        h2 += h1 >>> 26;
        h1 = h1 & 0x3ffffff;
        h3 += h2 >>> 26;
        h2 = h2 & 0x3ffffff;
        h4 += h3 >>> 26;
        h3 = h3 & 0x3ffffff;
        h0 += 5 * (h4 >>> 26); // by Poly1305 specs
        h4 = h4 & 0x3ffffff;
        h1 += h0 >>> 26;
        h0 = h0 & 0x3ffffff;

        // Compute h + -p
        int t0 = h0 + 5;
        int t1 = h1 + (t0 >>> 26);
        int t2 = h2 + (t1 >>> 26);
        int t3 = h3 + (t2 >>> 26);
        int t4 = h4 + (t3 >>> 26) - (1 << 26);
        t0 = t0 & 0x3ffffff;
        t1 = t1 & 0x3ffffff;
        t2 = t2 & 0x3ffffff;
        t3 = t3 & 0x3ffffff;

        // Select h if h < p, or h + -p if h >= p
        // tMask is all ones when t4 is non-negative, i.e. h >= p
        int tMask = (t4 >>> 31) - 1;
        int hMask = ~tMask;

        h0 = (h0 & hMask) | (t0 & tMask);
        h1 = (h1 & hMask) | (t1 & tMask);
        h2 = (h2 & hMask) | (t2 & tMask);
        h3 = (h3 & hMask) | (t3 & tMask);
        h4 = (h4 & hMask) | (t4 & tMask);

        // h = h % (2 ^ 128) and compute h = h + key
        h0 = h0 | (h1 << 26);
        h1 = (h1 >>> 6) | (h2 << 20);
        h2 = (h2 >>> 12) | (h3 << 14);
        h3 = (h3 >>> 18) | (h4 << 8);

        // Adds s with 32-bit carries. The carry out of the top word is dropped, again mod 2^128.
        long t = (h0 & 0x0ffffffffL) + (s0 & 0x0ffffffffL);
        h0 = (int)t;
        t = (h1 & 0x0ffffffffL) + (s1 & 0x0ffffffffL) + (t >>> 32);
        h1 = (int)t;
        t = (h2 & 0x0ffffffffL) + (s2 & 0x0ffffffffL) + (t >>> 32);
        h2 = (int)t;
        t = (h3 & 0x0ffffffffL) + (s3 & 0x0ffffffffL) + (t >>> 32);
        h3 = (int)t;

        // Mac = h % (2^128)
        byte[] out = new byte[TAG_SIZE];
        for (int i = 0; i < 4; i++) {
            // The tag is written little-endian.
            out[0 + i] = (byte)(h0 & 0xff);
            h0 = h0 >>> 8;
            out[4 + i] = (byte)(h1 & 0xff);
            h1 = h1 >>> 8;
            out[8 + i] = (byte)(h2 & 0xff);
            h2 = h2 >>> 8;
            out[12 + i] = (byte)(h3 & 0xff);
            h3 = h3 >>> 8;
        }
        return out;
    }

    /**
     * Updates the hash function with the bytes stored in currentBuffer.
     * currentOffset tells how many bytes are in the current block; a
     * partial block is padded before hashing
     */
    private void update() {
        // Set padding for the first unfilled block
        if (currentOffset < 16) {
            // For a partial block of n bytes, 0x01 after the data adds the 2^(8n) pad bit. The
            // zeros clear stale bytes left from an earlier block.
            currentBuffer[currentOffset] = 0x01;
            for (int i = currentOffset + 1; i < 16; i++) {
                currentBuffer[i] = 0x00;
            }
        }
        // add the new message chunk to the 130-bit sum h
        // converting message chunk to 26 bit unsigned ints
        h0 += (Byte.toUnsignedInt(currentBuffer[0])
            + (Byte.toUnsignedInt(currentBuffer[1]) << 8)
            + (Byte.toUnsignedInt(currentBuffer[2]) << 16)
            + (Byte.toUnsignedInt(currentBuffer[3]) << 24)) & 0x3ffffff;
        h1 += ((Byte.toUnsignedInt(currentBuffer[3])
            + (Byte.toUnsignedInt(currentBuffer[4]) << 8)
            + (Byte.toUnsignedInt(currentBuffer[5]) << 16)
            + (Byte.toUnsignedInt(currentBuffer[6]) << 24)) >>> 2) & 0x3ffffff;
        h2 += ((Byte.toUnsignedInt(currentBuffer[6])
            + (Byte.toUnsignedInt(currentBuffer[7]) << 8)
            + (Byte.toUnsignedInt(currentBuffer[8]) << 16)
            + (Byte.toUnsignedInt(currentBuffer[9]) << 24)) >>> 4) & 0x3ffffff;
        h3 += ((Byte.toUnsignedInt(currentBuffer[9])
            + (Byte.toUnsignedInt(currentBuffer[10]) << 8)
            + (Byte.toUnsignedInt(currentBuffer[11]) << 16)
            + (Byte.toUnsignedInt(currentBuffer[12]) << 24)) >>> 6) & 0x3ffffff;
        h4 += ((Byte.toUnsignedInt(currentBuffer[12])
            + (Byte.toUnsignedInt(currentBuffer[13]) << 8)
            + (Byte.toUnsignedInt(currentBuffer[14]) << 16)
            + (Byte.toUnsignedInt(currentBuffer[15]) << 24)) >>> 8);
        // For a full block the pad bit is 2^128, which is bit 24 of limb 4 (128 = 4 * 26 + 24).
        if (currentOffset == 16) {
            h4 += 1 << 24;
        }

        // c = h * r % p  (or some close number) ,
        // computing d = r * h manually
        long d0 = (h0 & 0x0ffffffffL) * r0
            + (h1 & 0x0ffffffffL) * R4
            + (h2 & 0x0ffffffffL) * R3
            + (h3 & 0x0ffffffffL) * R2
            + (h4 & 0x0ffffffffL) * R1;

        // Schoolbook product of h and r. Terms at or above 2^130 use R_i to fold back. Each term
        // is about 2^26 * 5 * 2^26, so a sum of five plus the carry fits in a long.
        long d1 = (d0 >>> 26) + (h0 & 0x0ffffffffL) * r1
            + (h1 & 0x0ffffffffL) * r0
            + (h2 & 0x0ffffffffL) * R4
            + (h3 & 0x0ffffffffL) * R3
            + (h4 & 0x0ffffffffL) * R2;

        long d2 = (d1 >>> 26) + (h0 & 0x0ffffffffL) * r2
            + (h1 & 0x0ffffffffL) * r1
            + (h2 & 0x0ffffffffL) * r0
            + (h3 & 0x0ffffffffL) * R4
            + (h4 & 0x0ffffffffL) * R3;

        long d3 = (d2 >>> 26) + (h0 & 0x0ffffffffL) * r3
            + (h1 & 0x0ffffffffL) * r2
            + (h2 & 0x0ffffffffL) * r1
            + (h3 & 0x0ffffffffL) * r0
            + (h4 & 0x0ffffffffL) * R4;

        long d4 = (d3 >>> 26) + (h0 & 0x0ffffffffL) * r4
            + (h1 & 0x0ffffffffL) * r3
            + (h2 & 0x0ffffffffL) * r2
            + (h3 & 0x0ffffffffL) * r1
            + (h4 & 0x0ffffffffL) * r0;

        // c % 2^130
        h0 = (int) d0 & 0x3ffffff;
        // Only the low 26 bits of each d stay. The higher bits of d0..d3 were already carried into
        // the next d.
        h1 = (int) d1 & 0x3ffffff;
        h2 = (int) d2 & 0x3ffffff;
        h3 = (int) d3 & 0x3ffffff;
        h4 = (int) d4 & 0x3ffffff;

        // c = (2^130-5) * (c / 2^130) + (c % 2^130)
        // basically moving d4 to the front of h0 and multiplying it with 5
        h0 += (int) (d4 >>> 26) * 5;
        // We have to carry any overheads back to the digits
        h1 += h0 >>> 26;
        h0 = h0 & 0x3ffffff;
    }

}
