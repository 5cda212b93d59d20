/*
 * Provides byte helpers for the secured key pair format: big-endian int and short conversion
 * through Guava with exact lengths enforced, concatenation that skips nulls, and splitting into
 * fixed-length parts with an optional remainder.
 */
package io.zalnetia.common.crypto;

import com.google.common.primitives.Ints;
import com.google.common.primitives.Shorts;

import java.util.Arrays;
import java.util.stream.IntStream;

public class IOUtil {

    public static byte[] intToByteArray(int value) {
        return Ints.toByteArray(value);
    }

    public static int intFromByteArray(byte... value) throws IllegalArgumentException {
        // Exactly 4 bytes are required; a 5-byte array throws here instead of being read from its
        // first four bytes.
        if (value.length != 4) {
            throw new IllegalArgumentException("Argument length must be 4");
        }
        return Ints.fromByteArray(value);
    }

    public static byte[] shortToByteArray(short value) {
        return Shorts.toByteArray(value);
    }

    public static short shortFromByteArray(byte... value) {
        if (value.length != 2) {
            throw new IllegalArgumentException("Argument length must be 2");
        }
        return Shorts.fromByteArray(value);
    }

    /**
     * Concatenates arrays, ignoring null params
     * @param arrays arrays
     * @return concatenated array
     */
    public static byte[] concatArrays(byte[]... arrays) {
        // The first pass sizes the result so that one allocation is enough; the second pass reuses
        // count as the write offset.
        int count = 0;
        for (byte[] b : arrays) {
            if (b != null) {
                count += b.length;
            }
        }

        byte[] result = new byte[count];
        count = 0;
        for (byte[] b : arrays) {
            if (b != null) {
                System.arraycopy(b, 0, result, count, b.length);
                count += b.length;
            }
        }

        return result;
    }

    public static byte[][] splitArray(byte[] array, int... lens) {
        int total = IntStream.of(lens).sum();

        // Parts that would run past the end are rejected before anything is copied.
        if (total > array.length) {
            throw new ArrayIndexOutOfBoundsException(array.length);
        }

        // A 40-byte array with lens (4, 32) gives three parts, the last one 4 bytes long; a
        // 36-byte array gives only two.
        int resLen = lens.length + (array.length == total ? 0 : 1);

        byte[][] res = new byte[resLen][];

        int resIndex = 0;

        for (int i = 0; i < lens.length; i++) {
            res[i] = Arrays.copyOfRange(array, resIndex, resIndex + lens[i]);
            resIndex += lens[i];
        }

        if (resLen > lens.length) {
            res[res.length - 1] = Arrays.copyOfRange(array, resIndex, array.length);
        }

        return res;
    }
}
