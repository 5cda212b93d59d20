/*
 * Tells whether an action came from the graphical or the command-line interface. Each constant
 * maps to a lowercase string, with case-insensitive lookup that returns null when nothing matches.
 */
package io.zalnetia.common.model;

public enum FeActionSource {
    GUI("gui"),

    CLI("cli");

    private final String value;

    FeActionSource(String value) {
        this.value = value;
    }

    public static String serialize(FeActionSource type) {
        return type.toString();
    }

    public static FeActionSource deserialize(String value) {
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
     * "GUI" and "gui" both match GUI; null matches nothing.
     */
    public static FeActionSource fromValue(String value) {
        for (FeActionSource b : FeActionSource.values()) {
            if (b.value.equalsIgnoreCase(value)) {
                return b;
            }
        }
        return null;
    }
}
