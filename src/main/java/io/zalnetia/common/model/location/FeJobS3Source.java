/*
 * Holds the connection settings of an S3 job source: endpoint, bucket, access key, region,
 * path-style flag, optional certificate and the proxy choice. Values come from the constructor or
 * from JSON through the generated converter, which with inheritConverter also reads the shared
 * source fields. toString lays them out as a text table for display and adds the connection state
 * only when the source is not connected.
 */
package io.zalnetia.common.model.location;

import io.zalnetia.common.TextTable;
import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

@DataObject(generateConverter = true, inheritConverter = true)
public final class FeJobS3Source extends FeJobSource {

    private String endpoint;
    private String bucket;
    private String accessKey;
    private String region;
    private boolean isPathStyleEnabled;
    /**
     * Certificate name and content are treated as a pair: toString shows them only when both are
     * non-null and non-blank.
     */
    private String certificateName;
    private String certificate;
    /**
     * Shown by toString under the global proxy settings label.
     */
    private boolean useGlobalProxy;

    public FeJobS3Source(
            String id,
            String name,
            String description,
            String endpoint,
            String bucket,
            String accessKey,
            String region,
            boolean isPathStyleEnabled,
            String certificateName,
            String certificate,
            boolean useGlobalProxy,
            int usage,
            FeJobSourceConnectionState connectionState,
            String connectionError) {
        super(id, name, description, FeJobSourceType.S3, usage, connectionState, connectionError);
        this.endpoint = endpoint;
        this.bucket = bucket;
        this.accessKey = accessKey;
        this.region = region;
        this.isPathStyleEnabled = isPathStyleEnabled;
        this.certificateName = certificateName;
        this.certificate = certificate;
        this.useGlobalProxy = useGlobalProxy;
    }

    /**
     * The base JSON constructor sets nothing, so every field, inherited ones included, comes from
     * the converter call that follows.
     */
    public FeJobS3Source(JsonObject json) {
        super(json);
        FeJobS3SourceConverter.fromJson(json, this);
    }

    @Override
    public JsonObject toJson() {
        var json = new JsonObject();
        FeJobS3SourceConverter.toJson(this, json);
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

    /**
     * Builds the table in blocks split by separators: identity (type, name, optional description),
     * the S3 settings, and a state block. Description and connection state must be non-null, since
     * isBlank and toString are called on them.
     */
    @Override
    public String toString() {
        var table = new TextTable(2);

        table.add("Type").add(this.getType().getValue());
        table.add("Name").add(this.getName());
        if (!this.getDescription().isBlank()) {
            table.add("Description").add(this.getDescription());
        }

        table.addSeparation();

        table.add("Endpoint").add(endpoint);
        table.add("Bucket").add(bucket);
        table.add("Access key").add(accessKey);
        table.add("Region").add(region);
        table.add("Path style enabled").add(isPathStyleEnabled);

        // Checking both strings for null and blankness keeps a half-filled certificate, such as a
        // name with an empty body, out of the table.
        if (certificateName != null && !certificateName.isBlank() && certificate != null && !certificate.isBlank()) {
            table.add("Certificate name").add(certificateName);
            table.add("Certificate").add(certificate);
        }
        table.add("Use Storage Agent global proxy settings").add(useGlobalProxy);

        // A CONNECTED source shows no state block; UNKNOWN, CHECKING and ERROR add one with their
        // display text, for example "Checking connection".
        if (this.getConnectionState() != FeJobSourceConnectionState.CONNECTED) {
            table.addSeparation();

            table.add("Connection state").add(this.getConnectionState().toString());
        }

        return table.toString();
    }
}
