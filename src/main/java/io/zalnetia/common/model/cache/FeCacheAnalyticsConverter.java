/*
 * Maps FeCacheAnalytics to and from JSON by key name. fromJson walks every entry and copies
 * "freeSize" and "usedSize" when their values are numbers, while toJson writes both keys every
 * time.
 */
package io.zalnetia.common.model.cache;

import io.vertx.core.json.JsonObject;
import io.vertx.core.json.impl.JsonUtil;

import java.util.Base64;
import java.util.Map;

/**
 * Converter and mapper for {@link io.zalnetia.common.model.cache.FeCacheAnalytics}.
 * NOTE: This class has been automatically generated from the {@link io.zalnetia.common.model.cache.FeCacheAnalytics} original class using Vert.x codegen.
 */
public class FeCacheAnalyticsConverter {

  private static final Base64.Decoder BASE64_DECODER = JsonUtil.BASE64_DECODER;
  private static final Base64.Encoder BASE64_ENCODER = JsonUtil.BASE64_ENCODER;

  /**
   * Keys other than the two handled ones are skipped, and a non-numeric value leaves its field as
   * it was. A fractional number is cut down by longValue, so 12.9 becomes 12.
   */
  public static void fromJson(Iterable<java.util.Map.Entry<String, Object>> json, FeCacheAnalytics obj) {
    for (java.util.Map.Entry<String, Object> member : json) {
      switch (member.getKey()) {
        case "freeSize":
          if (member.getValue() instanceof Number) {
            obj.setFreeSize(((Number)member.getValue()).longValue());
          }
          break;
        case "usedSize":
          if (member.getValue() instanceof Number) {
            obj.setUsedSize(((Number)member.getValue()).longValue());
          }
          break;
      }
    }
  }

  public static void toJson(FeCacheAnalytics obj, JsonObject json) {
    // Writes into the JsonObject's backing map, so the entries land directly in the given object.
    toJson(obj, json.getMap());
  }

  public static void toJson(FeCacheAnalytics obj, java.util.Map<String, Object> json) {
    json.put("freeSize", obj.getFreeSize());
    json.put("usedSize", obj.getUsedSize());
  }
}
