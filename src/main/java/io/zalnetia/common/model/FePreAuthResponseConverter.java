/*
 * Copies the one externalUser field between a FePreAuthResponse and JSON. Reading walks the
 * entries, and writing goes into the map that backs a JsonObject.
 */
package io.zalnetia.common.model;

import io.vertx.core.json.JsonObject;
import io.vertx.core.json.impl.JsonUtil;

import java.util.Base64;
import java.util.Map;

/**
 * Converter and Mapper for {@link io.zalnetia.common.model.FePreAuthResponse}.
 * NOTE: This class has been automatically generated from the {@link io.zalnetia.common.model.FePreAuthResponse} original class using Vert.x codegen.
 */
public class FePreAuthResponseConverter {

  private static final Base64.Decoder BASE64_DECODER = JsonUtil.BASE64_DECODER;
  private static final Base64.Encoder BASE64_ENCODER = JsonUtil.BASE64_ENCODER;

  /**
   * Only a Boolean value under "externalUser" is applied; other keys, and a value of any other
   * type, leave the object unchanged.
   */
  public static void fromJson(Iterable<java.util.Map.Entry<String, Object>> json, FePreAuthResponse obj) {
    for (java.util.Map.Entry<String, Object> member : json) {
      switch (member.getKey()) {
        case "externalUser":
          if (member.getValue() instanceof Boolean) {
            obj.setExternalUser((Boolean)member.getValue());
          }
          break;
      }
    }
  }

  public static void toJson(FePreAuthResponse obj, JsonObject json) {
    // Writes into the JsonObject's backing map, so the put is visible through json itself.
    toJson(obj, json.getMap());
  }

  public static void toJson(FePreAuthResponse obj, java.util.Map<String, Object> json) {
    // The field is a primitive, so the key is written on every call, as false when never set.
    json.put("externalUser", obj.isExternalUser());
  }
}
