/*
 * Checks Rebranding in a rebranded child JVM and in the unbranded test JVM. The child runs from a
 * jar folder holding rebrand.json. It reports whether update accepts accounts of another brand and
 * of its own, and which mount point name survives a reload of the saved properties. The test JVM
 * expects no rebrand id, acceptance of any account and the default properties.
 */
package io.zalnetia.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.condition.EnabledOnOs;
import org.junit.jupiter.api.condition.OS;
import org.junit.jupiter.api.io.TempDir;

import io.zalnetia.common.whitelabel.WhiteLabelProps;

class RebrandingTest {

    @Test
    @EnabledOnOs(OS.LINUX)
    void rebrandedInstallationStoresTheMountPointNameOfItsOwnAccountsOnly(@TempDir Path tmp) throws Exception {
        Path app = Files.createDirectories(tmp.resolve("opt/acme/lib/app"));
        Files.writeString(app.resolve("rebrand.json"), "{\"rebrandId\": \"acme\"}");
        Path home = tmp.resolve("home");
        // The app's config folder exists once it has run
        Files.createDirectories(home.resolve(".acme/config"));

        // The saved name is Acme Drive, not Renamed, although the second own-account update also
        // returned true.
        assertEquals(Map.of(
                "rebrandId", "acme",
                "otherAccount", "false",
                "ownAccount", "true",
                "ownAccountAgain", "true",
                "savedMountPointName", "Acme Drive",
                "defaultMountPoint", home.resolve("Acme Drive").toString()), ChildJvm.run(RebrandingTest.class, app, home, Map.of()));
    }

    @Test
    void unbrandedBuildAcceptsAnyAccountAndKeepsTheDefaults() {
        assertNull(Rebranding.getRebrandId());
        assertTrue(Rebranding.update("Mine", "acme"));
        assertEquals(WhiteLabelProps.getDefault(), Rebranding.getProps());
    }

    /**
     * Run by rebrandedInstallationStoresTheMountPointNameOfItsOwnAccountsOnly in a child JVM.
     */
    public static void main(String[] args) throws Exception {
        // LinkedHashMap, unlike Map.of, takes a null value, which report writes as "null" if
        // getRebrandId returns none.
        Map<String, Object> values = new LinkedHashMap<>();
        values.put("rebrandId", Rebranding.getRebrandId());
        values.put("otherAccount", Rebranding.update("Other", "other-brand"));
        values.put("ownAccount", Rebranding.update("Acme Drive", "acme"));
        values.put("ownAccountAgain", Rebranding.update("Renamed", "acme"));
        // Loaded again from the saved white-label-props.json
        Rebranding.clearProps();
        values.put("savedMountPointName", Rebranding.getProps().getMountPointName());
        // Expected to be the saved name inside the home folder.
        values.put("defaultMountPoint", ZalnetiaDirs.getDefaultMountPointFolder());
        ChildJvm.report(args, values);
    }
}
