/*
 * Combines a job's phase (stopped, scheduled, running) with its mode (regular or active sync) in
 * one constant. Each constant has a wire value shared by toString and serialize. isRegular and
 * isActiveSync place each constant in exactly one of the two modes.
 */
package io.zalnetia.common.model;

public enum FeJobState {
    STOPPED_REGULAR("stoppedRegular"), SCHEDULED_REGULAR("scheduledRegular"), RUNNING_REGULAR("runningRegular"),
    STOPPED_ACTIVE_FIRST_COPY("stoppedActiveFirstCopy"), SCHEDULED_ACTIVE_FIRST_COPY("scheduledActiveFirstCopy"),
    RUNNING_ACTIVE_FIRST_COPY("runningActiveFirstCopy"), STOPPED_ACTIVE("stoppedActive"),
    RUNNING_ACTIVE_SYNC("runningActiveSync"), RUNNING_ACTIVE_RECONCILIATION("runningActiveReconciliation");

    public static String serialize(FeJobState type) {
        return type.toString();
    }

    public static FeJobState deserialize(String value) {
        return fromValue(value);
    }

    private final String value;

    private FeJobState(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * The switch lists every constant without a default, so adding a constant fails compilation
     * until it is placed in a group here and in isActiveSync.
     */
    public boolean isRegular() {
        return switch (this) {
        case STOPPED_REGULAR, SCHEDULED_REGULAR, RUNNING_REGULAR -> true;
        case STOPPED_ACTIVE_FIRST_COPY, SCHEDULED_ACTIVE_FIRST_COPY, RUNNING_ACTIVE_FIRST_COPY, STOPPED_ACTIVE,
                RUNNING_ACTIVE_SYNC, RUNNING_ACTIVE_RECONCILIATION ->
            false;
        };
    }

    /**
     * Returns the exact negation of isRegular: the first-copy, stopped-active, sync and
     * reconciliation states count as active sync.
     */
    public boolean isActiveSync() {
        return switch (this) {
        case STOPPED_REGULAR, SCHEDULED_REGULAR, RUNNING_REGULAR -> false;
        case STOPPED_ACTIVE_FIRST_COPY, SCHEDULED_ACTIVE_FIRST_COPY, RUNNING_ACTIVE_FIRST_COPY, STOPPED_ACTIVE,
                RUNNING_ACTIVE_SYNC, RUNNING_ACTIVE_RECONCILIATION ->
            true;
        };
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }

    public static FeJobState fromValue(String value) {
        for (FeJobState b : FeJobState.values()) {
            if (b.value.equalsIgnoreCase(value)) {
                return b;
            }
        }
        return null;
    }
}
