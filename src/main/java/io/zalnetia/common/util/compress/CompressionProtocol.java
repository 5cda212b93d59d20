/*
 * Tags each compression format with a one-character code stored as UTF-8 bytes, and routes
 * compress and decompress calls to the matching utility. fromBytes maps stored tag bytes back to a
 * constant.
 */
package io.zalnetia.common.util.compress;

import java.nio.charset.StandardCharsets;

public enum CompressionProtocol {
    DEFLATE("0"),
    ZSTD("1");

    private final String compressionProtocol;

    CompressionProtocol(String compressionProtocol) {
        this.compressionProtocol = compressionProtocol;
    }

    public byte[] getCompressionProtocolAsBytes() {
        return compressionProtocol.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Returns the constant whose code matches the decoded text, or null for any other bytes,
     * including an empty array.
     */
    public static CompressionProtocol fromBytes(byte[] compressionProtocolAsBytes) {
        String cpAsString = new String(compressionProtocolAsBytes, StandardCharsets.UTF_8);
        for (CompressionProtocol c : CompressionProtocol.values()) {
            if (c.compressionProtocol.equalsIgnoreCase(cpAsString)) {
                return c;
            }
        }

        return null;
    }

    public static CompressionProtocol getDefaultCompressionProtocol() {
        return DEFLATE;
    }

    public static CompressionProtocol getCurrentCompressionProtocol() {
        return ZSTD;
    }

    /**
     * A null protocol makes the switch throw NullPointerException. The default branch is reached
     * only by a constant without a case.
     */
    public static byte[] compress(CompressionProtocol compressionProtocol, byte[] data) {
        switch (compressionProtocol) {
            case DEFLATE:
                return DeflaterCompressionUtil.compress(data);
            case ZSTD:
                return ZSTDCompressionUtil.compress(data);
            default:
                throw new AssertionError(String.format("Unexpected compression protocol %s", compressionProtocol));
        }
    }

    /**
     * size is passed only to ZSTD, as the decompressed length; DEFLATE ignores it.
     */
    public static byte[] decompress(CompressionProtocol compressionProtocol, byte[] data, int size) {
        switch (compressionProtocol) {
            case DEFLATE:
                return DeflaterCompressionUtil.decompress(data);
            case ZSTD:
                return ZSTDCompressionUtil.decompress(data, size);
            default:
                throw new AssertionError(String.format("Unexpected compression protocol %s", compressionProtocol));
        }
    }

}
