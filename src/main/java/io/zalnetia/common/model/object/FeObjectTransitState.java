/*
 * Describes whether an object is in transit, mapping each state to a camel-case wire value used by
 * serialize and fromValue and to spaced text used by toString. Display text does not round-trip
 * through deserialize.
 */
package io.zalnetia.common.model.object;

public enum FeObjectTransitState {
    /**
     * The first string is the wire value used by serialize and fromValue. The second is used only
     * by toString.
     */
    IN_TRANSIT("inTransit", "in transit"),
    NOT_IN_TRANSIT("notInTransit", "not in transit");

    private final String value;
    private final String prettyValue;

    FeObjectTransitState(String value, String prettyValue) {
        this.value = value;
        this.prettyValue = prettyValue;
    }

    /**
     * A null argument throws NullPointerException.
     */
    public static String serialize(FeObjectTransitState type) {
        // IN_TRANSIT serializes to "inTransit"; its toString is "in transit".
        return type.getValue();
    }

    public static FeObjectTransitState deserialize(String value) {
        // deserialize("INTRANSIT") returns IN_TRANSIT, while "in transit" returns null.
        return FeObjectTransitState.fromValue(value);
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
    public static FeObjectTransitState fromValue(String value) {
        for (FeObjectTransitState b : FeObjectTransitState.values()) {
            // equalsIgnoreCase(null) is false, so a null value never matches.
            if (b.value.equalsIgnoreCase(value)) {
                return b;
            }
        }
        return null;
    }
}
