/*
 * Converts a ServerEventPrivateNodeWarning to and from JSON, with eventType as the only key read
 * or written.
 */
package io.zalnetia.common.model.events;

import io.vertx.core.json.JsonObject;
import io.vertx.core.json.impl.JsonUtil;

import java.util.Base64;
import java.util.Map;

/**
 * Converter and Codegen for the {@link io.zalnetia.common.model.events.ServerEventPrivateNodeWarning} original {@link io.zalnetia.common.model.events.ServerEvent} class
 *
 * NOTE: This class has been automatically generated from the {@link io.zalnetia.common.model.events.ServerEventPrivateNodeWarning} original class using Vert.x codegen.
 */
public class ServerEventPrivateNodeWarningConverter {

    private static final Base64.Decoder BASE64_DECODER = JsonUtil.BASE64_DECODER;
    private static final Base64.Encoder BASE64_ENCODER = JsonUtil.BASE64_ENCODER;

    /**
     * Every other key is ignored. An eventType value that is not a string leaves the event type
     * unchanged, and a string that matches no ServerEventType gives null.
     */
    public static void fromJson(Iterable<Map.Entry<String, Object>> json, ServerEventPrivateNodeWarning obj) {
        for (Map.Entry<String, Object> member : json) {
            switch (member.getKey()) {
                case "eventType":
                    if (member.getValue() instanceof String) {
                        obj.setEventType(ServerEventType.deserialize((String)member.getValue()));
                    }
                    break;
            }
        }
    }

    /**
     * Writes through the JsonObject's backing map, so the key appears in the given object.
     */
    public static void toJson(ServerEventPrivateNodeWarning obj, JsonObject json) {
        toJson(obj, json.getMap());
    }

    public static void toJson(ServerEventPrivateNodeWarning obj, Map<String, Object> json) {
        // Skipping null avoids the NullPointerException that ServerEventType.serialize would
        // raise, and leaves eventType absent from the output.
        if (obj.getEventType() != null) {
            json.put("eventType", ServerEventType.serialize(obj.getEventType()));
        }
    }
}
