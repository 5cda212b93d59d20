/*
 * Copies FeCacheCleanInfo's two fields between an object and JSON by key name. Reading accepts
 * only a Boolean for "isCleaning" and a Number for "progress", and writing emits both keys every
 * time.
 */
package io.zalnetia.common.model.cache;

import io.vertx.core.json.JsonObject;
import io.vertx.core.json.impl.JsonUtil;

import java.util.Base64;
import java.util.Map;

/**
 * Converter and mapper for {@link io.zalnetia.common.model.cache.FeCacheCleanInfo}.
 * NOTE: This class has been automatically generated from the {@link io.zalnetia.common.model.cache.FeCacheCleanInfo} original class using Vert.x codegen.
 */
public class FeCacheCleanInfoConverter {

  private static final Base64.Decoder BASE64_DECODER = JsonUtil.BASE64_DECODER;
  private static final Base64.Encoder BASE64_ENCODER = JsonUtil.BASE64_ENCODER;

  /**
   * Entries with other keys or the wrong value types are ignored, leaving the target's field
   * unchanged. Progress goes through intValue, so 42.7 is stored as 42.
   */
  public static void fromJson(Iterable<java.util.Map.Entry<String, Object>> json, FeCacheCleanInfo obj) {
    for (java.util.Map.Entry<String, Object> member : json) {
      switch (member.getKey()) {
        case "isCleaning":
          if (member.getValue() instanceof Boolean) {
            obj.setIsCleaning((Boolean)member.getValue());
          }
          break;
        case "progress":
          if (member.getValue() instanceof Number) {
            obj.setProgress(((Number)member.getValue()).intValue());
          }
          break;
      }
    }
  }

  public static void toJson(FeCacheCleanInfo obj, JsonObject json) {
    // Writes into the JsonObject's underlying map, so the given object receives the entries
    // directly.
    toJson(obj, json.getMap());
  }

  public static void toJson(FeCacheCleanInfo obj, java.util.Map<String, Object> json) {
    json.put("isCleaning", obj.getIsCleaning());
    json.put("progress", obj.getProgress());
  }
}
