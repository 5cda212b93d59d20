/*
 * Converts between Instant and epoch numbers or UTC text, and snaps instants down to coarser
 * steps, reading every calendar field in UTC. Epoch numbers are read as milliseconds or
 * nanoseconds depending on magnitude, but they are written as nanoseconds clamped to the range of
 * a long. The only state is a set of constants.
 */
package io.zalnetia.common.util;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;

import org.apache.commons.lang3.time.DurationFormatUtils;

public class UTCTimeUtil {

    /**
     * Inclusive bounds of the range that readUnixTime treats as milliseconds; a value outside it
     * is read as nanoseconds.
     */
    private static final long MIN_TIME_MILLIS_FOR_READ = -9999999999999L;
    private static final long MAX_TIME_MILLIS_FOR_READ = 9999999999999L;
    private static final long NANOS_PER_SECOND = Duration.ofSeconds(1).toNanos();
    /**
     * Long.MAX_VALUE / NANOS_PER_SECOND is 9223372036, so these limits keep a nanosecond count
     * since the epoch within a long.
     */
    private static final Instant MIN_TIME_FOR_WRITE = Instant.EPOCH.minusSeconds(Long.MAX_VALUE / NANOS_PER_SECOND);
    private static final Instant MAX_TIME_FOR_WRITE = Instant.EPOCH.plusSeconds(Long.MAX_VALUE / NANOS_PER_SECOND);


    private static final Duration ONE_NANO = Duration.ofNanos(1L);
    private static final Duration ONE_SECOND = Duration.ofSeconds(1L);
    private static final Duration ONE_MINUTE = Duration.ofMinutes(1L);
    private static final Duration ONE_HOUR = Duration.ofHours(1L);
    private static final Duration ONE_DAY = Duration.ofDays(1L);

    /**
     * Values outside the millisecond range go to Instant.ofEpochSecond(0, n), which carries whole
     * seconds out of n: 20000000000000 becomes 20000 seconds.
     */
    public static Instant readUnixTime(long unixTime) {

        if (MIN_TIME_MILLIS_FOR_READ <= unixTime && unixTime <= MAX_TIME_MILLIS_FOR_READ) {
            // Time is represented as milliseconds from midnight 1 January 1970.
            // Zero maps to Instant.EPOCH itself; any other value gets 1 millisecond minus 1 nanosecond added.
            int adjustment = unixTime == 0 ? 0 : 999999;
            // For example, 1500 yields 1.500999999 seconds after the epoch.
            return Instant.ofEpochMilli(unixTime).plusNanos(adjustment);
        }

        // Time is represented as nanoseconds from midnight 1 January 1970.
        return Instant.ofEpochSecond(0L, unixTime);
    }

    /**
     * Instants beyond the write limits are clamped to them instead of letting the nanosecond count
     * overflow.
     */
    public static long writeUnixTime(Instant time) {
        if (time.isBefore(MIN_TIME_FOR_WRITE)) {
            return Instant.EPOCH.until(MIN_TIME_FOR_WRITE, ChronoUnit.NANOS);
        }
        if (time.isAfter(MAX_TIME_FOR_WRITE)) {
            return Instant.EPOCH.until(MAX_TIME_FOR_WRITE, ChronoUnit.NANOS);
        }
        return Instant.EPOCH.until(time, ChronoUnit.NANOS);
    }

    /**
     * The formatter must resolve both a date and a time, which LocalDateTime::from requires; these
     * fields are then read as UTC.
     */
    public static Instant readTime(String time, DateTimeFormatter formatter) {
        return formatter.parse(time, LocalDateTime::from).toInstant(ZoneOffset.UTC);
    }

    public static String writeTime(Instant time, DateTimeFormatter formatter) {
        return formatter.format(LocalDateTime.ofInstant(time, ZoneOffset.UTC));
    }

    public static Instant readDate(String date, DateTimeFormatter formatter) {
        return formatter.parse(date, LocalDate::from).atStartOfDay().toInstant(ZoneOffset.UTC);
    }

    public static String writeDate(Instant time, DateTimeFormatter formatter) {
        return formatter.format(LocalDate.ofInstant(time, ZoneOffset.UTC));
    }

    /**
     * Keeps the largest multiple of roundUpSeconds not above the second-of-minute and drops any
     * fraction, so 12:34:47.5 with a step of 15 gives 12:34:45. Zero truncates to the minute.
     */
    public static Instant truncateToSeconds(Instant time, long roundUpSeconds) {
        ZonedDateTime zdt = time.atZone(ZoneOffset.UTC);
        return zdt.truncatedTo(ChronoUnit.MINUTES).plusSeconds(roundUpSeconds == 0 ? 0 : roundUpSeconds * (zdt.getSecond() / roundUpSeconds)).toInstant();
    }

    /**
     * Same rule one level up: 10:52:30 with a step of 20 gives 10:40:00.
     */
    public static Instant truncateToMinutes(Instant time, long roundUpMinutes) {
        ZonedDateTime zdt = time.atZone(ZoneOffset.UTC);
        return zdt.truncatedTo(ChronoUnit.HOURS).plusMinutes(roundUpMinutes == 0 ? 0 : roundUpMinutes * (zdt.getMinute() / roundUpMinutes)).toInstant();
    }

    /**
     * Accepts zero up to one day. The base is the next boundary above the step: a day for an hour
     * or more, an hour for a minute or more, a minute for a second or more, and a second for
     * smaller positive steps.
     */
    public static Instant truncateToDuration(Instant time, Duration roundUp) {
        if (roundUp.isNegative()) {
            throw new IllegalArgumentException("Invalid duration for time truncation (is negative)");
        }

        if (roundUp.compareTo(ONE_DAY) > 0) {
            throw new IllegalArgumentException("Invalid duration for time truncation (is more than one day)");
        }

        ChronoUnit truncationUnit;
        long truncationNanos;

        ZonedDateTime zdt = time.atZone(ZoneOffset.UTC);
        // Example: 13:47:10 with 90 minutes is 49630 seconds after midnight, and 49630 / 5400 is
        // 9, so the result is 13:30.
        if (roundUp.compareTo(ONE_HOUR) >= 0) {
            truncationUnit = ChronoUnit.DAYS;
            truncationNanos = zdt.getHour() * ONE_HOUR.toNanos() + zdt.getMinute() * ONE_MINUTE.toNanos() + zdt.getSecond() * ONE_SECOND.toNanos() + zdt.getNano();
        } else if (roundUp.compareTo(ONE_MINUTE) >= 0) {
            truncationUnit = ChronoUnit.HOURS;
            truncationNanos = zdt.getMinute() * ONE_MINUTE.toNanos() + zdt.getSecond() * ONE_SECOND.toNanos() + zdt.getNano();
        } else if (roundUp.compareTo(ONE_SECOND) >= 0) {
            truncationUnit = ChronoUnit.MINUTES;
            truncationNanos = zdt.getSecond() * ONE_SECOND.toNanos() + zdt.getNano();
        } else if (roundUp.compareTo(ONE_NANO) >= 0) {
            truncationUnit = ChronoUnit.SECONDS;
            truncationNanos = zdt.getNano();
        } else {
            truncationUnit = ChronoUnit.NANOS;
            truncationNanos = 0L;
        }

        long nanos = roundUp.toNanos();
        return zdt.truncatedTo(truncationUnit).plusNanos(nanos == 0 ? 0 : nanos * (truncationNanos / nanos)).toInstant();
    }

    /**
     * Ignores the fraction of a second, so 12:00:00.5 counts as being at zero second.
     */
    public static boolean isAtZeroSecond(Instant time) {
        ZonedDateTime zdt = time.atZone(ZoneOffset.UTC);
        return zdt.getSecond() == 0;
    }

    /**
     * Seconds are cut off first, and zero leading and trailing units are left out of the words.
     */
    public static String durationToDHM(Duration duration) {
        return DurationFormatUtils.formatDurationWords(duration.truncatedTo(ChronoUnit.MINUTES).toMillis(), true, true);
    }

}
