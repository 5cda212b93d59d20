/*
 * Generated mapping between FeDataPointObject and JSON, with timestamps carried as ISO-8601
 * instant strings.
 */
package io.zalnetia.common.model;

import io.vertx.core.json.JsonObject;
import io.vertx.core.json.impl.JsonUtil;

import java.time.Instant;
import java.time.format.DateTimeFormatter;
import java.util.Base64;

/**
 * Converter and mapper for {@link io.zalnetia.common.model.FeDataPointObject}.
 * NOTE: This class has been automatically generated from the {@link io.zalnetia.common.model.FeDataPointObject} original class using Vert.x codegen.
 */
public class FeDataPointObjectConverter {

  private static final Base64.Decoder BASE64_DECODER = JsonUtil.BASE64_DECODER;
  private static final Base64.Encoder BASE64_ENCODER = JsonUtil.BASE64_ENCODER;

  /**
   * Entries with an unknown key or a value of the wrong type are skipped, leaving the field
   * unchanged.
   */
  public static void fromJson(Iterable<java.util.Map.Entry<String, Object>> json, FeDataPointObject obj) {
    for (java.util.Map.Entry<String, Object> member : json) {
      switch (member.getKey()) {
        case "isAbsent":
          if (member.getValue() instanceof Boolean) {
            obj.setIsAbsent((Boolean)member.getValue());
          }
          break;
        case "ts":
          if (member.getValue() instanceof String) {
            // ISO_INSTANT parses a UTC instant string; a string that does not match the format
            // makes parse throw DateTimeParseException out of fromJson.
            obj.setTs(Instant.from(DateTimeFormatter.ISO_INSTANT.parse((String)member.getValue())));
          }
          break;
        case "value":
          if (member.getValue() instanceof Number) {
            // Any JSON number is accepted and narrowed with longValue, so 3.9 is stored as 3.
            obj.setValue(((Number)member.getValue()).longValue());
          }
          break;
      }
    }
  }

  public static void toJson(FeDataPointObject obj, JsonObject json) {
    toJson(obj, json.getMap());
  }

  public static void toJson(FeDataPointObject obj, java.util.Map<String, Object> json) {
    // The primitive fields are always written, even when 0 or false; only ts is omitted when null.
    json.put("isAbsent", obj.getIsAbsent());
    if (obj.getTs() != null) {
      json.put("ts", DateTimeFormatter.ISO_INSTANT.format(obj.getTs()));
    }
    json.put("value", obj.getValue());
  }
}
