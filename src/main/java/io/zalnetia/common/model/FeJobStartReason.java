/*
 * Records why a job started, pairing each constant with a wire value for serialize/fromValue and a
 * display label returned by toString.
 */
package io.zalnetia.common.model;

import java.util.Objects;

public enum FeJobStartReason {

    /**
     * UNKNOWN displays as "-" and MANUAL as "user", so the labels do not parse back; only the
     * first argument round-trips.
     */
    UNKNOWN("unknown", "-"), MANUAL("manual", "user"),
    SCHEDULED_ONCE("scheduledOnce", "scheduling (once)"),
    SCHEDULED_RECURRENT("scheduledRecurrent", "scheduling (recurrent)"), STARTUP("startup", "startup");

    public static String serialize(FeJobStartReason reason) {
        return reason.getValue();
    }

    public static FeJobStartReason deserialize(String reason) {
        return fromValue(reason);
    }

    private final String value;
    private final String prettyValue;

    private FeJobStartReason(String value, String prettyValue) {
        this.value = Objects.requireNonNull(value);
        this.prettyValue = Objects.requireNonNull(prettyValue);
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return prettyValue;
    }

    /**
     * Case-insensitive; unknown or null input yields null, not UNKNOWN.
     */
    public static FeJobStartReason fromValue(String value) {
        for (FeJobStartReason b : values()) {
            if (b.value.equalsIgnoreCase(value)) {
                return b;
            }
        }
        return null;
    }
}
