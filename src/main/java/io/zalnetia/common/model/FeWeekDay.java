/*
 * Names the seven weekdays with lowercase text values and converts between them,
 * java.time.DayOfWeek and strings. serialize writes the value through toString and deserialize
 * reads it back through a case-insensitive search, so "Monday" and "monday" both map to MONDAY.
 */
package io.zalnetia.common.model;

import java.time.DayOfWeek;

public enum FeWeekDay {
    MONDAY("monday"),

    TUESDAY("tuesday"),

    WEDNESDAY("wednesday"),

    THURSDAY("thursday"),

    FRIDAY("friday"),

    SATURDAY("saturday"),

    SUNDAY("sunday");

    /**
     * One-to-one with DayOfWeek; toDayOfWeek is its exact inverse.
     */
    public static FeWeekDay fromDayOfWeek(DayOfWeek dayOfWeek) {
        return switch (dayOfWeek) {
            case MONDAY -> FeWeekDay.MONDAY;
            case TUESDAY -> FeWeekDay.TUESDAY;
            case WEDNESDAY -> FeWeekDay.WEDNESDAY;
            case THURSDAY -> FeWeekDay.THURSDAY;
            case FRIDAY -> FeWeekDay.FRIDAY;
            case SATURDAY -> FeWeekDay.SATURDAY;
            case SUNDAY -> FeWeekDay.SUNDAY;
        };
    }

    /**
     * Throws NullPointerException on a null day, since it calls toString on the argument.
     */
    @SuppressWarnings({ "unused", "checkstyle:MissingJavadocMethod" })
    public static String serialize(FeWeekDay type) {
        return type.toString();
    }

    public static FeWeekDay deserialize(String value) {
        return FeWeekDay.fromValue(value);
    }

    private final String value;

    FeWeekDay(String v) {
        this.value = v;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }

    @SuppressWarnings({ "checkstyle:MagicNumber", "checkstyle:MissingJavadocMethod" })
    public String toShortString() {
        // Takes the first three characters of the value, so WEDNESDAY gives wed.
        return String.valueOf(this.value).substring(0, 3);
    }

    /**
     * Returns null rather than throwing when nothing matches, including for a null argument,
     * because equalsIgnoreCase(null) is false.
     */
    public static FeWeekDay fromValue(String value) {
        for (FeWeekDay b : FeWeekDay.values()) {
            if (b.value.equalsIgnoreCase(value)) {
                return b;
            }
        }
        return null;
    }

    public DayOfWeek toDayOfWeek() {
        return switch (this) {
            case MONDAY -> DayOfWeek.MONDAY;
            case TUESDAY -> DayOfWeek.TUESDAY;
            case WEDNESDAY -> DayOfWeek.WEDNESDAY;
            case THURSDAY -> DayOfWeek.THURSDAY;
            case FRIDAY -> DayOfWeek.FRIDAY;
            case SATURDAY -> DayOfWeek.SATURDAY;
            case SUNDAY -> DayOfWeek.SUNDAY;
        };
    }
}
