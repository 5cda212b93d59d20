/*
 * Maps FeOtpOperationExecuteRequest to and from JSON by member name. Reading walks every entry and
 * copies those with a known key and a matching type into the object through its setters; writing
 * puts the getter values into the map.
 */
package io.zalnetia.common.model.otpOperations;

import io.vertx.core.json.JsonObject;
import io.vertx.core.json.impl.JsonUtil;

import java.util.Base64;
import java.util.Map;

/**
 * Converter and mapper for {@link io.zalnetia.common.model.otpOperations.FeOtpOperationExecuteRequest}.
 * NOTE: This class has been automatically generated from the {@link io.zalnetia.common.model.otpOperations.FeOtpOperationExecuteRequest} original class using Vert.x codegen.
 */
public class FeOtpOperationExecuteRequestConverter {

    private static final Base64.Decoder BASE64_DECODER = JsonUtil.BASE64_DECODER;
    private static final Base64.Encoder BASE64_ENCODER = JsonUtil.BASE64_ENCODER;

    public static void fromJson(Iterable<java.util.Map.Entry<String, Object>> json, FeOtpOperationExecuteRequest obj) {
        for (java.util.Map.Entry<String, Object> member : json) {
            switch (member.getKey()) {
                case "operationId":
                    // Any Number is accepted and narrowed with intValue, so 3.9 becomes 3 and a
                    // long of 4294967297 wraps to 1. A value of another type, including a numeric
                    // string, is skipped.
                    if (member.getValue() instanceof Number) {
                        obj.setOperationId(((Number)member.getValue()).intValue());
                    }
                    break;
                case "otpCode":
                    if (member.getValue() instanceof String) {
                        obj.setOtpCode((String)member.getValue());
                    }
                    break;
                // The flag travels under the key "recoveryCode", not "isRecoveryCode". A
                // non-Boolean value leaves the flag unchanged.
                case "recoveryCode":
                    if (member.getValue() instanceof Boolean) {
                        obj.setRecoveryCode((Boolean)member.getValue());
                    }
                    break;
            }
        }
    }

    public static void toJson(FeOtpOperationExecuteRequest obj, JsonObject json) {
        toJson(obj, json.getMap());
    }

    public static void toJson(FeOtpOperationExecuteRequest obj, java.util.Map<String, Object> json) {
        json.put("operationId", obj.getOperationId());
        // A null code is left out of the output. operationId and recoveryCode are always written,
        // as 0 and false when unset.
        if (obj.getOtpCode() != null) {
            json.put("otpCode", obj.getOtpCode());
        }
        json.put("recoveryCode", obj.isRecoveryCode());
    }
}
