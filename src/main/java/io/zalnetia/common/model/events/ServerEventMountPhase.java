/*
 * Lists the phases of a mount event and maps each phase to the lowercase string used in JSON.
 */
package io.zalnetia.common.model.events;

public enum ServerEventMountPhase {
    START("start"),
    MOUNT("mount"),
    SUCCESS("success"),
    FAILURE("failure");

    private final String value;

    ServerEventMountPhase(final String value) {
        this.value = value;
    }

    /**
     * Throws NullPointerException on null, because it calls toString on the argument.
     */
    public static String serialize(final ServerEventMountPhase type) {
        return type.toString();
    }

    public static ServerEventMountPhase deserialize(final String value) {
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
     * Compares ignoring case, so "Success" gives SUCCESS. An unknown or null string returns null
     * rather than throwing.
     */
    public static ServerEventMountPhase fromValue(final String value) {
        for (final ServerEventMountPhase b : values()) {
            if (b.value.equalsIgnoreCase(value)) {
                return b;
            }
        }
        return null;
    }
}
