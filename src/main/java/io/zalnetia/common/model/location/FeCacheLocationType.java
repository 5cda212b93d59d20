/*
 * Lists the kinds of cache location, each paired with the lowercase text that serialize and
 * toString produce.
 */
package io.zalnetia.common.model.location;

public enum FeCacheLocationType {
    LOCAL("local"),
    SMB("smb");

    private final String value;

    private FeCacheLocationType(String value) {
        this.value = value;
    }

    public static String serialize(FeCacheLocationType type) {
      return type.toString();
    }

    public static FeCacheLocationType deserialize(String value) {
        return FeCacheLocationType.fromValue(value);
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }

    /**
     * Matches ignoring case, so "SMB" and "smb" both give SMB; an unknown or null value gives null
     * rather than throwing.
     */
    public static FeCacheLocationType fromValue(String value) {
        for (FeCacheLocationType b : FeCacheLocationType.values()) {
            if (b.value.equalsIgnoreCase(value)) {
                return b;
            }
        }
        return null;
    }
}
