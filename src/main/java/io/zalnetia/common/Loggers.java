/*
 * Obtains the application's named Log4j loggers once, when the class loads, and exposes them as
 * constants. Loading publishes the logs folder as a system property, obtains most loggers, moves
 * old errors.log and fragments.log files into subfolders, then obtains the error and fragment
 * loggers. setDebugLevel and appenders both work on the configuration of the live LoggerContext.
 */
package io.zalnetia.common;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Collection;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.core.Appender;
import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.config.Configuration;
import org.apache.logging.log4j.core.config.LoggerConfig;

public class Loggers {

    /**
     * Each constant is set once in the static block below by asking LogManager for a logger name;
     * logger is the one named systemLogger.
     */
    public static final Logger logger;
    public static final Logger userLogger;
    public static final Logger s3Logger;
    public static final Logger rollbackLogger;
    public static final Logger cliLogger;
    public static final Logger updaterLogger;
    public static final Logger trayLogger;
    public static final Logger mergeLogger;
    public static final Logger ioFileSystemLogger;
    public static final Logger ioS3Logger;
    public static final Logger ioDataSyncLogger;
    public static final Logger ioFrontEndLogger;
    public static final Logger errorLogger;
    public static final Logger fragmentLogger;

    static {
        // The folder path is published as the logFolder system property before any logger is
        // requested, so a configuration that reads that property can find it when Log4j first
        // initializes.
        String logFolder = ZalnetiaDirs.getLogsFolder().toString();
        System.setProperty("logFolder", logFolder);

        // logger is used by migrateErrorAndFragmentsLogFiles(), so it must be defined before it runs
        logger = LogManager.getLogger("systemLogger");
        userLogger = LogManager.getLogger("userLogger");
        s3Logger = LogManager.getLogger("s3Logger");
        rollbackLogger = LogManager.getLogger("rollbackLogger");
        cliLogger = LogManager.getLogger("cliLogger");
        updaterLogger = LogManager.getLogger("updaterLogger");
        trayLogger = LogManager.getLogger("trayLogger");
        mergeLogger = LogManager.getLogger("mergeLogger");
        ioFileSystemLogger = LogManager.getLogger("ioFileSystemLogger");
        ioS3Logger = LogManager.getLogger("ioS3Logger");
        ioDataSyncLogger = LogManager.getLogger("ioDataSyncLogger");
        ioFrontEndLogger = LogManager.getLogger("ioFrontEndLogger");

        // Runs after the other loggers exist, which its error logging needs, and before
        // errorLogger and fragmentLogger are requested, so those two are obtained only once the
        // old files have been moved.
        migrateErrorAndFragmentsLogFiles();

        errorLogger = LogManager.getLogger("errorLogger");
        fragmentLogger = LogManager.getLogger("fragmentLogger");
    }

    /**
     * Changes six of the named logger configs; userLogger, s3Logger, rollbackLogger, cliLogger,
     * updaterLogger, trayLogger, errorLogger and fragmentLogger keep their levels.
     */
    public static void setDebugLevel(Level level) {
        LoggerContext logCtx = (LoggerContext) LogManager.getContext(false);
        Configuration config = logCtx.getConfiguration();
        setLogLevelForLogger(config, "systemLogger", level);
        setLogLevelForLogger(config, "mergeLogger", level);
        setLogLevelForLogger(config, "ioFileSystemLogger", level);
        setLogLevelForLogger(config, "ioS3Logger", level);
        setLogLevelForLogger(config, "ioDataSyncLogger", level);
        setLogLevelForLogger(config, "ioFrontEndLogger", level);
        // Pushes the edited configuration to the live loggers; without this the new levels would
        // not apply to loggers already handed out.
        logCtx.updateLoggers();
    }

    private static void setLogLevelForLogger(Configuration config, String loggerName, Level level) {
        // If the configuration has no entry with this exact name, Log4j returns the nearest
        // ancestor config, so the level is set there instead.
        LoggerConfig loggerConfig = config.getLoggerConfig(loggerName);
        loggerConfig.setLevel(level);
    }

    /**
     * Moves errors.log to errors/zalnetia.log and fragments.log to fragments/zalnetia.log. An existing
     * target is overwritten. A failed move is logged and startup continues.
     */
    private static void migrateErrorAndFragmentsLogFiles() {
        Path logFolder = ZalnetiaDirs.getLogsFolder();
        ZalnetiaDirs.createIfNotExists(logFolder);
        File errorLogFile = logFolder.resolve("errors.log").toFile();
        // When the old file is absent nothing happens, so after the first successful move later
        // startups skip this step.
        if(errorLogFile.exists()) {
            try {
                // Files.move does not create missing parent folders, so the target folder is made
                // first.
                ZalnetiaDirs.createIfNotExists(logFolder.resolve("errors"));
                Files.move(errorLogFile.toPath(), logFolder.resolve("errors").resolve("zalnetia.log"),
                        StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                logger.error("Failed to migrate errors log file", e);
            }
        }
        File fragmentsLogFile = logFolder.resolve("fragments.log").toFile();
        if(fragmentsLogFile.exists()) {
            try {
                ZalnetiaDirs.createIfNotExists(logFolder.resolve("fragments"));
                Files.move(fragmentsLogFile.toPath(), logFolder.resolve("fragments").resolve("zalnetia.log"),
                        StandardCopyOption.REPLACE_EXISTING);
            } catch(IOException e) {
                logger.error("Failed to migrate fragments log file", e);
            }
        }
    }

    /**
     * Reads the appender map of whichever configuration is active at the time of the call.
     */
    public static Collection<Appender> appenders() {
        LoggerContext context = (LoggerContext) LogManager.getContext(false);
        return context.getConfiguration().getAppenders().values();
    }
}
