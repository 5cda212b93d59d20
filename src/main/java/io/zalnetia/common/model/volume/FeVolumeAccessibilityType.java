/*
 * Two accessibility states, each with a lowercase wire value used by toString, serialize and
 * deserialize, plus a readable label for status text.
 */
package io.zalnetia.common.model.volume;

/**
 * Accessibility states of a volume.
 */
public enum FeVolumeAccessibilityType {
    ACCESSIBLE("accessible"),
    AIR_GAPPED("airGapped");

    private final String value;

    FeVolumeAccessibilityType(String value) {
        this.value = value;
    }

    public static String serialize(FeVolumeAccessibilityType type) {
        return type.toString();
    }

    public static FeVolumeAccessibilityType deserialize(String value) {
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
     * Matches ignoring case, e.g. "AIRGAPPED" gives AIR_GAPPED; no match, including null, returns
     * null.
     */
    private static FeVolumeAccessibilityType fromValue(String value) {
        for (FeVolumeAccessibilityType t : values()) {
            if (t.value.equalsIgnoreCase(value)) {
                return t;
            }
        }
        return null;
    }

    /**
     * These labels fill the parentheses of FeVolume's mounted status.
     */
    public String toPrettyString() {
        return switch (this) {
            case ACCESSIBLE -> "air-gap disabled";
            case AIR_GAPPED -> "air-gap enabled";
        };
    }
}
