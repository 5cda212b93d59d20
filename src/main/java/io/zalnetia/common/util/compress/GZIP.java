/*
 * Compresses and decompresses byte arrays in the gzip format in memory. On IOException it prints
 * the stack trace and returns null, so callers must check for null.
 */
package io.zalnetia.common.util.compress;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GZIP {
    public static byte[] compress(byte[] array) {
        try {
            try (ByteArrayOutputStream out = new ByteArrayOutputStream();
                    GZIPOutputStream gzip = new GZIPOutputStream(out)) {
                gzip.write(array, 0, array.length);
                // finish writes the remaining deflated data and the gzip trailer into out before
                // it is copied; without it the returned bytes would be incomplete.
                gzip.finish();

                return out.toByteArray();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static byte[] decompress(byte[] array) {
        try {
            try (ByteArrayInputStream bais = new ByteArrayInputStream(array);
                    GZIPInputStream gzip = new GZIPInputStream(bais)) {
                // Reads to the end of the gzip stream. Corrupt or non-gzip input raises
                // IOException and yields null.
                return gzip.readAllBytes();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
