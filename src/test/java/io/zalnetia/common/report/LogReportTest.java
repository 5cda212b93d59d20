/*
 * Writes a small log report twice, then checks that the file sits under the logs folder's "report"
 * directory and holds every line added so far.
 */
package io.zalnetia.common.report;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import io.zalnetia.common.ZalnetiaDirs;

class LogReportTest {

    @Test
    void savedReportHoldsAllItsLinesUnderTheLogReportFolder() throws Exception {
        LogReport report = new LogReport(ReportType.PRIVATE_NODE_S3);
        // add takes a format and its arguments, and each entry becomes one line ending in "\n".
        report.add("Checked %d buckets", 2);
        report.save();
        // A later save rewrites the whole report
        report.add("%s", "Done");
        report.save();

        Path file = ZalnetiaDirs.getLogsFolder().resolve("report").resolve(report.getFileName() + ".log");
        // getFilePath rebuilds the same path from the file name alone.
        assertEquals(file, LogReport.getFilePath(report.getFileName()));
        assertEquals("Checked 2 buckets\nDone\n", Files.readString(file));
    }
}
