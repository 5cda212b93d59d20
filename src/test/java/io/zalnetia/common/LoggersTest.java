/*
 * Checks the log files Loggers sets up in the log folder of ZalnetiaDirs. Old errors.log and
 * fragments.log, written before Loggers loads, must end up at the start of errors/zalnetia.log and
 * fragments/zalnetia.log with new lines appended. setDebugLevel must reach the system and io-s3
 * loggers but not the user logger.
 */
package io.zalnetia.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.core.appender.FileAppender;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Loggers is first touched by the tests, after the old log files are left in the log folder.
 */
class LoggersTest {

    /**
     * Taken from ZalnetiaDirs so that setting up the field does not load Loggers before the old
     * files exist.
     */
    private static final Path logs = ZalnetiaDirs.getLogsFolder();

    @BeforeAll
    static void leaveOldLogFiles() throws Exception {
        Files.createDirectories(logs);
        Files.writeString(logs.resolve("errors.log"), "old error\n");
        Files.writeString(logs.resolve("fragments.log"), "old fragment\n");
    }

    @Test
    void linesLandInTheirFilesAfterTheOldFilesAreMoved() throws Exception {
        String id = UUID.randomUUID().toString();
        Loggers.logger.info("system {}", id);
        Loggers.errorLogger.error("error {}", id);
        Loggers.fragmentLogger.info("fragment {}", id);

        // The file is read right after logging, so this passes only if the line is already written
        // out.
        assertTrue(Files.readString(logs.resolve("zalnetia.log")).contains("system " + id));
        for (String kind : new String[] {"error", "fragment"}) {
            assertFalse(Files.exists(logs.resolve(kind + "s.log")));
            String moved = Files.readString(logs.resolve(kind + "s/zalnetia.log"));
            assertTrue(moved.startsWith("old " + kind + "\n") && moved.contains(kind + " " + id), moved);
        }
        assertTrue(Loggers.appenders().stream().anyMatch(appender -> appender instanceof FileAppender file
                && file.getFileName().equals(logs.resolve("errors/zalnetia.log").toString())));
    }

    @Test
    void debugLevelReachesTheSystemAndIoLoggersOnly() throws Exception {
        // Checked before setDebugLevel, so this holds only while no other test has raised the
        // level first.
        assertFalse(Loggers.ioS3Logger.isDebugEnabled());
        Loggers.setDebugLevel(Level.DEBUG);
        String id = UUID.randomUUID().toString();
        Loggers.ioS3Logger.debug("debug {}", id);
        assertTrue(Files.readString(logs.resolve("io-s3.log")).contains("debug " + id));
        assertEquals(Level.DEBUG, Loggers.logger.getLevel());
        assertEquals(Level.INFO, Loggers.userLogger.getLevel());
    }
}
