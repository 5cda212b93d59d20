/*
 * Checks where ZalnetiaDirs puts its folders. The root, logs and config folders sit under
 * .zalnetia in the user's home, and the default mount point sits beside it. The per-user folders
 * sit under sessions, in a folder named by ZalnetiaUtil.getUUID of the account passed to
 * setUserFolder. The null check must come before setUserFolder, because the call sets shared
 * static state.
 */
package io.zalnetia.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import io.zalnetia.common.util.ZalnetiaUtil;

class ZalnetiaDirsTest {

    @Test
    void foldersHangOffTheRootAndTheUserSession() {
        Path home = Path.of(System.getProperty("user.home"));
        Path root = home.resolve(".zalnetia");
        assertEquals(root, ZalnetiaDirs.getRootFolder());
        assertEquals(root.resolve("logs"), ZalnetiaDirs.getLogsFolder());
        assertEquals(root.resolve("config"), ZalnetiaDirs.getZalnetiaConfigFolder());
        assertEquals(home.resolve("Zalnetia"), ZalnetiaDirs.getDefaultMountPointFolder());
        // Only the last element changes; the parent of the given mount point, /mnt here, is kept.
        assertEquals(Path.of("/mnt/Zalnetia"), ZalnetiaDirs.getDevModeAdjustedMountPoint(Path.of("/mnt/Old")));

        // User folders exist only once the session's user is set
        assertThrows(NullPointerException.class, ZalnetiaDirs::getUserConfigFolder);
        ZalnetiaDirs.setUserFolder("ann@example.com");
        Path session = Path.of("sessions", ZalnetiaUtil.getUUID("ann@example.com"));
        assertEquals(root.resolve(session).resolve("config"), ZalnetiaDirs.getUserConfigFolder());
        assertEquals(ZalnetiaDirs.getNonWhiteLabelRootFolder().resolve(session), ZalnetiaDirs.getNonWhiteLabelUserFolder());
    }
}
