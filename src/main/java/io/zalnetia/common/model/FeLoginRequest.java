/*
 * Carries login input (an email with a secret, and an optional SSO code) and converts it to and
 * from JSON through the generated FeLoginRequestConverter.
 */
package io.zalnetia.common.model;

import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

@DataObject(generateConverter = true)
public class FeLoginRequest {
    private String email;
    private String secret;
    private String ssoCode;

    /**
     * Leaves ssoCode null until setSsoCode is called.
     */
    public FeLoginRequest(String email, String secret) {
        this.email = email;
        this.secret = secret;
    }

    public FeLoginRequest(JsonObject json) {
        FeLoginRequestConverter.fromJson(json, this);
    }

    /**
     * Creates a new JsonObject on each call and fills it through the converter.
     */
    public JsonObject toJson() {
        var json = new JsonObject();
        FeLoginRequestConverter.toJson(this, json);
        return json;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public String getSecret() {
        return secret;
    }

    public String getSsoCode() {
        return ssoCode;
    }

    public void setSsoCode(String ssoCode) {
        this.ssoCode = ssoCode;
    }
}
