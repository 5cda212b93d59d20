package io.zalnetia.common;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

/**
 * Runs in the code's test mode under a scratch user.home (see the pom's Surefire settings).
 */
class ZalnetiaPortsTest {

    @Test
    void portsComeFromPortsJsonWithDefaultsForAbsentKeys() throws Exception {
        Path portsFile = ZalnetiaDirs.getZalnetiaConfigFolder().resolve("ports.json");
        Files.createDirectories(portsFile.getParent());
        Files.writeString(portsFile, "{\"backendPort\": 6001}");

        assertEquals(6001, ZalnetiaPorts.getBackendPort());
        assertEquals(8080, ZalnetiaPorts.getDefaultS3HttpPort());
    }
}
