/*
 * Maps the base ServerEvent's single property, its event type, to and from the "eventType" string.
 */
package io.zalnetia.common.model.events;

import io.vertx.core.json.JsonObject;
import io.vertx.core.json.impl.JsonUtil;

import java.util.Base64;

/**
 * Converter and mapper for {@link ServerEvent}.
 * NOTE: This class has been automatically generated from the {@link ServerEvent} original class using Vert.x codegen.
 */
public class ServerEventConverter {
  private static final Base64.Decoder BASE64_DECODER = JsonUtil.BASE64_DECODER;
  private static final Base64.Encoder BASE64_ENCODER = JsonUtil.BASE64_ENCODER;

  /**
   * Only a String value is converted, using ServerEventType.deserialize. Any other value kind, or
   * a missing key, leaves the current type unchanged.
   */
  public static void fromJson(Iterable<java.util.Map.Entry<String, Object>> json, ServerEvent obj) {
    for (java.util.Map.Entry<String, Object> member : json) {
      switch (member.getKey()) {
        case "eventType":
          if (member.getValue() instanceof String) {
            obj.setEventType(ServerEventType.deserialize((String)member.getValue()));
          }
          break;
      }
    }
  }

  public static void toJson(ServerEvent obj, JsonObject json) {
    toJson(obj, json.getMap());
  }

  /**
   * A null type writes nothing, so the map gets no "eventType" entry rather than a null one.
   */
  public static void toJson(ServerEvent obj, java.util.Map<String, Object> json) {
    if (obj.getEventType() != null) {
      json.put("eventType", ServerEventType.serialize(obj.getEventType()));
    }
  }
}
