/*
 * Carries the settings for an S3 private-node update request, converted to and from a Vert.x
 * JsonObject by FeUpdatePrivateNodeS3RequestConverter. Unlike FePrivateNodeS3, it has a secret key
 * and no id, name or state, and its four flags are boxed Booleans.
 */
package io.zalnetia.common.model.privateNode;

import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

@DataObject(generateConverter = true)
public class FeUpdatePrivateNodeS3Request {
    private String endpoint;
    private String bucketName;
    private String region;
    private String accessKey;
    private String secretKey;
    /**
     * The flags are boxed so each can be null as well as true or false, which lets a request leave
     * a flag unset. The matching FePrivateNodeS3 fields are primitives and cannot hold null.
     */
    private Boolean isSsl;
    private Boolean isPathStyle;
    private Boolean isChunkedUpload;
    private Boolean useGlobalProxy;

    public FeUpdatePrivateNodeS3Request(
            String endpoint,
            String bucketName,
            String region,
            String accessKey,
            String secretKey,
            Boolean isSsl,
            Boolean isPathStyle,
            Boolean isChunkedUpload,
            Boolean useGlobalProxy
    ) {
        // Every argument is stored as given, nulls included.
        this.endpoint = endpoint;
        this.bucketName = bucketName;
        this.region = region;
        this.accessKey = accessKey;
        this.secretKey = secretKey;
        this.isSsl = isSsl;
        this.isPathStyle = isPathStyle;
        this.isChunkedUpload = isChunkedUpload;
        this.useGlobalProxy = useGlobalProxy;
    }

    public FeUpdatePrivateNodeS3Request(JsonObject json) {
        // Fields start as null and are set only from the JSON members the converter recognises, so
        // a member absent from the JSON stays null.
        FeUpdatePrivateNodeS3RequestConverter.fromJson(json, this);
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        FeUpdatePrivateNodeS3RequestConverter.toJson(this, json);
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

    public String getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    /**
     * Returns null when the flag was never set, and unboxing that result into a boolean would then
     * throw NullPointerException.
     */
    public Boolean getIsSsl() {
        return isSsl;
    }

    public void setIsSsl(Boolean ssl) {
        isSsl = ssl;
    }

    public Boolean getIsPathStyle() {
        return isPathStyle;
    }

    public void setIsPathStyle(Boolean pathStyle) {
        isPathStyle = pathStyle;
    }

    public Boolean getIsChunkedUpload() {
        return isChunkedUpload;
    }

    public void setIsChunkedUpload(Boolean chunkedUpload) {
        isChunkedUpload = chunkedUpload;
    }

    public Boolean getUseGlobalProxy() {
        return useGlobalProxy;
    }

    public void setUseGlobalProxy(Boolean useGlobalProxy) {
        this.useGlobalProxy = useGlobalProxy;
    }
}
