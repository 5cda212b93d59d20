/*
 * Describes a private node reached over S3, adding an endpoint, bucket, region, access key and
 * four connection flags to the shared node fields. The field constructor fixes the protocol to S3.
 * The JSON constructor lets the base converter and then the S3 converter read the same object.
 * toString lays the settings out as a two-column TextTable for display.
 */
package io.zalnetia.common.model.privateNode;

import io.zalnetia.common.TextTable;
import io.zalnetia.common.model.FeOnPremNodeProtocol;
import io.zalnetia.common.report.LogReport;
import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

import java.nio.file.Path;

@DataObject(generateConverter = true, inheritConverter = true)
public class FePrivateNodeS3 extends FePrivateNode {
    private String endpoint;
    private String bucketName;
    private String region;
    private String accessKey;
    private boolean isSsl;
    private boolean isPathStyle;
    private boolean isChunkedUpload;
    private boolean useGlobalProxy;

    public FePrivateNodeS3(
            String id,
            String name,
            FePrivateNodeState state,
            String errorLog,
            String endpoint,
            String bucketName,
            String region,
            String accessKey,
            boolean isSsl,
            boolean isPathStyle,
            boolean isChunkedUpload,
            boolean useGlobalProxy
    ) {
        // The protocol is not a parameter, so every node built this way reports
        // FeOnPremNodeProtocol.S3 in toTable.
        super(id, name, state, FeOnPremNodeProtocol.S3, errorLog);
        this.endpoint = endpoint;
        this.bucketName = bucketName;
        this.region = region;
        this.accessKey = accessKey;
        this.isSsl = isSsl;
        this.isPathStyle = isPathStyle;
        this.isChunkedUpload = isChunkedUpload;
        this.useGlobalProxy = useGlobalProxy;
    }

    public FePrivateNodeS3(JsonObject json) {
        // super(json) must run first, as Java requires, so the base constructor hands the JSON to
        // FePrivateNodeConverter before FePrivateNodeS3Converter reads the S3-specific members
        // from the same JsonObject.
        super(json);
        FePrivateNodeS3Converter.fromJson(json, this);
    }

    @Override
    public JsonObject toJson() {
        // Output comes from FePrivateNodeS3Converter alone; the base toJson, which returns null,
        // is not called.
        JsonObject json = new JsonObject();
        FePrivateNodeS3Converter.toJson(this, json);
        return json;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getAccessKey() {
        return accessKey;
    }

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }

    public boolean getIsSsl() {
        return isSsl;
    }

    public void setIsSsl(boolean ssl) {
        isSsl = ssl;
    }

    public boolean getIsPathStyle() {
        return isPathStyle;
    }

    public void setIsPathStyle(boolean pathStyle) {
        isPathStyle = pathStyle;
    }

    public boolean getIsChunkedUpload() {
        return isChunkedUpload;
    }

    public void setIsChunkedUpload(boolean chunkedUpload) {
        isChunkedUpload = chunkedUpload;
    }

    public boolean getUseGlobalProxy() {
        return useGlobalProxy;
    }

    public void setUseGlobalProxy(boolean useGlobalProxy) {
        this.useGlobalProxy = useGlobalProxy;
    }

    @Override
    public String toString() {
        // Each label/value pair fills one row of the two-column table, and the boolean flags are
        // passed to TextTable.add as they are.
        TextTable table = new TextTable(2);
        table.add("End-point").add(endpoint);
        table.add("Bucket name").add(bucketName);
        table.add("Region").add(region);
        table.add("Access key").add(accessKey);
        table.add("SSL enabled").add(isSsl);
        table.add("Path style enabled").add(isPathStyle);
        table.add("Chunk upload enabled").add(isChunkedUpload);
        table.add("Use Storage Agent global proxy settings").add(useGlobalProxy);
        // The error-log row appears only when an error log reference is set, and
        // LogReport.getFilePath turns that reference into the path that is shown.
        if (getErrorLog() != null) {
            Path path = LogReport.getFilePath(getErrorLog());
            table.add("Error log file").add(path.toString());
        }
        return table.toString();
    }
}
