/*
 * Reads and writes the two FeOtpOperationGeneratedResponse members, "method" and "operationId",
 * matching each entry by key and by value type.
 */
package io.zalnetia.common.model.otpOperations;

import io.vertx.core.json.JsonObject;
import io.vertx.core.json.impl.JsonUtil;

import java.util.Base64;
import java.util.Map;

/**
 * Converter and mapper for {@link io.zalnetia.common.model.otpOperations.FeOtpOperationGeneratedResponse}.
 * NOTE: This class has been automatically generated from the {@link io.zalnetia.common.model.otpOperations.FeOtpOperationGeneratedResponse} original class using Vert.x codegen.
 */
public class FeOtpOperationGeneratedResponseConverter {

    private static final Base64.Decoder BASE64_DECODER = JsonUtil.BASE64_DECODER;
    private static final Base64.Encoder BASE64_ENCODER = JsonUtil.BASE64_ENCODER;

    public static void fromJson(Iterable<java.util.Map.Entry<String, Object>> json, FeOtpOperationGeneratedResponse obj) {
        // Entries are applied in iteration order. Unknown keys and values of the wrong type are
        // ignored, which leaves the field as it was.
        for (java.util.Map.Entry<String, Object> member : json) {
            switch (member.getKey()) {
                case "method":
                    if (member.getValue() instanceof String) {
                        obj.setMethod((String)member.getValue());
                    }
                    break;
                case "operationId":
                    // Numbers are narrowed with intValue, so both 7.0 and 7L give 7.
                    if (member.getValue() instanceof Number) {
                        obj.setOperationId(((Number)member.getValue()).intValue());
                    }
                    break;
            }
        }
    }

    public static void toJson(FeOtpOperationGeneratedResponse obj, JsonObject json) {
        toJson(obj, json.getMap());
    }

    public static void toJson(FeOtpOperationGeneratedResponse obj, java.util.Map<String, Object> json) {
        // A null method is omitted from the map rather than written as a JSON null, while
        // operationId is always present.
        if (obj.getMethod() != null) {
            json.put("method", obj.getMethod());
        }
        json.put("operationId", obj.getOperationId());
    }
}
