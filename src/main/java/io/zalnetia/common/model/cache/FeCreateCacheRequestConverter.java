/*
 * Maps FeCreateCacheRequest to and from JSON by key. fromJson reads only isUseAllAvailableSpace
 * and totalSpace, leaving location to the request's constructor. toJson writes the flag every time
 * and writes location and totalSpace only when they are set.
 */
package io.zalnetia.common.model.cache;

import io.vertx.core.json.JsonObject;
import io.vertx.core.json.impl.JsonUtil;

import java.util.Base64;
import java.util.Map;

/**
 * Converter and mapper for {@link io.zalnetia.common.model.cache.FeCreateCacheRequest}.
 * NOTE: This class has been automatically generated from the {@link io.zalnetia.common.model.cache.FeCreateCacheRequest} original class using Vert.x codegen.
 */
public class FeCreateCacheRequestConverter {

  private static final Base64.Decoder BASE64_DECODER = JsonUtil.BASE64_DECODER;
  private static final Base64.Encoder BASE64_ENCODER = JsonUtil.BASE64_ENCODER;

  /**
   * A non-numeric totalSpace or a non-Boolean flag is skipped and leaves its field unchanged. A
   * number is narrowed with longValue, so 1.5e9 becomes 1500000000.
   */
  public static void fromJson(Iterable<java.util.Map.Entry<String, Object>> json, FeCreateCacheRequest obj) {
    for (java.util.Map.Entry<String, Object> member : json) {
      switch (member.getKey()) {
        case "isUseAllAvailableSpace":
          if (member.getValue() instanceof Boolean) {
            obj.setIsUseAllAvailableSpace((Boolean)member.getValue());
          }
          break;
        case "totalSpace":
          if (member.getValue() instanceof Number) {
            obj.setTotalSpace(((Number)member.getValue()).longValue());
          }
          break;
      }
    }
  }

  public static void toJson(FeCreateCacheRequest obj, JsonObject json) {
    toJson(obj, json.getMap());
  }

  public static void toJson(FeCreateCacheRequest obj, java.util.Map<String, Object> json) {
    json.put("isUseAllAvailableSpace", obj.getIsUseAllAvailableSpace());
    if (obj.getLocation() != null) {
      // The location serialises itself through its own toJson, so its nested keys are decided by
      // the location class.
      json.put("location", obj.getLocation().toJson());
    }
    if (obj.getTotalSpace() != null) {
      json.put("totalSpace", obj.getTotalSpace());
    }
  }
}
