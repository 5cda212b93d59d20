/*
 * Describes whether an object is immutable, and maps each state to a camel-case wire value and to
 * a spaced display text. serialize and fromValue use the wire value, while toString gives the
 * display text, so the two should not be mixed when reading or writing.
 */
package io.zalnetia.common.model.object;

public enum FeObjectImmutabilityState {
    /**
     * The first string is the wire value used by serialize and fromValue. The second is used only
     * by toString.
     */
    IMMUTABLE("immutable", "immutable"),
    NOT_IMMUTABLE("notImmutable", "not immutable");

    private final String value;
    private final String prettyValue;

    FeObjectImmutabilityState(String value, String prettyValue) {
        this.value = value;
        this.prettyValue = prettyValue;
    }

    /**
     * A null argument throws NullPointerException.
     */
    public static String serialize(FeObjectImmutabilityState type) {
        // Returns the wire value, such as "notImmutable", and not toString's "not immutable".
        return type.getValue();
    }

    public static FeObjectImmutabilityState deserialize(String value) {
        // deserialize("NOTIMMUTABLE") returns NOT_IMMUTABLE, while deserialize("not immutable")
        // returns null because it matches only the wire value.
        return FeObjectImmutabilityState.fromValue(value);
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
    public static FeObjectImmutabilityState fromValue(String value) {
        for (FeObjectImmutabilityState b : FeObjectImmutabilityState.values()) {
            // equalsIgnoreCase(null) is false, so a null input reaches the final null return.
            if (b.value.equalsIgnoreCase(value)) {
                return b;
            }
        }
        return null;
    }
}
