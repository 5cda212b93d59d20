/*
 * Lists the states of a job run, each backed by a wire value that both toString and serialize
 * return, so text output and JSON share one form.
 */
package io.zalnetia.common.model;

public enum FeJobRunState {
    /**
     * The wire value of DISCOVERING_AND_SYNCHRONIZING is only discovering, so
     * fromValue("discovering") returns that constant.
     */
    DISCOVERING_AND_SYNCHRONIZING("discovering"), SYNCHRONIZING("synchronizing"), FINISHED("finished");

    public static String serialize(FeJobRunState type) {
        return type.toString();
    }

    public static FeJobRunState deserialize(String value) {
        return fromValue(value);
    }

    private final String value;

    private FeJobRunState(String value) {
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
     * Matches case-insensitively and returns null for unknown or null input.
     */
    public static FeJobRunState fromValue(String value) {
        for (FeJobRunState b : FeJobRunState.values()) {
            if (b.value.equalsIgnoreCase(value)) {
                return b;
            }
        }
        return null;
    }
}
