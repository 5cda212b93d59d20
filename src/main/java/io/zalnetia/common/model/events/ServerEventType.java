/*
 * Enumerates the kinds of server event and maps each kind to the camel-case string used as the
 * eventType value in JSON.
 */
package io.zalnetia.common.model.events;

public enum ServerEventType {
    MOUNT_VOLUME("mountVolume"),
    CACHE_STATE("cacheState"),
    INTERNET_STATE("internetState"),
    PRIVATE_NODE_WARNING("privateNodeWarning"),
    PROGRESS_UPDATE("progressUpdate"),
    UPDATE_COMPLETED("updateCompleted"),
    CONNECTED("connected"),
    METRICS("metrics"),
    LOGOUT("logout"),
    LOGIN("login"),
    LOCK("lock"),
    UNLOCK("unlock");

    private final String value;

    ServerEventType(final String value) {
        this.value = value;
    }

    public static String serialize(final ServerEventType type) {
        return type.toString();
    }

    public static ServerEventType deserialize(final String value) {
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
     * Matches ignoring case and returns the first hit, so "METRICS" gives METRICS. An unknown or
     * null string returns null, which the converters pass straight to setEventType.
     */
    public static ServerEventType fromValue(final String value) {
        for (final ServerEventType b : values()) {
            if (b.value.equalsIgnoreCase(value)) {
                return b;
            }
        }
        return null;
    }
}
