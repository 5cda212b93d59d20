/*
 * Lists the kinds of job source, each with the lowercase text used in JSON and tables; serialize
 * and toString both yield that text.
 */
package io.zalnetia.common.model.location;

public enum FeJobSourceType {
    LOCAL("local"),
    SMB("smb"),
    S3("s3");

    private final String value;

    private FeJobSourceType(String value) {
        this.value = value;
    }

    public static String serialize(FeJobSourceType type) {
      return type.toString();
    }

    public static FeJobSourceType deserialize(String value) {
        return FeJobSourceType.fromValue(value);
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }

    /**
     * Matches ignoring case, so "S3" finds S3; unknown or null input gives null.
     */
    public static FeJobSourceType fromValue(String value) {
        for (FeJobSourceType b : FeJobSourceType.values()) {
            if (b.value.equalsIgnoreCase(value)) {
                return b;
            }
        }
        return null;
    }
}
