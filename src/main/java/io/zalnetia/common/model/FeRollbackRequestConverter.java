/*
 * Converts FeRollbackRequest to and from JSON. It writes rollbackDate with
 * DateTimeFormatter.ISO_INSTANT and reads it back with the same formatter, so an instant survives
 * a round trip. The volume id is copied as plain text, and a null field is omitted on output.
 */
package io.zalnetia.common.model;

import io.vertx.core.json.JsonObject;
import io.vertx.core.json.impl.JsonUtil;

import java.util.Base64;

/**
 * Converter for {@link io.zalnetia.common.model.FeRollbackRequest}.
 */
public class FeRollbackRequestConverter {

  private static final Base64.Decoder BASE64_DECODER = JsonUtil.BASE64_DECODER;
  private static final Base64.Encoder BASE64_ENCODER = JsonUtil.BASE64_ENCODER;

  public static void fromJson(Iterable<java.util.Map.Entry<String, Object>> json, FeRollbackRequest obj) {
    for (java.util.Map.Entry<String, Object> member : json) {
      switch (member.getKey()) {
        case "rollbackDate":
          if (member.getValue() instanceof String) {
            // The text is parsed with ISO_INSTANT and then turned into an Instant. Unparseable
            // text throws DateTimeParseException out of fromJson. Any fields set earlier in the
            // loop stay set, because the order depends on the map.
            obj.setRollbackDate(java.time.Instant.from(java.time.format.DateTimeFormatter.ISO_INSTANT.parse((String)member.getValue())));
          }
          break;
        case "volumeId":
          if (member.getValue() instanceof String) {
            obj.setVolumeId((String)member.getValue());
          }
          break;
      }
    }
  }

  public static void toJson(FeRollbackRequest obj, JsonObject json) {
    toJson(obj, json.getMap());
  }

  public static void toJson(FeRollbackRequest obj, java.util.Map<String, Object> json) {
    if (obj.getRollbackDate() != null) {
      // ISO_INSTANT always formats in UTC with a trailing Z, and prints fractional seconds only
      // when they are non-zero.
      json.put("rollbackDate", java.time.format.DateTimeFormatter.ISO_INSTANT.format(obj.getRollbackDate()));
    }
    if (obj.getVolumeId() != null) {
      json.put("volumeId", obj.getVolumeId());
    }
  }
}
