/*
 * Carries the fields of a one-time-code check: an email, a secret, the submitted code, a nonce and
 * a flag saying whether the code is a recovery code. Instances are built either directly from the
 * five values or from a JsonObject, and turned back into JSON, with FeOtpVerifyRequestConverter
 * doing the field mapping both ways.
 */
package io.zalnetia.common.model;

import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

@DataObject(generateConverter = true)
public class FeOtpVerifyRequest {

    /**
     * The accessors for the recovery flag are isRecoveryCode and setRecoveryCode, so the property
     * name is recoveryCode rather than the field name.
     */
    public boolean isRecoveryCode() {
        return isRecoveryCode;
    }

    public void setRecoveryCode(boolean recoveryCode) {
        isRecoveryCode = recoveryCode;
    }

    private String email;
    private String secret;
    private String otpCode;
    private String nonce;
    private boolean isRecoveryCode;

    public FeOtpVerifyRequest(String email, String secret, String otpCode, String nonce, boolean isRecoveryCode) {
        this.email = email;
        this.secret = secret;
        this.otpCode = otpCode;
        this.nonce = nonce;
        this.isRecoveryCode = isRecoveryCode;
    }

    /**
     * Fills the fields from the json through FeOtpVerifyRequestConverter.fromJson, starting from
     * the Java defaults (null strings, false flag).
     */
    public FeOtpVerifyRequest(JsonObject json) {
        FeOtpVerifyRequestConverter.fromJson(json, this);
    }
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        FeOtpVerifyRequestConverter.toJson(this, json);
        return json;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public String getOtpCode() {
        return otpCode;
    }

    public void setOtpCode(String otpCode) {
        this.otpCode = otpCode;
    }

    public String getNonce() {
        return nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

}
