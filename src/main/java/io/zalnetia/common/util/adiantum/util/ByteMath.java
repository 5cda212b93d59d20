/*
 * Adds and subtracts 128-bit unsigned integers stored as 16-byte little-endian arrays. Each array
 * is packed into two 64-bit halves, the low halves are combined with add64 or sub64, and their
 * carry or borrow goes into the high halves. Results wrap modulo 2^128 and overwrite the first
 * argument in place.
 */
package io.zalnetia.common.util.adiantum.util;

public class ByteMath {
    /**
     * Computes x + y mod 2^128, writes the sum into x and returns x; y is left unchanged. Both
     * arrays need at least 16 bytes, only bytes 0 to 15 are read, and byte 0 is least significant.
     */
    public static byte[] addBlocks(byte[] x, byte[] y) {
        // convert the arrays of bytes into 2 longs, each
        long x1 = ((long) x[0] & 0xffL)
                + (((long) x[1] & 0xffL) << 8) + (((long) x[2] & 0xffL) << 16) + (((long) x[3] & 0xffL) << 24)
                + (((long) x[4] & 0xffL) << 32) + (((long) x[5] & 0xffL) << 40) + (((long) x[6] & 0xffL) << 48)
                + (((long) x[7] & 0xffL) << 56);
        // Bytes 8 to 15 form the high half. Masking with 0xffL stops a negative byte such as 0xff
        // from sign-extending across the long, so it adds 255.
        long x2 = ((long) x[8] & 0xffL)
                + (((long) x[9] & 0xffL) << 8) + (((long) x[10] & 0xffL) << 16)
                + (((long) x[11] & 0xffL) << 24)
                + (((long) x[12] & 0xffL) << 32) + (((long) x[13] & 0xffL) << 40)
                + (((long) x[14] & 0xffL) << 48)
                + (((long) x[15] & 0xffL) << 56);
        long y1 = ((long) y[0] & 0xffL)
                + (((long) y[1] & 0xffL) << 8) + (((long) y[2] & 0xffL) << 16) + (((long) y[3] & 0xffL) << 24)
                + (((long) y[4] & 0xffL) << 32) + (((long) y[5] & 0xffL) << 40) + (((long) y[6] & 0xffL) << 48)
                + (((long) y[7] & 0xffL) << 56);
        long y2 = ((long) y[8] & 0xffL)
                + (((long) y[9] & 0xffL) << 8)
                + (((long) y[10] & 0xffL) << 16) + (((long) y[11] & 0xffL) << 24)
                + (((long) y[12] & 0xffL) << 32) + (((long) y[13] & 0xffL) << 40)
                + (((long) y[14] & 0xffL) << 48) + (((long) y[15] & 0xffL) << 56);

        // add with carry
        long[] r1 = add64(x1, y1, 0);
        // The low carry feeds the high addition and the high carry is dropped. Example: a low half
        // of 0xffffffffffffffff plus 1 gives 0 with carry 1, so bytes 0 to 7 become zero and byte
        // 8 rises by one.
        long[] r2 = add64(x2, y2, r1[1]);

        // Writes both halves back little-endian, one lowest byte of each per step, using an
        // unsigned shift so sign bits never return.
        for (int i = 0; i < 8; i++) {
            x[0 + i] = (byte) (r1[0] & 0xffL);
            r1[0] = r1[0] >>> 8;

            x[8 + i] = (byte) (r2[0] & 0xffL);
            r2[0] = r2[0] >>> 8;
        }

        return x;
    }

    /**
     * Computes x - y mod 2^128 into x, with the same layout and length rule as addBlocks.
     */
    public static byte[] subBlocks(byte[] x, byte[] y) {
        // convert the arrays of bytes into 2 longs, each
        long x1 = ((long) x[0] & 0xffL)
                + (((long) x[1] & 0xffL) << 8) + (((long) x[2] & 0xffL) << 16) + (((long) x[3] & 0xffL) << 24)
                + (((long) x[4] & 0xffL) << 32) + (((long) x[5] & 0xffL) << 40) + (((long) x[6] & 0xffL) << 48)
                + (((long) x[7] & 0xffL) << 56);
        long x2 = ((long) x[8] & 0xffL)
                + (((long) x[9] & 0xffL) << 8) + (((long) x[10] & 0xffL) << 16)
                + (((long) x[11] & 0xffL) << 24)
                + (((long) x[12] & 0xffL) << 32) + (((long) x[13] & 0xffL) << 40)
                + (((long) x[14] & 0xffL) << 48)
                + (((long) x[15] & 0xffL) << 56);
        long y1 = ((long) y[0] & 0xffL)
                + (((long) y[1] & 0xffL) << 8) + (((long) y[2] & 0xffL) << 16) + (((long) y[3] & 0xffL) << 24)
                + (((long) y[4] & 0xffL) << 32) + (((long) y[5] & 0xffL) << 40) + (((long) y[6] & 0xffL) << 48)
                + (((long) y[7] & 0xffL) << 56);
        long y2 = ((long) y[8] & 0xffL)
                + (((long) y[9] & 0xffL) << 8)
                + (((long) y[10] & 0xffL) << 16) + (((long) y[11] & 0xffL) << 24)
                + (((long) y[12] & 0xffL) << 32) + (((long) y[13] & 0xffL) << 40)
                + (((long) y[14] & 0xffL) << 48) + (((long) y[15] & 0xffL) << 56);

        // sub with borrow
        long[] r1 = sub64(x1, y1, Integer.toUnsignedLong(0));
        // Example: x = 2^64 (byte 8 is 1) minus y = 1 gives a low half of all ones with borrow 1,
        // then a high half of 1 - 0 - 1 = 0.
        long[] r2 = sub64(x2, y2, r1[1]);

        for (int i = 0; i < 8; i++) {
            x[0 + i] = (byte) (r1[0] & 0xffL);
            r1[0] = r1[0] >>> 8;

            x[8 + i] = (byte) (r2[0] & 0xffL);
            r2[0] = r2[0] >>> 8;
        }

        return x;
    }

    /**
     * Returns {sum, carryOut} for unsigned x + y + carry. Adding Long.MIN_VALUE to both sides
     * turns the signed compare into an unsigned one. A carry occurred if the sum is below x, or if
     * y + carry wrapped, as when y is all ones and carry is 1.
     */
    public static long[] add64(long x, long y, long carry) {
        long yc = y + carry;
        long sum = x + yc;
        long carryOut = 0L;
        if ((sum + Long.MIN_VALUE < x + Long.MIN_VALUE) || (yc + Long.MIN_VALUE < y + Long.MIN_VALUE)) {
            carryOut = 0x1L;
        }
        return new long[] { sum, carryOut };
    }

    /**
     * Returns {diff, borrowOut} for unsigned x - y - borrow. A borrow occurred if diff is
     * unsigned-greater than x, or if y + borrow wrapped to zero; in that case diff equals x and
     * only the second test catches it.
     */
    public static long[] sub64(long x, long y, long borrow) {
        long yb = y + borrow;
        long diff = x - yb;
        int borrowOut = 0;
        if ((diff + Long.MIN_VALUE > x + Long.MIN_VALUE) || (yb + Long.MIN_VALUE < y + Long.MIN_VALUE)) {
            borrowOut = 1;
        }
        return new long[] { diff, borrowOut };
    }
}
