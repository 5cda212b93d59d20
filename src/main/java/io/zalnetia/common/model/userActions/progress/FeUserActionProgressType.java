package io.zalnetia.common.model.userActions.progress;

/**
 * Each constant has two strings: a serialized value used in JSON and a short form used for
 * display. Changing a value changes what existing JSON deserializes to.
 */
public enum FeUserActionProgressType {
    DOWNLOAD_OBJECT("downloadObject", "download"),
    REHYDRATE_OBJECT("rehydrateObject", "rehydrate"),
    DELETE_OBJECT("deleteObject", "delete"),
    CLEAN_CACHE("cleanCache", "clean-cache"),
    ROLLBACK_VOLUME("rollbackVolume", "rollback"),
    DELETE_TRASH("deleteTrash", "delete-trash"),
    DELETE_ALL_TRASH_VERSIONS("deleteAllTrashVersions", "delete-all-trash-versions");

    private final String value;
    private final String prettyValue;

    FeUserActionProgressType(String value, String prettyValue) {
        this.value = value;
        this.prettyValue = prettyValue;
    }

    /**
     * Serialize enum to its string value
     *
     * @param type type to serialize
     * @return string value of the type
     */
    public static String serialize(FeUserActionProgressType type) {
        // A null type throws NullPointerException, so callers have to check for null first.
        return type.value;
    }

    /**
     * Deserialize string value string to enum
     *
     * @param value value to deserialize into enum
     * @return corresponding enum or null if there is no such a value
     */
    public static FeUserActionProgressType deserialize(String value) {
        return fromValue(value);
    }

    /**
     * Serialized value of the enum. Example: DOWNLOAD_OBJECT -> downloadObject
     * @return string value of the enum
     */
    public String getValue() {
        return value;
    }

    /**
     * Returns enum value in pretty format
     * DOWNLOAD_OBJECT -> download
     * CLEAN_CACHE -> clean-cache
     * @return pretty string
     */
    @Override
    public String toString() {
        return this.prettyValue;
    }

    /**
     * Supports values in any combination of upper and/or lower case letters.
     * @param value serialized value to look up
     * @return corresponding enum or null if there is no such a value
     */
    public static FeUserActionProgressType fromValue(String value) {
        for (FeUserActionProgressType b : FeUserActionProgressType.values()) {
            // The match ignores case, so "DOWNLOADOBJECT" finds DOWNLOAD_OBJECT. A null value
            // never matches and ends in null.
            if (b.value.equalsIgnoreCase(value)) {
                return b;
            }
        }
        return null;
    }
}
