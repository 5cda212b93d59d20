/*
 * Lists three dispersion scopes, each paired with the lowercase string used on the wire. serialize
 * and toString produce that string, and deserialize and fromValue map it back.
 */
package io.zalnetia.common.model.volume;

public enum FeVolumeDispersionType {
    WORLDWIDE("worldwide"),
    CONTINENT("continent"),
    COUNTRY("country");

    private final String value;

    FeVolumeDispersionType(String value) {
        this.value = value;
    }

    public static String serialize(FeVolumeDispersionType type) {
        return type.toString();
    }

    public static FeVolumeDispersionType deserialize(String value) {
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
     * Linear scan with equalsIgnoreCase, so "Country" matches COUNTRY. A null or unmatched string
     * returns null instead of throwing.
     */
    public static FeVolumeDispersionType fromValue(String value) {
        for (FeVolumeDispersionType b : FeVolumeDispersionType.values()) {
            if (b.value.equalsIgnoreCase(value)) {
                return b;
            }
        }
        return null;
    }
}
