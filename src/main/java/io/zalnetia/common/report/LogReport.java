/*
 * Gathers formatted lines in memory for one report type, then writes them all at once to a UTF-8
 * file named after the type's file name plus ".log" in the log-reports folder. save creates that
 * folder if needed and replaces any earlier file; a write failure is logged, not thrown.
 */
package io.zalnetia.common.report;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import io.zalnetia.common.Loggers;
import io.zalnetia.common.ZalnetiaDirs;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class LogReport {

    private final ReportType type;

    private final StringBuilder report = new StringBuilder();

    public LogReport(ReportType type) {
        this.type = type;
    }

    @SuppressFBWarnings(value = "FORMAT_STRING_MANIPULATION", justification = "All callers pass a literal format; the values reported are arguments")
    public void add(String format, Object... params) {
        String str = String.format(format, params);
        // Every entry ends with "\n", whatever the platform's line separator.
        this.report.append(str).append("\n");
    }

    public String getFileName() {
        return this.type.getFileName();
    }

    public static Path getFilePath(String name) {
        Path reportsFolder = ZalnetiaDirs.getLogReportsFolder();
        // For example, the name "sync" resolves to sync.log inside the reports folder.
        return reportsFolder.resolve(name + ".log");
    }

    public void save() {
        Path reportPath = getFilePath(this.getFileName());
        ZalnetiaDirs.createIfNotExists(reportPath.getParent());

        try {
            Files.writeString(reportPath, this.report.toString(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Loggers.logger.error("Cannot save report into file", e);
        }
    }
}
