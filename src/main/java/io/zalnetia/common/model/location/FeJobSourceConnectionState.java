/*
 * Lists the connection states of a job source, each with a lowercase value used for serialization
 * and readable text that toString returns for display.
 */
package io.zalnetia.common.model.location;

public enum FeJobSourceConnectionState {
    UNKNOWN("unknown", "Unknown state"),
    CHECKING("checking", "Checking connection"),
    CONNECTED("connected", "Connected"),
    ERROR("error", "Invalid connection");

    private final String value;
    private final String prettyValue;

    private FeJobSourceConnectionState(String value, String prettyValue) {
        this.value = value;
        this.prettyValue = prettyValue;
    }

    /**
     * Uses getValue rather than toString, so CONNECTED serializes as "connected" and not as its
     * display text "Connected".
     */
    public static String serialize(FeJobSourceConnectionState type) {
        return type.getValue();
    }

    public static FeJobSourceConnectionState deserialize(String value) {
        return FeJobSourceConnectionState.fromValue(value);
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return prettyValue;
    }

    /**
     * Compares ignoring case; unknown or null input returns null.
     */
    public static FeJobSourceConnectionState fromValue(String value) {
        for (FeJobSourceConnectionState b : FeJobSourceConnectionState.values()) {
            if (b.value.equalsIgnoreCase(value)) {
                return b;
            }
        }
        return null;
    }
}
