/*
 * Converts FeS3Configuration. It reads each flag only when the value is a JSON boolean and writes
 * both flags on every call, since primitives cannot be null.
 */
package io.zalnetia.common.model;

import io.vertx.core.json.JsonObject;
import io.vertx.core.json.impl.JsonUtil;

import java.util.Base64;

/**
 * Converter for {@link io.zalnetia.common.model.FeS3Configuration}.
 */
public class FeS3ConfigurationConverter {

  private static final Base64.Decoder BASE64_DECODER = JsonUtil.BASE64_DECODER;
  private static final Base64.Encoder BASE64_ENCODER = JsonUtil.BASE64_ENCODER;

  public static void fromJson(Iterable<java.util.Map.Entry<String, Object>> json, FeS3Configuration obj) {
    for (java.util.Map.Entry<String, Object> member : json) {
      switch (member.getKey()) {
        case "isBucketVersioningEnabled":
          if (member.getValue() instanceof Boolean) {
            // The cast is checked just above, so unboxing cannot fail. A string value such as
            // "true" is ignored, and the flag keeps its current value.
            obj.setIsBucketVersioningEnabled((Boolean)member.getValue());
          }
          break;
        case "isObjectLockEnabled":
          if (member.getValue() instanceof Boolean) {
            obj.setIsObjectLockEnabled((Boolean)member.getValue());
          }
          break;
      }
    }
  }

  public static void toJson(FeS3Configuration obj, JsonObject json) {
    toJson(obj, json.getMap());
  }

  public static void toJson(FeS3Configuration obj, java.util.Map<String, Object> json) {
    // No null check is needed for a primitive, so the output always contains both keys, even when
    // they are false.
    json.put("isBucketVersioningEnabled", obj.getIsBucketVersioningEnabled());
    json.put("isObjectLockEnabled", obj.getIsObjectLockEnabled());
  }
}
