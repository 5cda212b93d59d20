/*
 * Says whether an object is cached. Each constant pairs a wire value used in JSON with a pretty
 * value for display.
 */
package io.zalnetia.common.model.object;

public enum FeObjectCachedState {
    CACHED("cached", "cached"),
    NOT_CACHED("notCached", "not cached");

    private final String value;
    private final String prettyValue;

    FeObjectCachedState(String value, String prettyValue) {
        this.value = value;
        this.prettyValue = prettyValue;
    }

    public static String serialize(FeObjectCachedState type) {
        return type.getValue();
    }

    public static FeObjectCachedState deserialize(String value) {
        return FeObjectCachedState.fromValue(value);
    }

    public String getValue() {
        return value;
    }

    /**
     * Gives the display text, for example "not cached", not the wire value "notCached" that
     * serialize writes.
     */
    @Override
    public String toString() {
        return String.valueOf(this.prettyValue);
    }

    /**
     * Scans the constants and compares wire values ignoring case, so "NOTCACHED" gives NOT_CACHED;
     * any other string, including null, gives null.
     */
    public static FeObjectCachedState fromValue(String value) {
        for (FeObjectCachedState b : FeObjectCachedState.values()) {
            if (b.value.equalsIgnoreCase(value)) {
                return b;
            }
        }
        return null;
    }
}
