/*
 * Lists the object kinds, file, folder and volume, and maps each one to and from its lowercase
 * wire value. Here toString returns the wire value, so serialize and toString agree.
 */
package io.zalnetia.common.model.object;

public enum FeObjectType {
    FILE("file"),
    FOLDER("folder"),
    VOLUME("volume");

    private final String value;

    FeObjectType(String value) {
        this.value = value;
    }

    /**
     * Emits the wire value such as "folder". A null argument throws.
     */
    public static String serialize(FeObjectType type) {
        // Depends on toString returning value, so changing toString would change the wire form.
        return type.toString();
    }

    public static FeObjectType deserialize(String value) {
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
     * Case-insensitive match on the wire value. Null or unknown input returns null.
     */
    public static FeObjectType fromValue(String value) {
        for (FeObjectType b : FeObjectType.values()) {
            // For example, "Folder" matches FOLDER; equalsIgnoreCase(null) is false, so null finds
            // nothing.
            if (b.value.equalsIgnoreCase(value)) {
                return b;
            }
        }
        return null;
    }
}
