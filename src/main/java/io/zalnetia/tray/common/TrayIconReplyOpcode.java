package io.zalnetia.tray.common;

import java.util.Arrays;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * isError marks failed replies; isPush marks messages sent without a request, which newPush gives
 * acknowledgement number 0.
 */
public enum TrayIconReplyOpcode {
    /* Replies */

    OK(false, false),

    // Some request requires the user to be logged in
    ERROR_LOGIN_REQUIRED(true, false),

    // Some request requires the user to be unlocked
    ERROR_UNLOCK_REQUIRED(true, false),

    // The user is already logged in
    ERROR_ALREADY_LOGGED_IN(true, false),

    // There is no mount point
    ERROR_NO_MOUNT_POINT(true, false),

    // Fatal error: the opcode of the request is unsupported
    FATAL_UNSUPPORTED_OPCODE(true, false),


    /* Push replies */

    // The status has been updated
    PUSH_STATUS_UPDATE(false, true),

    // Asking if another instance of the tray icon should be started
    PUSH_SECOND_INSTANCE_REQUEST(false, true),

    // Warn the user about private nodes
    PUSH_PRIVATE_NODES_WARNING(false, true),

    // Warn the user about a disconnected cache
    PUSH_DISCONNECTED_CACHE_WARNING(false, true),

    // A new version is found
    PUSH_NEW_VERSION_FOUND(false, true),

    // Inform the user that an error has occurred at the core level
    PUSH_CORE_ERROR(false, true),

    // Inform the user that a serialization is outdated
    PUSH_OUTDATED_SERIALIZATION(false, true),

    // The updater failed to upgrade
    PUSH_UPDATER_UPGRADE_ERROR(false, true),

    // Restart notice
    PUSH_RESTART(false, true);

    /**
     * The wire value is the ordinal, so reordering, inserting or removing constants changes what
     * the other end decodes; appending keeps existing values.
     */
    private static final Map<Integer, TrayIconReplyOpcode> __values__ =
            Arrays.stream(values()).collect(Collectors.toUnmodifiableMap(TrayIconReplyOpcode::toInt, Function.identity()));
    /**
     * Returns null for an int with no constant; the packet decoder turns that into a
     * CorruptedFrameException.
     */
    public static TrayIconReplyOpcode fromInt(int i) { return __values__.getOrDefault(i, null); }

    private final boolean isError;
    private final boolean isPush;
    TrayIconReplyOpcode(boolean isError, boolean isPush) {
        this.isError = isError;
        this.isPush = isPush;
    }

    public int toInt() { return this.ordinal(); }
    public boolean isError() { return this.isError; }
    public boolean isPush() { return this.isPush; }
}
