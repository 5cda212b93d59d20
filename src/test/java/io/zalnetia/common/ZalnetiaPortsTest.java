/*
 * Checks ZalnetiaPorts, which takes port numbers from ports.json in the ZalnetiaDirs config
 * folder. It gives a fixed default for a key that is absent or not a number, and refuses a number
 * outside the port range. The ordered tests read the file first. They then check that init leaves
 * an existing file untouched and writes all five defaults when the file is gone.
 */
package io.zalnetia.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Runs in the code's test mode under a scratch user.home (see the pom's Surefire settings).
 * ports.json is read once per JVM, so it holds every case from the start, and init() runs last.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ZalnetiaPortsTest {

    private static Path portsFile;

    @BeforeAll
    static void writePortsFile() throws Exception {
        portsFile = ZalnetiaDirs.getZalnetiaConfigFolder().resolve("ports.json");
        Files.createDirectories(portsFile.getParent());
        // backendPort is valid, runningInstancePort is text and so falls back to 10991, and 70000
        // lies past the port range; defaultS3HttpPort is left out so its default of 8080 shows.
        Files.writeString(portsFile, "{\"backendPort\": 6001, \"runningInstancePort\": \"busy\", \"trayIconServerPort\": 70000}");
    }

    @Test
    @Order(1)
    void portsComeFromPortsJsonWithDefaultsForAbsentKeys() {
        assertEquals(6001, ZalnetiaPorts.getBackendPort());
        assertEquals(8080, ZalnetiaPorts.getDefaultS3HttpPort());
    }

    @Test
    @Order(2)
    void unreadablePortFallsBackAndOutOfRangePortIsRefused() {
        assertEquals(10991, ZalnetiaPorts.getRunningInstancePort());
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, ZalnetiaPorts::getTrayIconServerPort);
        assertEquals("Invalid port 70000 for 'trayIconServerPort'", e.getMessage());
    }

    @Test
    @Order(3)
    void initWritesTheDefaultsOnlyWhenTheFileIsMissing() throws Exception {
        String kept = Files.readString(portsFile);
        ZalnetiaPorts.init();
        assertEquals(kept, Files.readString(portsFile));

        // Deleting the file is the only way to reach the branch where init writes the defaults.
        Files.delete(portsFile);
        ZalnetiaPorts.init();
        ObjectMapper mapper = new ObjectMapper();
        assertEquals(mapper.readTree("{\"backendPort\": 5497, \"defaultS3HttpPort\": 8080, \"defaultS3HttpsPort\": 8443,"
                + " \"runningInstancePort\": 10991, \"trayIconServerPort\": 10992}"), mapper.readTree(portsFile.toFile()));
    }
}
