/*
 * Maps the single sourceType property of FeJobSourceConfig to and from JSON, converting between
 * the enum and its string form through FeJobSourceType.serialize and deserialize.
 */
package io.zalnetia.common.model;

import io.zalnetia.common.model.location.FeJobSourceType;
import io.vertx.core.json.JsonObject;
import io.vertx.core.json.impl.JsonUtil;

import java.util.Base64;
import java.util.Map;

/**
 * Converter and mapper for {@link io.zalnetia.common.model.FeJobSourceConfig}.
 * NOTE: This class has been automatically generated from the {@link io.zalnetia.common.model.FeJobSourceConfig} original class using Vert.x codegen.
 */
public class FeJobSourceConfigConverter {

    private static final Base64.Decoder BASE64_DECODER = JsonUtil.BASE64_DECODER;
    private static final Base64.Encoder BASE64_ENCODER = JsonUtil.BASE64_ENCODER;

    public static void fromJson(Iterable<java.util.Map.Entry<String, Object>> json, FeJobSourceConfig obj) {
        for (java.util.Map.Entry<String, Object> member : json) {
            switch (member.getKey()) {
                case "sourceType":
                    // Only string values are decoded, so a non-string or a JSON null leaves
                    // sourceType unchanged. An unrecognised string is still passed to
                    // FeJobSourceType.deserialize, and sourceType is set to whatever that returns.
                    if (member.getValue() instanceof String) {
                        obj.setSourceType(FeJobSourceType.deserialize((String)member.getValue()));
                    }
                    break;
            }
        }
    }

    public static void toJson(FeJobSourceConfig obj, JsonObject json) {
        toJson(obj, json.getMap());
    }

    public static void toJson(FeJobSourceConfig obj, java.util.Map<String, Object> json) {
        // A null sourceType is left out of the output instead of being written as a JSON null.
        if (obj.getSourceType() != null) {
            json.put("sourceType", FeJobSourceType.serialize(obj.getSourceType()));
        }
    }
}
