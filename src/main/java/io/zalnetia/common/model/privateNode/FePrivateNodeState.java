/*
 * Enumerates the three private-node states, each with a lowercase wire value that toString returns
 * and the string lookup matches against.
 */
package io.zalnetia.common.model.privateNode;

public enum FePrivateNodeState {
    /**
     * node configured and currently working
     */
    OK("ok"),
    /**
     * node still to be configured
     */
    PENDING("pending"),
    /**
     * node disconnected
     */
    ERROR("error");

    private final String value;

    FePrivateNodeState(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }

    /**
     * Matches the wire value ignoring case, so "Error" gives ERROR. An unknown or null string
     * returns null instead of throwing.
     */
    public static FePrivateNodeState fromValue(String value) {
        for (FePrivateNodeState b : FePrivateNodeState.values()) {
            if (b.value.equalsIgnoreCase(value)) {
                return b;
            }
        }
        return null;
    }

    /**
     * A null type throws NullPointerException here.
     */
    public static String serialize(FePrivateNodeState type) {
        return type.toString();
    }

    public static FePrivateNodeState deserialize(String value) {
        return fromValue(value);
    }
}
