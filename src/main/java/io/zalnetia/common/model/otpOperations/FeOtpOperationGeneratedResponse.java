/*
 * Holds the id of a generated OTP operation and the method string returned for it.
 * FeOtpOperationGeneratedResponseConverter converts it to and from a Vert.x JsonObject.
 */
package io.zalnetia.common.model.otpOperations;

import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

@DataObject(generateConverter = true)
public class FeOtpOperationGeneratedResponse {
    private int operationId;
    private String method;

    public FeOtpOperationGeneratedResponse(int operationId, String method) {
        this.operationId = operationId;
        this.method = method;
    }

    /**
     * Fields start at 0 and null, and only JSON members with a recognised key and type replace
     * them.
     */
    public FeOtpOperationGeneratedResponse(JsonObject json) {
        FeOtpOperationGeneratedResponseConverter.fromJson(json, this);
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        FeOtpOperationGeneratedResponseConverter.toJson(this, json);
        return json;
    }

    public int getOperationId() {
        return operationId;
    }

    public void setOperationId(int operationId) {
        this.operationId = operationId;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }
}
