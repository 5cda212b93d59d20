/*
 * Lists the kinds of job regex and ties each one to a lowercase string, which is what serialize,
 * toString and getValue return.
 */
package io.zalnetia.common.model;

public enum FeJobRegexType {
    EXTENSION("extension"),
    PREFIX("prefix"),
    FOLDER("folder"),
    CUSTOM("custom");

    private final String value;

    FeJobRegexType(String value) {
        this.value = value;
    }

    public static String serialize(FeJobRegexType type) {
        return type.toString();
    }

    public static FeJobRegexType deserialize(String value) {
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
     * Matching ignores case, so "Prefix" gives PREFIX. An unrecognised string or null returns null
     * instead of throwing, and deserialize behaves the same way.
     */
    public static FeJobRegexType fromValue(String value) {
        for (FeJobRegexType b : FeJobRegexType.values()) {
            if (b.value.equalsIgnoreCase(value)) {
                return b;
            }
        }
        return null;
    }
}
