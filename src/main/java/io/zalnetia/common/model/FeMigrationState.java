/*
 * Lists migration states, each with a wire value that both toString and serialize return and that
 * fromValue parses back.
 */
package io.zalnetia.common.model;

public enum FeMigrationState {
    IN_PROGRESS("inProgress"), ERROR("error");

    public static String serialize(FeMigrationState type) {
        return type.toString();
    }

    public static FeMigrationState deserialize(String value) {
        return fromValue(value);
    }

    private final String value;

    private FeMigrationState(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }

    /**
     * Compares case-insensitively, so "INPROGRESS" also yields IN_PROGRESS; anything unmatched,
     * including null, gives null.
     */
    public static FeMigrationState fromValue(String value) {
        for (FeMigrationState b : FeMigrationState.values()) {
            if (b.value.equalsIgnoreCase(value)) {
                return b;
            }
        }
        return null;
    }
}
