/*
 * Lists three modify modes, each pairing a wire string used in JSON with a human-readable label.
 * serialize and deserialize go through the wire string, while toString gives the label, so
 * toString output must not be fed back into fromValue.
 */
package io.zalnetia.common.model.immutability;

public enum FeImmutabilityModifyMode {
    OFF("off", "no modification"),
    FULL("full", "full modification"),
    APPEND_ONLY("appendOnly", "append only");

    private final String value;
    private final String prettyValue;

    FeImmutabilityModifyMode(String value, String prettyValue) {
        this.value = value;
        this.prettyValue = prettyValue;
    }

    public static String serialize(FeImmutabilityModifyMode type) {
        return type.getValue();
    }

    public static FeImmutabilityModifyMode deserialize(String value) {
        return FeImmutabilityModifyMode.fromValue(value);
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(prettyValue);
    }

    /**
     * Matching ignores case, so "APPENDONLY" yields APPEND_ONLY. An unknown or null value finds no
     * match and yields null.
     */
    public static FeImmutabilityModifyMode fromValue(String value) {
        for (FeImmutabilityModifyMode val : FeImmutabilityModifyMode.values()) {
            if (val.value.equalsIgnoreCase(value)) {
                return val;
            }
        }
        return null;
    }
}
