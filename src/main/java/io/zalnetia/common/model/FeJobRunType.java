/*
 * Names the kinds of job run, each with a wire value used by serialize and fromValue and a
 * readable label returned by toString.
 */
package io.zalnetia.common.model;

import java.util.Objects;

public enum FeJobRunType {
    /**
     * ACTIVE_INITIAL serialises as activeFirstCopy, so JSON carries that text rather than the
     * constant name.
     */
    REGULAR("regular", "regular"), ACTIVE_INITIAL("activeFirstCopy", "active sync (initial run)"),
    ACTIVE_SYNC("activeSync", "active sync (daily)"),
    ACTIVE_RECONCILIATION("activeReconciliation", "active sync (reconciliation)"),;

    public static String serialize(FeJobRunType type) {
        return type.getValue();
    }

    public static FeJobRunType deserialize(String value) {
        return fromValue(value);
    }

    private final String value;
    private final String prettyValue;

    /**
     * requireNonNull makes a null value or label fail when the enum class initialises.
     */
    private FeJobRunType(String value, String prettyValue) {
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
     * Case-insensitive; returns null when nothing matches, including for null input.
     */
    public static FeJobRunType fromValue(String value) {
        for (FeJobRunType v : values()) {
            if (v.value.equalsIgnoreCase(value)) {
                return v;
            }
        }
        return null;
    }
}
