/*
 * Range check for port numbers read from settings; it returns the port, so a call can wrap the
 * read value inline.
 */
package io.zalnetia.common.util;

public class NetUtils {

    /**
     * Returns the port when it lies in 1-65535, otherwise throws an IllegalArgumentException naming the port and
     * the key it was read under.
     */
    public static int checkPortValidity(int port, String name) {
        if (port < 1 || port > 65535) {
            throw new IllegalArgumentException(String.format("Invalid port %d for '%s'", port, name));
        }
        return port;
    }
}
