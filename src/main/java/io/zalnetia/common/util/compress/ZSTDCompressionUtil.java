/*
 * Thin wrappers over the zstd-jni Zstd class that rethrow any RuntimeException from it wrapped in
 * a new RuntimeException.
 */
package io.zalnetia.common.util.compress;

import com.github.luben.zstd.Zstd;

public class ZSTDCompressionUtil {
    public static byte[] compress(byte[] array) {
        try {
            return Zstd.compress(array);
        } catch (RuntimeException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * size is the expected decompressed length, which Zstd.decompress uses to size its output.
     */
    public static byte[] decompress(byte[] array, int size) {
        try {
            return Zstd.decompress(array, size);
        } catch (RuntimeException e) {
            throw new RuntimeException(e);
        }
    }
}
