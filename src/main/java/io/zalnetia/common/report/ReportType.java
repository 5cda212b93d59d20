/*
 * Lists the report kinds; each constant carries the bare file name of one report, e.g.
 * PRIVATE_NODE_S3 gives private-node-s3.
 */
package io.zalnetia.common.report;

/**
 * The reports saved under the log folder's report sub-folder; the file name has no extension, LogReport adds ".log".
 */
public enum ReportType {
    PRIVATE_NODE_S3("private-node-s3");

    private final String fileName;

    ReportType(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }
}
