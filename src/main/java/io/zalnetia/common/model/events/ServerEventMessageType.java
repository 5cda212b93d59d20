/*
 * Severity of a server event message, with each constant tied to a lowercase text form used for
 * serialization.
 */
package io.zalnetia.common.model.events;

public enum ServerEventMessageType {

    INFORMATION("information"),
    WARNING("warning"),
    ERROR("error");

    private final String value;

    ServerEventMessageType(String value) {
        this.value = value;
    }

    /**
     * Returns the lowercase value through toString, so the type must be non-null.
     */
    public static String serialize(ServerEventMessageType type) {
        return type.toString();
    }

    public static ServerEventMessageType deserialize(String value) {
        return fromValue(value);
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }

    /**
     * Matches ignoring case, so "WARNING" and "warning" both give WARNING. Unknown text or null
     * returns null, since equalsIgnoreCase(null) is false.
     */
    public static ServerEventMessageType fromValue(String value) {
        for (ServerEventMessageType b : values()) {
            if (b.value.equalsIgnoreCase(value)) {
                return b;
            }
        }
        return null;
    }

}
