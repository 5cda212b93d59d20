/*
 * Points to a place inside a job source: the source's type and id, a path, a url and any
 * validation error for it, and a copy of the source's connection state. It is converted to and
 * from JSON by the generated converter. It also answers which features its source type supports,
 * and one of those answers also depends on the operating system the JVM runs on.
 */
package io.zalnetia.common.model.location;

import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

import jnr.posix.util.Platform;

@DataObject(generateConverter = true)
public class FeJobSourceLocation {

    private FeJobSourceType type;
    private String sourceId;
    private String path;
    private String url;
    private String urlValidationError;
    private FeJobSourceConnectionState sourceConnectionState;

    public FeJobSourceLocation(
            FeJobSourceType type,
            String sourceId,
            String path,
            String url,
            String urlValidationError,
            FeJobSourceConnectionState sourceConnectionState) {
        this.type = type;
        this.sourceId = sourceId;
        this.path = path;
        this.url = url;
        this.urlValidationError = urlValidationError;
        this.sourceConnectionState = sourceConnectionState;
    }

    public FeJobSourceLocation(JsonObject json) {
        FeJobSourceLocationConverter.fromJson(json, this);
    }

    public JsonObject toJson() {
        var json = new JsonObject();
        FeJobSourceLocationConverter.toJson(this, json);
        return json;
    }

    public FeJobSourceType getType() {
        return type;
    }

    public void setType(FeJobSourceType type) {
        this.type = type;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrlValidationError() {
        return urlValidationError;
    }

    public void setUrlValidationError(String urlValidationError) {
        this.urlValidationError = urlValidationError;
    }

    public FeJobSourceConnectionState getSourceConnectionState() {
        return sourceConnectionState;
    }

    public void setSourceConnectionState(FeJobSourceConnectionState sourceConnectionState) {
        this.sourceConnectionState = sourceConnectionState;
    }

    /**
     * True for any SMB location, and for a LOCAL one only when the JVM runs on Windows as reported
     * by jnr-posix; S3 always gives false.
     */
    public boolean supportsWindowsSecurityDescriptors() {
        return (this.type == FeJobSourceType.LOCAL && Platform.IS_WINDOWS) || this.type == FeJobSourceType.SMB;
    }

    /**
     * Only SMB locations qualify; LOCAL and S3 give false.
     */
    public boolean supportsActiveSync() {
        return this.type == FeJobSourceType.SMB;
    }

    /**
     * Falls back to the literal "source" when no url is set, so a location still prints something
     * readable.
     */
    @Override
    public String toString() {
        return (this.url != null) ? this.url : "source";
    }
}
