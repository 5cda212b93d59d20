/*
 * Lists the six volume states, each with its camel-case wire string. FeVolumeConverter reads and
 * writes the state field through deserialize and serialize.
 */
package io.zalnetia.common.model.volume;

public enum FeVolumeState {
    MOUNTED("mounted"),
    MOUNTING("mounting"),
    PENDING_ON_PREM("pendingOnPrem"),
    ON_PREM_ERROR("onPremError"),
    MIGRATING("migrating"),
    MIGRATION_ERROR("migrationError");

    private final String value;

    FeVolumeState(String value) {
        this.value = value;
    }

    /**
     * Passing null throws a NullPointerException, which is why FeVolumeConverter checks for a null
     * state before calling this.
     */
    public static String serialize(FeVolumeState type) {
        return type.toString();
    }

    public static FeVolumeState deserialize(String value) {
        return fromValue(value);
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }

    public static FeVolumeState fromValue(String value) {
        for (FeVolumeState b : FeVolumeState.values()) {
            if (b.value.equalsIgnoreCase(value)) {
                return b;
            }
        }
        return null;
    }
}
