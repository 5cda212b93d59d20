/*
 * Carries the operation id, the one-time code and a recovery-code flag used to execute an OTP
 * operation. FeOtpOperationExecuteRequestConverter converts it to and from a Vert.x JsonObject.
 */
package io.zalnetia.common.model.otpOperations;

import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

@DataObject(generateConverter = true)
public class FeOtpOperationExecuteRequest {
    private int operationId;
    private String otpCode;
    private boolean isRecoveryCode;

    public FeOtpOperationExecuteRequest(int operationId, String otpCode, boolean isRecoveryCode) {
        this.operationId = operationId;
        this.otpCode = otpCode;
        this.isRecoveryCode = isRecoveryCode;
    }

    /**
     * Fields start at their defaults of 0, null and false. The converter then overwrites only the
     * JSON members it recognises, so a missing member keeps its default.
     */
    public FeOtpOperationExecuteRequest(JsonObject json) {
        FeOtpOperationExecuteRequestConverter.fromJson(json, this);
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        FeOtpOperationExecuteRequestConverter.toJson(this, json);
        return json;
    }

    public int getOperationId() {
        return operationId;
    }

    public void setOperationId(int operationId) {
        this.operationId = operationId;
    }

    public String getOtpCode() {
        return otpCode;
    }

    public void setOtpCode(String otpCode) {
        this.otpCode = otpCode;
    }

    public boolean isRecoveryCode() {
        return isRecoveryCode;
    }

    public void setRecoveryCode(boolean recoveryCode) {
        isRecoveryCode = recoveryCode;
    }
}
