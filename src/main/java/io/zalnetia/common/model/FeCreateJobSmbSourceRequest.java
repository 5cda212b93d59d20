/*
 * Carries the settings needed to create an SMB share job source, including the password, and
 * converts them to and from a Vert.x JsonObject. The argument constructor fixes the type to SMB.
 * The JSON constructor lets the base constructor run, then the generated converter fills the
 * fields. toJson builds a fresh object on every call, and the accessors are plain field reads and
 * writes with no checks.
 */
package io.zalnetia.common.model;

import io.zalnetia.common.model.location.FeJobSourceType;
import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

/**
 * Request to create an SMB share job source. Unlike FeJobSmbSource, it carries the password.
 */
@DataObject(generateConverter = true, inheritConverter = true)
public final class FeCreateJobSmbSourceRequest extends FeCreateJobSourceRequest {

    private String hostname;
    private String domain;
    private String shareName;
    private String username;
    /**
     * Kept as plain text and returned unchanged by getPassword.
     */
    private String password;

    public FeCreateJobSmbSourceRequest(
            String name,
            String description,
            String hostname,
            String domain,
            String shareName,
            String username,
            String password) {
        // The type is always SMB for this class.
        super(name, description, FeJobSourceType.SMB);
        // Stored as passed; null or empty values are not rejected here.
        this.hostname = hostname;
        this.domain = domain;
        this.shareName = shareName;
        this.username = username;
        this.password = password;
    }

    /**
     * The base constructor reads nothing, so this converter fills name, description and type too.
     */
    public FeCreateJobSmbSourceRequest(JsonObject json) {
        super(json);
        // Must come after super(json), which Java requires anyway, so the converter's values are
        // the last ones written.
        FeCreateJobSmbSourceRequestConverter.fromJson(json, this);
    }

    @Override
    public JsonObject toJson() {
        var json = new JsonObject();
        // Because of inheritConverter, the generated converter covers the inherited fields as well
        // as the share fields.
        FeCreateJobSmbSourceRequestConverter.toJson(this, json);
        return json;
    }

    public String getHostname() {
        return hostname;
    }

    public void setHostname(String hostname) {
        this.hostname = hostname;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getShareName() {
        return shareName;
    }

    public void setShareName(String shareName) {
        this.shareName = shareName;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
