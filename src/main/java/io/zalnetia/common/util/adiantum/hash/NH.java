package io.zalnetia.common.util.adiantum.hash;

/**
 * Computes NH over a message whose length must be a multiple of 16 bytes, because each 16-byte
 * block is read as four little-endian 32-bit words. For a 1024-byte chunk the key stream must hold
 * at least 1072 bytes: 64 up front plus 16 for each of the 63 later blocks. resultHash must hold
 * at least 32 bytes.
 */
public class NH {

    /**
     * Invokes the NH hash function on the given input
     * and writes the result to the specified output
     *
     * @param message        message
     * @param messageOffset  offset in the message array
     * @param messageLength  length in the message array
     * @param keyStream      key stream
     * @param resultHash     output array receiving the 32-byte NH hash
     */
    public static void nhSum(byte[] message, int messageOffset, int messageLength, byte[] keyStream, byte[] resultHash) {
        // First read key stream into subkeys
        final int keySegmentCount = 16;
        // subkeys is a rolling window of 16 key words. Slot group i % 4 holds key words 4i..4i+3
        // for block i.
        int[] subkeys = new int[keySegmentCount];

        // Loads 4 * keySegmentCount bytes of the key stream into the subkeys array
        int keyOffset = 0;
        for(int segment = 0; segment < keySegmentCount; ++segment) {
            subkeys[segment] = (Byte.toUnsignedInt(keyStream[keyOffset]))
                + (Byte.toUnsignedInt(keyStream[keyOffset + 1]) << 8)
                + (Byte.toUnsignedInt(keyStream[keyOffset + 2]) << 16)
                + (Byte.toUnsignedInt(keyStream[keyOffset + 3]) << 24);
            keyOffset += 4;
        }

        long[] resultLongs = new long[] {0L, 0L, 0L, 0L};

        // Do the NH computation
        int loopIteration = 0;
        // Sums of message and key words wrap mod 2^32. Each product of two unsigned 32-bit values
        // fits in 64 bits, and the accumulators wrap mod 2^64.
        for(int messageOff = messageOffset; messageOff < messageOffset + messageLength; ) {
            // For each iteration of this loop, read 4 * 4 = 16 bytes from message input to m[0] m[1] m[2] m[3]
            int m0 = Byte.toUnsignedInt(message[messageOff])
                + (Byte.toUnsignedInt(message[messageOff + 1]) << 8)
                + (Byte.toUnsignedInt(message[messageOff + 2]) << 16)
                + (Byte.toUnsignedInt(message[messageOff + 3]) << 24);
            int m1 = Byte.toUnsignedInt(message[messageOff + 4])
                + (Byte.toUnsignedInt(message[messageOff + 5]) << 8)
                + (Byte.toUnsignedInt(message[messageOff + 6]) << 16)
                + (Byte.toUnsignedInt(message[messageOff + 7]) << 24);
            int m2 = Byte.toUnsignedInt(message[messageOff + 8])
                + (Byte.toUnsignedInt(message[messageOff + 9]) << 8)
                + (Byte.toUnsignedInt(message[messageOff + 10]) << 16)
                + (Byte.toUnsignedInt(message[messageOff + 11]) << 24);
            int m3 = Byte.toUnsignedInt(message[messageOff + 12])
                + (Byte.toUnsignedInt(message[messageOff + 13]) << 8)
                + (Byte.toUnsignedInt(message[messageOff + 14]) << 16)
                + (Byte.toUnsignedInt(message[messageOff + 15]) << 24);

            // Step 1 of NH
            resultLongs[0] += (0xffffffffL & (long)(m0 + subkeys[(loopIteration + 0) % 4 * 4 + 0])) * (0xffffffffL & (long)(m2 + subkeys[(loopIteration + 0) % 4 * 4 + 2]));
            // Accumulator k uses the key words of block loopIteration + k, which is the key
            // shifted by 16k bytes.
            resultLongs[1] += (0xffffffffL & (long)(m0 + subkeys[(loopIteration + 1) % 4 * 4 + 0])) * (0xffffffffL & (long)(m2 + subkeys[(loopIteration + 1) % 4 * 4 + 2]));
            resultLongs[2] += (0xffffffffL & (long)(m0 + subkeys[(loopIteration + 2) % 4 * 4 + 0])) * (0xffffffffL & (long)(m2 + subkeys[(loopIteration + 2) % 4 * 4 + 2]));
            resultLongs[3] += (0xffffffffL & (long)(m0 + subkeys[(loopIteration + 3) % 4 * 4 + 0])) * (0xffffffffL & (long)(m2 + subkeys[(loopIteration + 3) % 4 * 4 + 2]));

            // Step 2 of NH
            resultLongs[0] += (0xffffffffL & (long)(m1 + subkeys[(loopIteration + 0) % 4 * 4 + 1])) * (0xffffffffL & (long)(m3 + subkeys[(loopIteration + 0) % 4 * 4 + 3]));
            resultLongs[1] += (0xffffffffL & (long)(m1 + subkeys[(loopIteration + 1) % 4 * 4 + 1])) * (0xffffffffL & (long)(m3 + subkeys[(loopIteration + 1) % 4 * 4 + 3]));
            resultLongs[2] += (0xffffffffL & (long)(m1 + subkeys[(loopIteration + 2) % 4 * 4 + 1])) * (0xffffffffL & (long)(m3 + subkeys[(loopIteration + 2) % 4 * 4 + 3]));
            resultLongs[3] += (0xffffffffL & (long)(m1 + subkeys[(loopIteration + 3) % 4 * 4 + 1])) * (0xffffffffL & (long)(m3 + subkeys[(loopIteration + 3) % 4 * 4 + 3]));

            // Advance to the next block and load the next subkeys from the key stream
            messageOff += keySegmentCount;
            for(int idx = 0; idx < 4; ++idx) {
                // After the last block nothing is loaded, so reads stay within the key stream.
                // keyOffset still advances.
                if(messageOff < messageOffset + messageLength) {
                    // The slot group of the block just finished is refilled with the words for
                    // block loopIteration + 4, read from key offset 64 + 16 * loopIteration.
                    subkeys[loopIteration % 4 * 4 + idx] = (Byte.toUnsignedInt(keyStream[keyOffset]))
                        + (Byte.toUnsignedInt(keyStream[keyOffset + 1]) << 8)
                        + (Byte.toUnsignedInt(keyStream[keyOffset + 2]) << 16)
                        + (Byte.toUnsignedInt(keyStream[keyOffset + 3]) << 24);
                }
                keyOffset += 4;
            }
            ++loopIteration;
        }

        // Convert the resultant longs to bytes
        for(int i = 0; i < resultLongs.length; ++i) {
            for(int j = 0; j <= 7; ++j) {
                // Each accumulator is written as 8 little-endian bytes, giving 32 bytes in all.
                resultHash[i * 8 + j] = (byte) (resultLongs[i] >>> (8 * j) & 0xffL);
            }
        }
    }

}
