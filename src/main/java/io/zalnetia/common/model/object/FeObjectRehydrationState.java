/*
 * Describes whether an object has been rehydrated, with a camel-case wire value for serialize and
 * fromValue and a spaced display text for toString. Passing display text to deserialize does not
 * match any state.
 */
package io.zalnetia.common.model.object;

public enum FeObjectRehydrationState {
    /**
     * The first string is the wire value used by serialize and fromValue. The second is used only
     * by toString.
     */
    REHYDRATED("rehydrated", "rehydrated"),
    NOT_REHYDRATED("notRehydrated", "not rehydrated");

    private final String value;
    private final String prettyValue;

    FeObjectRehydrationState(String value, String prettyValue) {
        this.value = value;
        this.prettyValue = prettyValue;
    }

    /**
     * A null argument throws NullPointerException.
     */
    public static String serialize(FeObjectRehydrationState type) {
        // Gives "notRehydrated" for NOT_REHYDRATED, which differs from toString's "not
        // rehydrated".
        return type.getValue();
    }

    public static FeObjectRehydrationState deserialize(String value) {
        // "Rehydrated" in any case maps to REHYDRATED, and "not rehydrated" gives null.
        return FeObjectRehydrationState.fromValue(value);
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(this.prettyValue);
    }

    /**
     * Matching ignores case. Null or unknown text returns null instead of throwing.
     */
    public static FeObjectRehydrationState fromValue(String value) {
        for (FeObjectRehydrationState b : FeObjectRehydrationState.values()) {
            // equalsIgnoreCase(null) is false, so a null value falls through to the null return.
            if (b.value.equalsIgnoreCase(value)) {
                return b;
            }
        }
        return null;
    }
}
