/*
 * Generated mapping between FeGhostSpaceEntry and JSON: releaseAt travels as an ISO-8601 instant
 * string and value as a number.
 */
package io.zalnetia.common.model;

import io.vertx.core.json.JsonObject;
import io.vertx.core.json.impl.JsonUtil;

import java.time.Instant;
import java.time.format.DateTimeFormatter;
import java.util.Base64;

/**
 * Converter and mapper for {@link io.zalnetia.common.model.FeGhostSpaceEntry}.
 * NOTE: This class has been automatically generated from the {@link io.zalnetia.common.model.FeGhostSpaceEntry} original class using Vert.x codegen.
 */
public class FeGhostSpaceEntryConverter {

  private static final Base64.Decoder BASE64_DECODER = JsonUtil.BASE64_DECODER;
  private static final Base64.Encoder BASE64_ENCODER = JsonUtil.BASE64_ENCODER;

  /**
   * Unknown keys and values of the wrong JSON type are skipped silently; a releaseAt string that
   * ISO_INSTANT cannot parse throws DateTimeParseException.
   */
  public static void fromJson(Iterable<java.util.Map.Entry<String, Object>> json, FeGhostSpaceEntry obj) {
    for (java.util.Map.Entry<String, Object> member : json) {
      switch (member.getKey()) {
        case "releaseAt":
          if (member.getValue() instanceof String) {
            obj.setReleaseAt(Instant.from(DateTimeFormatter.ISO_INSTANT.parse((String)member.getValue())));
          }
          break;
        case "value":
          if (member.getValue() instanceof Number) {
            // Fractional numbers are truncated by longValue, so 10.5 becomes 10.
            obj.setValue(((Number)member.getValue()).longValue());
          }
          break;
      }
    }
  }

  public static void toJson(FeGhostSpaceEntry obj, JsonObject json) {
    toJson(obj, json.getMap());
  }

  /**
   * value is always written because it is a primitive. releaseAt is left out when null, and
   * fromJson on the result then keeps it null.
   */
  public static void toJson(FeGhostSpaceEntry obj, java.util.Map<String, Object> json) {
    if (obj.getReleaseAt() != null) {
      json.put("releaseAt", DateTimeFormatter.ISO_INSTANT.format(obj.getReleaseAt()));
    }
    json.put("value", obj.getValue());
  }
}
