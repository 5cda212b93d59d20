/*
 * Formats byte counts for display by dividing by 1024 until the value drops below 1024 or the unit
 * list runs out.
 */
package io.zalnetia.common.util;

import java.util.Locale;

public class SizeUtils {

    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB", "PB", "EB"};

    /**
     * A byte count in the largest 1024-based unit that keeps it at least 1, e.g. 1536 gives "1.5 KB" and 512
     * gives "512 B".
     */
    public static String toString(long bytes) {
        if (Math.abs(bytes) < 1024) {
            return bytes + " B";
        }
        double value = bytes;
        int unit = 0;
        while (Math.abs(value) >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        // Locale.ROOT keeps the decimal point a dot in any default locale; 1048576 gives "1.0 MB".
        return String.format(Locale.ROOT, "%.1f %s", value, UNITS[unit]);
    }
}
