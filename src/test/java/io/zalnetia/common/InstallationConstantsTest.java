/*
 * Compares InstallationConstants in two settings on Linux. Inside the test JVM, test mode gives a
 * fixed installation under /opt/zalnetia and the .zalnetia folder in the home. In a child JVM run
 * from a jar in a made-up installation, names and paths are expected to follow that folder.
 */
package io.zalnetia.common;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.condition.EnabledOnOs;
import org.junit.jupiter.api.condition.OS;
import org.junit.jupiter.api.io.TempDir;

@EnabledOnOs(OS.LINUX)
class InstallationConstantsTest {

    @Test
    void testModeUsesTheFixedInstallation() {
        assertEquals(Path.of("/opt/zalnetia/lib/app"), InstallationConstants.zalnetiaPath());
        assertEquals("Zalnetia", InstallationConstants.appName());
        assertEquals(Path.of(System.getProperty("user.home"), ".zalnetia").toString(),
                InstallationConstants.localStorageFolder());
    }

    @Test
    void productionTakesPathsAndNamesFromTheJarFolder(@TempDir Path tmp) throws Exception {
        // The space and plus in the folder name must come through unchanged, since zalnetiaPath is
        // expected to equal this path as written.
        Path app = Files.createDirectories(tmp.resolve("opt 1+1/my-app/lib/app"));
        // Three cfg files share the my-app stem; only the one without a suffix is expected back as
        // configPath.
        for (String cfg : List.of("my-app-updater.cfg", "my-app-service.cfg", "my-app.cfg")) {
            Files.writeString(app.resolve(cfg), "");
        }
        Path home = tmp.resolve("home");

        assertEquals(Map.of(
                "appName", "My App",
                "zalnetiaPath", app.toString(),
                "localStorageFolder", home.resolve(".my-app").toString(),
                "nonWhiteLabelLocalStorageFolder", home.resolve(".zalnetia").toString(),
                "configPath", app.resolve("my-app.cfg").toString(),
                "serviceName", "my-app"), ChildJvm.run(InstallationConstantsTest.class, app, home, Map.of()));
    }

    /**
     * Run by productionTakesPathsAndNamesFromTheJarFolder in a child JVM.
     */
    public static void main(String[] args) throws Exception {
        // Map.of rejects null values, so a null constant here makes the child fail and the exit
        // status check fail with it.
        ChildJvm.report(args, Map.of(
                "appName", InstallationConstants.appName(),
                "zalnetiaPath", InstallationConstants.zalnetiaPath(),
                "localStorageFolder", InstallationConstants.localStorageFolder(),
                "nonWhiteLabelLocalStorageFolder", InstallationConstants.nonWhiteLabelLocalStorageFolder(),
                "configPath", InstallationConstants.configPath(),
                "serviceName", InstallationConstants.serviceName()));
    }
}
