/*
 * Holds the white-label settings of a session, namely a logo URL, two colours and a rebrand id,
 * and converts them to and from JsonObject. All four are plain strings with no format checks, so
 * any colour or URL text is stored as given.
 */
package io.zalnetia.common.model;

import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

/**
 * White-label settings of the logged-in session. Any of them may be null, and toJson leaves null
 * ones out.
 */
@DataObject(generateConverter = true)
public class FeWhiteLabel {
    /**
     * Stored as a string; nothing here checks that it is a well-formed URL.
     */
    private String logoUrl;
    /**
     * The format of the colour is not checked, so any text is accepted.
     */
    private String primaryColor;
    private String secondaryColor;
    private String rebrandId;

    /**
     * Every argument may be null, and a null value stays null in the object.
     */
    public FeWhiteLabel(String logoUrl, String primaryColor, String secondaryColor, String rebrandId) {
        this.logoUrl = logoUrl;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.rebrandId = rebrandId;
    }

    public FeWhiteLabel(JsonObject json) {
        // Fields with no value in the JSON stay null, since this class has no default values.
        FeWhiteLabelConverter.fromJson(json, this);
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        FeWhiteLabelConverter.toJson(this, json);
        return json;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getPrimaryColor() {
        return primaryColor;
    }

    public void setPrimaryColor(String primaryColor) {
        this.primaryColor = primaryColor;
    }

    public String getSecondaryColor() {
        return secondaryColor;
    }

    public void setSecondaryColor(String secondaryColor) {
        this.secondaryColor = secondaryColor;
    }

    public String getRebrandId() {
        return rebrandId;
    }

    public void setRebrandId(String rebrandId) {
        this.rebrandId = rebrandId;
    }
}
