/*
 * Carries everything needed to create an S3 job source, including the secret key, and converts it
 * to and from a Vert.x JsonObject. An instance is built either from arguments, where the source
 * type is fixed to S3, or from JSON, where the base class constructor runs first and the generated
 * converter then fills the fields. toJson makes a new JsonObject on every call, so changing the
 * result does not touch this object. Getters and setters are plain field access and check nothing,
 * so null strings pass through unchanged.
 */
package io.zalnetia.common.model;

import io.zalnetia.common.model.location.FeJobSourceType;
import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

/**
 * Request to create an S3 bucket job source. Unlike FeJobS3Source, it carries the secret key.
 */
@DataObject(generateConverter = true, inheritConverter = true)
public final class FeCreateJobS3SourceRequest extends FeCreateJobSourceRequest {

    private String endpoint;
    private String bucket;
    private String accessKey;
    /**
     * Kept as plain text and returned as is by getSecretKey; this class does no masking.
     */
    private String secretKey;
    private String region;
    /**
     * Exposed through getIsPathStyleEnabled and setIsPathStyleEnabled rather than an isXxx
     * accessor, so the property keeps the "is" prefix.
     */
    private boolean isPathStyleEnabled;
    private String certificateName;
    private String certificate;
    /**
     * A primitive boolean, so it reads false when nothing sets it.
     */
    private boolean useGlobalProxy;

    public FeCreateJobS3SourceRequest(
            String name,
            String description,
            String endpoint,
            String bucket,
            String accessKey,
            String secretKey,
            String region,
            boolean isPathStyleEnabled,
            String certificateName,
            String certificate,
            boolean useGlobalProxy) {
        // The type is always S3 for this class.
        super(name, description, FeJobSourceType.S3);
        // Every argument is stored as passed, with no null or blank checks.
        this.endpoint = endpoint;
        this.bucket = bucket;
        this.accessKey = accessKey;
        this.secretKey = secretKey;
        this.region = region;
        this.isPathStyleEnabled = isPathStyleEnabled;
        this.certificateName = certificateName;
        this.certificate = certificate;
        this.useGlobalProxy = useGlobalProxy;
    }

    /**
     * The base constructor reads nothing, so this converter fills name, description and type too.
     */
    public FeCreateJobS3SourceRequest(JsonObject json) {
        super(json);
        // Runs after super(json) completes, so any value the converter reads replaces one the base
        // constructor may have set.
        FeCreateJobS3SourceRequestConverter.fromJson(json, this);
    }

    @Override
    public JsonObject toJson() {
        var json = new JsonObject();
        // The converter is generated with inheritConverter, so it writes the fields of this class
        // and of its base class into the new object.
        FeCreateJobS3SourceRequestConverter.toJson(this, json);
        return json;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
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

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public boolean getIsPathStyleEnabled() {
        return isPathStyleEnabled;
    }

    public void setIsPathStyleEnabled(boolean pathStyleEnabled) {
        isPathStyleEnabled = pathStyleEnabled;
    }

    public String getCertificateName() {
        return certificateName;
    }

    public void setCertificateName(String certificateName) {
        this.certificateName = certificateName;
    }

    public String getCertificate() {
        return certificate;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }

    public boolean getUseGlobalProxy() {
        return useGlobalProxy;
    }

    public void setUseGlobalProxy(boolean useGlobalProxy) {
        this.useGlobalProxy = useGlobalProxy;
    }
}
