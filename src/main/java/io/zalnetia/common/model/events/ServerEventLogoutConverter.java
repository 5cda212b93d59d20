/*
 * Converts ServerEventLogout to and from JSON, with the event type as its only property.
 */
package io.zalnetia.common.model.events;

import io.vertx.core.json.JsonObject;
import io.vertx.core.json.impl.JsonUtil;

import java.util.Base64;

/**
 * Converter and mapper for {@link ServerEventLogout}.
 * NOTE: This class has been automatically generated from the {@link ServerEventLogout} original class using Vert.x codegen.
 */
public class ServerEventLogoutConverter {
  private static final Base64.Decoder BASE64_DECODER = JsonUtil.BASE64_DECODER;
  private static final Base64.Encoder BASE64_ENCODER = JsonUtil.BASE64_ENCODER;

  /**
   * Only a String "eventType" is read, through ServerEventType.deserialize. A missing key or a
   * non-String value keeps the current type.
   */
  public static void fromJson(Iterable<java.util.Map.Entry<String, Object>> json, ServerEventLogout obj) {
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

  public static void toJson(ServerEventLogout obj, JsonObject json) {
    toJson(obj, json.getMap());
  }

  /**
   * Skips "eventType" when the type is null, so nothing is written in that case.
   */
  public static void toJson(ServerEventLogout obj, java.util.Map<String, Object> json) {
    if (obj.getEventType() != null) {
      json.put("eventType", ServerEventType.serialize(obj.getEventType()));
    }
  }
}
