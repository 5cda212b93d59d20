/*
 * Enumerates how a job run ended, and each constant carries a wire value for serialization and a
 * readable label returned by toString.
 */
package io.zalnetia.common.model;

public enum FeJobRunFeedback {

    SUCCESS("success", "success"), PARTIAL_SUCCESS("partialSuccess", "partial success"), ERROR("error", "error"),
    CANCELLED("cancelled", "cancelled");

    /**
     * Uses getValue rather than toString because toString gives the label. PARTIAL_SUCCESS
     * serialises as partialSuccess, which fromValue maps back, whereas "partial success" would not
     * match.
     */
    public static String serialize(FeJobRunFeedback type) {
        return type.getValue();
    }

    public static FeJobRunFeedback deserialize(String value) {
        return fromValue(value);
    }

    private final String value;
    private final String prettyValue;

    private FeJobRunFeedback(String value, String prettyValue) {
        this.value = value;
        this.prettyValue = prettyValue;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return prettyValue;
    }

    /**
     * Case-insensitive; unknown or null input returns null.
     */
    public static FeJobRunFeedback fromValue(String value) {
        for (FeJobRunFeedback b : FeJobRunFeedback.values()) {
            if (b.value.equalsIgnoreCase(value)) {
                return b;
            }
        }
        return null;
    }
}
