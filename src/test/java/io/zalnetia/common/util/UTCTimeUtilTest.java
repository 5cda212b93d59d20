/*
 * Checks UTCTimeUtil conversions between Instant and unix numbers or text, truncation to steps of
 * up to a day, and duration text. A second test checks that LocalTimeUtil follows the default time
 * zone while the ZalnetiaUtil date helpers stay in UTC. The default zone is changed only inside
 * try and restored in finally so that later tests see the original zone.
 */
package io.zalnetia.common.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.TimeZone;

import org.junit.jupiter.api.Test;

class UTCTimeUtilTest {

    // 2023-11-14T22:13:20.123Z
    private static final long MILLIS = 1700000000123L;

    @Test
    void roundTripsAndTruncates() {
        long nanos = 1700000000123456789L;
        // readUnixTime takes nanoseconds here and milliseconds below, so it picks the unit from
        // the size of the number; writeUnixTime returns nanoseconds.
        assertEquals(nanos, UTCTimeUtil.writeUnixTime(UTCTimeUtil.readUnixTime(nanos)));
        // Milliseconds are read as the last nanosecond of that millisecond, except zero
        assertEquals(Instant.ofEpochMilli(MILLIS).plusNanos(999999), UTCTimeUtil.readUnixTime(MILLIS));
        assertEquals(Instant.EPOCH, UTCTimeUtil.readUnixTime(0));
        // Instant.MAX does not overflow: it is written as the largest whole-second count of
        // nanoseconds that fits in a long, 9223372036000000000.
        assertEquals(Long.MAX_VALUE / 1_000_000_000 * 1_000_000_000, UTCTimeUtil.writeUnixTime(Instant.MAX));

        Instant time = Instant.parse("2023-11-14T12:37:47.5Z");
        // The Instant is formatted in UTC, so 12:37:47.5Z prints as 12:37:47.5 with no zone.
        assertEquals("2023-11-14T12:37:47.5", UTCTimeUtil.writeTime(time, DateTimeFormatter.ISO_LOCAL_DATE_TIME));
        assertEquals(time, UTCTimeUtil.readTime("2023-11-14T12:37:47.5", DateTimeFormatter.ISO_LOCAL_DATE_TIME));
        assertEquals("2023-11-14", UTCTimeUtil.writeDate(time, DateTimeFormatter.ISO_LOCAL_DATE));
        // A date alone reads as midnight UTC.
        assertEquals(Instant.parse("2023-11-14T00:00:00Z"), UTCTimeUtil.readDate("2023-11-14", DateTimeFormatter.ISO_LOCAL_DATE));

        // 47.5 seconds goes down to the last multiple of 15, giving 45, and the fraction is
        // dropped.
        assertEquals(Instant.parse("2023-11-14T12:37:45Z"), UTCTimeUtil.truncateToSeconds(time, 15));
        // Minute 37 goes down to a multiple of 20, giving 20.
        assertEquals(Instant.parse("2023-11-14T12:20:00Z"), UTCTimeUtil.truncateToMinutes(time, 20));
        // 12:37:47.5 goes down to 12:30 with 15-minute steps and to 12:00 with 6-hour steps.
        assertEquals(Instant.parse("2023-11-14T12:30:00Z"), UTCTimeUtil.truncateToDuration(time, Duration.ofMinutes(15)));
        assertEquals(Instant.parse("2023-11-14T12:00:00Z"), UTCTimeUtil.truncateToDuration(time, Duration.ofHours(6)));
        // A zero step leaves the time unchanged.
        assertEquals(time, UTCTimeUtil.truncateToDuration(time, Duration.ZERO));
        // Steps longer than a day and negative steps are refused.
        assertThrows(IllegalArgumentException.class, () -> UTCTimeUtil.truncateToDuration(time, Duration.ofHours(25)));
        assertThrows(IllegalArgumentException.class, () -> UTCTimeUtil.truncateToDuration(time, Duration.ofMinutes(-1)));
        // Only whole seconds are checked, so the .9 fraction still counts as second zero.
        assertTrue(UTCTimeUtil.isAtZeroSecond(Instant.parse("2023-11-14T12:37:00.9Z")));
        // The 59 seconds are dropped, and a count of 1 uses the singular unit name.
        assertEquals("1 day 2 hours 1 minute", UTCTimeUtil.durationToDHM(Duration.parse("P1DT2H1M59S")));
    }

    @Test
    void printsLocalZoneTextAndUtcDates() {
        TimeZone defaultZone = TimeZone.getDefault();
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
            // MILLIS is 22:13:20 UTC; Tokyo is nine hours ahead, which gives 07:13:20 on the next
            // day.
            assertEquals("15/11/2023 07:13:20", LocalTimeUtil.printDateHms(MILLIS));
            assertEquals("15/11/2023 07:13", LocalTimeUtil.printDateHm(MILLIS));

            // ZalnetiaUtil dates stay in UTC whatever the local zone
            assertEquals("2023-11-14T22:13:20.123Z", ZalnetiaUtil.getCompactUtcDate(MILLIS));
            assertEquals(MILLIS, ZalnetiaUtil.parseCompactUtcDate("2023-11-14T22:13:20.123Z"));
            assertEquals("14/11/2023", ZalnetiaUtil.getDayDateFormatter(MILLIS));
            assertEquals("14/11/2023 22:13:20", ZalnetiaUtil.getSecondDatePretty(MILLIS));
            assertEquals("14_11_2023", ZalnetiaUtil.getPrettyOnlyDate(MILLIS));
            // 1699920000000 is midnight UTC of that day: MILLIS minus 80000123 ms, that is
            // 22:13:20.123.
            assertEquals(1699920000000L, ZalnetiaUtil.getOnlyDateFromPretty("14_11_2023").getMillis());
        } finally {
            TimeZone.setDefault(defaultZone);
        }

        // 3723900 ms is 1 h 2 m 3.9 s; the fraction is dropped.
        assertEquals("1h2m3s", ZalnetiaUtil.getPrettyDuration(Duration.ofMillis(3723900)));
        // A negative duration prints as "0s".
        assertEquals("0s", ZalnetiaUtil.getPrettyDuration(Duration.ofSeconds(-5)));
        // The cast picks the LocalDateTime overload; a null start gives "?s".
        assertEquals("?s", ZalnetiaUtil.getPrettyDuration((LocalDateTime) null, LocalDateTime.now()));
    }
}
