/*
 * Converts a ServerEventProgress to and from JSON under the keys eventType, max and workDone.
 */
package io.zalnetia.common.model.events;

import io.vertx.core.json.JsonObject;
import io.vertx.core.json.impl.JsonUtil;

import java.util.Base64;
import java.util.Map;

/**
 * Converter and Codegen for the {@link io.zalnetia.common.model.events.ServerEventProgress} original {@link io.zalnetia.common.model.events.ServerEvent} class
 *
 * NOTE: This class has been automatically generated from the {@link io.zalnetia.common.model.events.ServerEventProgress} original class using Vert.x codegen.
 */
public class ServerEventProgressConverter {

    private static final Base64.Decoder BASE64_DECODER = JsonUtil.BASE64_DECODER;
    private static final Base64.Encoder BASE64_ENCODER = JsonUtil.BASE64_ENCODER;

    public static void fromJson(Iterable<Map.Entry<String, Object>> json, ServerEventProgress obj) {
        for (Map.Entry<String, Object> member : json) {
            switch (member.getKey()) {
                case "eventType":
                    if (member.getValue() instanceof String) {
                        obj.setEventType(ServerEventType.deserialize((String)member.getValue()));
                    }
                    break;
                case "max":
                    // Accepts any Number and narrows it with longValue, so 7.9 becomes 7. A
                    // missing or non-numeric value leaves the field unchanged.
                    if (member.getValue() instanceof Number) {
                        obj.setMax(((Number)member.getValue()).longValue());
                    }
                    break;
                case "workDone":
                    if (member.getValue() instanceof Number) {
                        obj.setWorkDone(((Number)member.getValue()).longValue());
                    }
                    break;
            }
        }
    }

    /**
     * Writes through the backing map of the given JsonObject, so the keys appear in that object.
     */
    public static void toJson(ServerEventProgress obj, JsonObject json) {
        toJson(obj, json.getMap());
    }

    /**
     * Unlike eventType, max and workDone are primitive longs and are always written, so a value of
     * 0 appears as 0 rather than being omitted.
     */
    public static void toJson(ServerEventProgress obj, Map<String, Object> json) {
        // The null check stops serialize from throwing when no type is set.
        if (obj.getEventType() != null) {
            json.put("eventType", ServerEventType.serialize(obj.getEventType()));
        }
        json.put("max", obj.getMax());
        json.put("workDone", obj.getWorkDone());
    }
}
