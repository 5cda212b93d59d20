/*
 * Maps ServerEventInternetState to and from JSON, using the inherited "eventType" key plus
 * "state".
 */
package io.zalnetia.common.model.events;

import io.vertx.core.json.JsonObject;
import io.vertx.core.json.impl.JsonUtil;

import java.util.Base64;

/**
 * Converter and mapper for {@link ServerEventInternetState}.
 * NOTE: This class has been automatically generated from the {@link ServerEventInternetState} original class using Vert.x codegen.
 */
public class ServerEventInternetStateConverter {
  private static final Base64.Decoder BASE64_DECODER = JsonUtil.BASE64_DECODER;
  private static final Base64.Encoder BASE64_ENCODER = JsonUtil.BASE64_ENCODER;

  /**
   * Keys are matched exactly. "eventType" needs a String and "state" a Boolean, so a string such
   * as "true" for state is skipped and the field is unchanged.
   */
  public static void fromJson(Iterable<java.util.Map.Entry<String, Object>> json, ServerEventInternetState obj) {
    for (java.util.Map.Entry<String, Object> member : json) {
      switch (member.getKey()) {
        case "eventType":
          if (member.getValue() instanceof String) {
            obj.setEventType(ServerEventType.deserialize((String)member.getValue()));
          }
          break;
        case "state":
          if (member.getValue() instanceof Boolean) {
            obj.setState((Boolean)member.getValue());
          }
          break;
      }
    }
  }

  public static void toJson(ServerEventInternetState obj, JsonObject json) {
    toJson(obj, json.getMap());
  }

  /**
   * eventType is omitted when null. state is a primitive and is always written, false included.
   */
  public static void toJson(ServerEventInternetState obj, java.util.Map<String, Object> json) {
    if (obj.getEventType() != null) {
      json.put("eventType", ServerEventType.serialize(obj.getEventType()));
    }
    json.put("state", obj.isState());
  }
}
