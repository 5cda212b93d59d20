/*
 * Maps each interface id constant to its wire string; toString and serialize return that string,
 * and fromValue and deserialize look a constant up from it.
 */
package io.zalnetia.common.model;

public enum FeInterfaceId {
    FILE_SYSTEM("fileSystem"),
    S3("s3");

    private final String value;

    FeInterfaceId(String value) {
        this.value = value;
    }

    public static String serialize(FeInterfaceId type) {
        return type.toString();
    }

    public static FeInterfaceId deserialize(String value) {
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
     * Matching ignores case, so "S3" and "s3" both give S3; an unknown string, or null, returns
     * null.
     */
    public static FeInterfaceId fromValue(String value) {
        for (FeInterfaceId b : FeInterfaceId.values()) {
            if (b.value.equalsIgnoreCase(value)) {
                return b;
            }
        }
        return null;
    }
}
