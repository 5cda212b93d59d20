/*
 * Copies the two record fields between a FeTrashConfigurationRecord and JSON. Reading accepts any
 * Number, narrowing it to long for the timestamp and to int for retention days, and ignores other
 * value types and unknown keys. Writing always puts both keys.
 */
package io.zalnetia.common.model;

import io.vertx.core.json.JsonObject;
import io.vertx.core.json.impl.JsonUtil;

import java.util.Base64;

public class FeTrashConfigurationRecordConverter {

  private static final Base64.Decoder BASE64_DECODER = JsonUtil.BASE64_DECODER;
  private static final Base64.Encoder BASE64_ENCODER = JsonUtil.BASE64_ENCODER;

  public static void fromJson(Iterable<java.util.Map.Entry<String, Object>> json, FeTrashConfigurationRecord obj) {
    for (java.util.Map.Entry<String, Object> member : json) {
      switch (member.getKey()) {
        case "effectiveTimestamp":
          if (member.getValue() instanceof Number) {
            obj.setEffectiveTimestamp(((Number) member.getValue()).longValue());
          }
          break;
        case "retentionDays":
          if (member.getValue() instanceof Number) {
            // intValue truncates, so 14.5 becomes 14 days.
            obj.setRetentionDays(((Number) member.getValue()).intValue());
          }
          break;
      }
    }
  }

  public static void toJson(FeTrashConfigurationRecord obj, JsonObject json) {
    toJson(obj, json.getMap());
  }

  /**
   * Both keys are written even when zero, since primitive fields cannot be null.
   */
  public static void toJson(FeTrashConfigurationRecord obj, java.util.Map<String, Object> json) {
    json.put("effectiveTimestamp", obj.getEffectiveTimestamp());
    json.put("retentionDays", obj.getRetentionDays());
  }

}
