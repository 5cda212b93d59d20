/*
 * Turns epoch milliseconds into day-first date strings, to the second or to the minute, with both
 * public methods sharing one private print step.
 */
package io.zalnetia.common.util;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

/**
 * Dates shown to the user, in the local time zone.
 */
public class LocalTimeUtil {

    /**
     * DateTimeFormatter is immutable and thread-safe, so one static instance serves every caller;
     * e.g. 0 millis in a UTC zone prints 01/01/1970 00:00:00.
     */
    private static final DateTimeFormatter localDateTimeSecondsFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss");
    private static final DateTimeFormatter localDateTimeMinutesFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm");

    public static String printDateHms(long millis) {
        return print(millis, localDateTimeSecondsFormatter);
    }

    public static String printDateHm(long millis) {
        return print(millis, localDateTimeMinutesFormatter);
    }

    private static String print(long millis, DateTimeFormatter formatter) {
        // The zone is read at each call, so a change of the default zone shows at once.
        return formatter.format(Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()));
    }
}
