/*
 * Lists the request operations a tray icon client can send. Each is carried on the wire as its
 * ordinal, from INIT at 0 to QUIT at 10, so reordering the constants changes what existing numbers
 * mean.
 */
package io.zalnetia.tray.common;

import java.util.Arrays;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public enum TrayIconRequestOpcode {
    INIT,
    PING,
    GET_STATUS,
    GET_CONTROL_PANEL_PAGE,
    GET_MOUNT_POINT,
    GET_LOGIN_PAGE,
    GET_SETTINGS_PAGE,
    LOG_OUT,
    NEW_VERSION_CONFIRMATION,
    UPDATER_UPGRADE_ERROR_CONFIRMATION,
    QUIT;

    private static final Map<Integer, TrayIconRequestOpcode> __values__ =
            Arrays.stream(values()).collect(Collectors.toUnmodifiableMap(TrayIconRequestOpcode::toInt, Function.identity()));
    /**
     * Gives null, not an exception, for ints outside 0 to 10.
     */
    public static TrayIconRequestOpcode fromInt(int i) { return __values__.getOrDefault(i, null); }

    public int toInt() { return this.ordinal(); }
}
