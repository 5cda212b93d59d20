/*
 * Checks that every compression protocol round-trips data, including empty input, and that its
 * code is read back from its byte form. Unknown codes, the default and current protocols, and
 * failures on corrupt input are also covered, as is the separate GZIP helper.
 */
package io.zalnetia.common.util.compress;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.zip.DataFormatException;

import org.junit.jupiter.api.Test;

class CompressionProtocolTest {

    /**
     * "zalnetia " is 9 bytes, so DATA is 4500 bytes of one repeated phrase, easy enough for any of
     * the codecs to squeeze hard.
     */
    private static final byte[] DATA = "zalnetia ".repeat(500).getBytes(StandardCharsets.UTF_8);

    @Test
    void deflateZstdAndGzipRoundTrip() {
        for (CompressionProtocol protocol : CompressionProtocol.values()) {
            // The protocol travels as its code next to the data and is read back from it
            CompressionProtocol readBack = CompressionProtocol.fromBytes(protocol.getCompressionProtocolAsBytes());
            byte[] compressed = CompressionProtocol.compress(protocol, DATA);

            // With 4500 input bytes, the compressed form must come to fewer than 450 bytes.
            assertTrue(compressed.length < DATA.length / 10, protocol.name());
            assertArrayEquals(DATA, CompressionProtocol.decompress(readBack, compressed, DATA.length), protocol.name());
            // Empty input must survive the round trip when the expected length given is 0.
            assertArrayEquals(new byte[0], CompressionProtocol.decompress(readBack,
                    CompressionProtocol.compress(protocol, new byte[0]), 0), protocol.name());
        }
        assertArrayEquals(DATA, GZIP.decompress(GZIP.compress(DATA)));
    }

    @Test
    void protocolCodesAndBadData() {
        assertEquals(CompressionProtocol.DEFLATE, CompressionProtocol.fromBytes("0".getBytes(StandardCharsets.UTF_8)));
        assertEquals(CompressionProtocol.ZSTD, CompressionProtocol.fromBytes("1".getBytes(StandardCharsets.UTF_8)));
        // Any code with no matching protocol gives null rather than throwing.
        assertNull(CompressionProtocol.fromBytes("2".getBytes(StandardCharsets.UTF_8)));
        assertEquals(CompressionProtocol.DEFLATE, CompressionProtocol.getDefaultCompressionProtocol());
        assertEquals(CompressionProtocol.ZSTD, CompressionProtocol.getCurrentCompressionProtocol());

        byte[] deflated = CompressionProtocol.compress(CompressionProtocol.DEFLATE, DATA);
        // Keeping only the first half of the deflate stream leaves it unfinished.
        byte[] truncated = Arrays.copyOf(deflated, deflated.length / 2);
        RuntimeException e = assertThrows(RuntimeException.class,
                () -> CompressionProtocol.decompress(CompressionProtocol.DEFLATE, truncated, DATA.length));
        // The failure reaches callers as an unchecked exception that wraps the inflater's
        // DataFormatException.
        assertTrue(e.getCause() instanceof DataFormatException, String.valueOf(e.getCause()));
        assertThrows(RuntimeException.class,
                () -> CompressionProtocol.decompress(CompressionProtocol.ZSTD, DATA, DATA.length));
        // Unlike CompressionProtocol, the GZIP helper gives null for input that is not gzip.
        assertNull(GZIP.decompress(DATA));
    }
}
