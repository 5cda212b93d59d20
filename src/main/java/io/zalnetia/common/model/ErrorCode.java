/*
 * Lists error codes, each tied to a camel-case string. toString and serialize emit that string,
 * and deserialize and fromValue map a string back to its constant.
 */
package io.zalnetia.common.model;

public enum ErrorCode {
    // storage
    ALREADY_INITIALIZED("alreadyInitialized"),
    DEPRECATED_ZERO_KNOWLEDGE_PROTOCOL("deprecatedZeroKnowledgeProtocol"),
    OUTDATED_APP("outdatedApp"),
    LOGIN_IN_PROGRESS("loginInProgress"),
    REMEMBER_ME_FAILED("rememberMeFailed"),
    MOUNTING_IN_PROGRESS("mountingInProgress"),
    FAILED_TESTS("failedTests"),
    /**
     * The string starts with a digit and differs from the constant name; serialize gives
     * "2FARequired".
     */
    TFA_REQUIRED("2FARequired"),
    TFA_EXPIRED("2FAExpired"),
    FAILED_MIGRATION("failedMigration"),

    // Object
    FOLDER_ALREADY_EXISTS("folderAlreadyExists"),

    // trash
    TRASH_PATH_AMBIGUOUS("trashPathAmbiguous"),

    // SMB share
    SMB_SHARE_CONFLICT("smbShareConflict");

    private final String value;

    ErrorCode(String value) {
        this.value = value;
    }

    public static String serialize(ErrorCode type) {
        return type.toString();
    }

    public static ErrorCode deserialize(String value) {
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
     * The match is case-insensitive on the string, so "2farequired" gives TFA_REQUIRED. Null or
     * unknown input returns null rather than throwing.
     */
    public static ErrorCode fromValue(String value) {
        for (ErrorCode b : ErrorCode.values()) {
            if (b.value.equalsIgnoreCase(value)) {
                return b;
            }
        }
        return null;
    }
}
