/*
 * Converts a ServerEventUnlock to and from JSON using the single key eventType.
 */
package io.zalnetia.common.model.events;

import io.vertx.core.json.JsonObject;
import io.vertx.core.json.impl.JsonUtil;

import java.util.Base64;
import java.util.Map;

/**
 * Converter and Codegen for the {@link io.zalnetia.common.model.events.ServerEventUnlock} original {@link io.zalnetia.common.model.events.ServerEvent} class
 *
 * NOTE: This class has been automatically generated from the {@link io.zalnetia.common.model.events.ServerEventUnlock} original class using Vert.x codegen.
 */
public class ServerEventUnlockConverter {

    private static final Base64.Decoder BASE64_DECODER = JsonUtil.BASE64_DECODER;
    private static final Base64.Encoder BASE64_ENCODER = JsonUtil.BASE64_ENCODER;

    /**
     * Reads only eventType and ignores other keys. A non-string value changes nothing, and an
     * unrecognised string sets the type to null.
     */
    public static void fromJson(Iterable<Map.Entry<String, Object>> json, ServerEventUnlock obj) {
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
     * Delegates to the map overload with the JsonObject's backing map, so the written key lands in
     * the given object.
     */
    public static void toJson(ServerEventUnlock obj, JsonObject json) {
        toJson(obj, json.getMap());
    }

    public static void toJson(ServerEventUnlock obj, Map<String, Object> json) {
        // The guard keeps a null type out of ServerEventType.serialize, which would throw, and
        // leaves the key absent.
        if (obj.getEventType() != null) {
            json.put("eventType", ServerEventType.serialize(obj.getEventType()));
        }
    }
}
