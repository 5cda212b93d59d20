/*
 * Packs and unpacks byte arrays in memory as zlib-format DEFLATE data. Each method feeds the whole
 * input at once, drains the output in 8 KB chunks into a growing stream, and frees the native zlib
 * state in finally.
 */
package io.zalnetia.common.util.compress;

import java.io.ByteArrayOutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

public class DeflaterCompressionUtil {
    public static byte[] compress(byte[] array) {
        Deflater deflater = new Deflater();
        try {
            deflater.setInput(array);
            // finish marks the input as complete, so deflate keeps producing output until finished
            // turns true; without it the loop would never end.
            deflater.finish();
            ByteArrayOutputStream out = new ByteArrayOutputStream(array.length);
            byte[] buffer = new byte[8192];
            while (!deflater.finished()) {
                out.write(buffer, 0, deflater.deflate(buffer));
            }
            return out.toByteArray();
        } catch (RuntimeException e) {
            throw new RuntimeException(e);
        } finally {
            deflater.end();
        }
    }

    /**
     * Failures, such as data that is not DEFLATE, come back as a RuntimeException with the original as its cause.
     */
    public static byte[] decompress(byte[] array) {
        Inflater inflater = new Inflater();
        try {
            inflater.setInput(array);
            ByteArrayOutputStream out = new ByteArrayOutputStream(array.length * 2);
            byte[] buffer = new byte[8192];
            while (!inflater.finished()) {
                int count = inflater.inflate(buffer);
                // inflate returns 0 while it waits for input or a dictionary. All input is already
                // given, so such a stop means the data ended early or needs a dictionary, and
                // looping on would never finish.
                if (count == 0 && !inflater.finished() && (inflater.needsInput() || inflater.needsDictionary())) {
                    throw new DataFormatException("Truncated DEFLATE data");
                }
                out.write(buffer, 0, count);
            }
            return out.toByteArray();
        } catch (DataFormatException | RuntimeException e) {
            throw new RuntimeException(e);
        } finally {
            inflater.end();
        }
    }
}
