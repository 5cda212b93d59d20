/*
 * Lists the cache states, each with a lowercase string used both for display and for JSON, so
 * serialize and deserialize go through toString and fromValue.
 */
package io.zalnetia.common.model.cache;

public enum FeCacheState {

    ACTIVE("active"),

    DISCONNECTED("disconnected"),

    REMOVING("removing");
    private final String value;

    FeCacheState(String value) {
        this.value = value;
    }

    public static String serialize(FeCacheState type) {
        return type.toString();
    }

    public static FeCacheState deserialize(String value) {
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
     * Matches case-insensitively, so "ACTIVE" gives ACTIVE. Unknown text or null returns null
     * instead of throwing.
     */
    public static FeCacheState fromValue(String value) {
        for (FeCacheState b : FeCacheState.values()) {
            if (b.value.equalsIgnoreCase(value)) {
                return b;
            }
        }
        return null;
    }
}
