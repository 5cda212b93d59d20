package io.zalnetia.common.model.events;

import io.vertx.core.json.JsonObject;
import io.vertx.core.json.impl.JsonUtil;

import java.util.Base64;

/**
 * Converter and mapper for {@link ServerEventConnected}.
 * NOTE: This class has been automatically generated from the {@link ServerEventConnected} original class using Vert.x codegen.
 */
public class ServerEventConnectedConverter {
  private static final Base64.Decoder BASE64_DECODER = JsonUtil.BASE64_DECODER;
  private static final Base64.Encoder BASE64_ENCODER = JsonUtil.BASE64_ENCODER;

  /**
   * Reads only "eventType". A non-String value is skipped and the current type kept. clientBus is
   * written by toJson but has no setter to read into; the ServerEventConnected JSON constructor
   * reads it.
   */
  public static void fromJson(Iterable<java.util.Map.Entry<String, Object>> json, ServerEventConnected obj) {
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

  public static void toJson(ServerEventConnected obj, JsonObject json) {
    toJson(obj, json.getMap());
  }

  /**
   * A null clientBus or eventType is left out rather than written as null.
   */
  public static void toJson(ServerEventConnected obj, java.util.Map<String, Object> json) {
    if (obj.getClientBus() != null) {
      json.put("clientBus", obj.getClientBus());
    }
    if (obj.getEventType() != null) {
      json.put("eventType", ServerEventType.serialize(obj.getEventType()));
    }
  }
}
