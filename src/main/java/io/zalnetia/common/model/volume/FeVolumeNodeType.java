/*
 * Lists four node kinds, each with the camel-case string used on the wire. serialize and toString
 * return that string, and deserialize and fromValue turn it back into a constant.
 */
package io.zalnetia.common.model.volume;

public enum FeVolumeNodeType {
    ON_PREM("onPrem"),
    PUBLIC_CLOUD("publicCloud"),
    PRIVATE_CLOUD("privateCloud"),
    ZALNETIA("zalnetia");

    private final String value;

    FeVolumeNodeType(String value) {
        this.value = value;
    }

    public static String serialize(FeVolumeNodeType type) {
        return type.toString();
    }

    public static FeVolumeNodeType deserialize(String value) {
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
     * Matching ignores case, so "ONPREM" yields ON_PREM. Null or unknown input returns null.
     */
    public static FeVolumeNodeType fromValue(String value) {
        for (FeVolumeNodeType b : FeVolumeNodeType.values()) {
            if (b.value.equalsIgnoreCase(value)) {
                return b;
            }
        }
        return null;
    }
}
