/*
 * Wraps the JDK standard Base64 codec so that null maps to null; invalid input to fromBase64
 * throws IllegalArgumentException from the JDK decoder.
 */
package io.zalnetia.common.crypto.techniques;

public class Base64 {

    public static byte[] fromBase64(String input) {
        if (input == null)
            return null;

        return java.util.Base64.getDecoder().decode(input);
    }

    public static String toBase64(byte[] array) {
        if (array == null)
            return null;

        return java.util.Base64.getEncoder().encodeToString(array);
    }

}
