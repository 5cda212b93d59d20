/*
 * Generated mapping between FeJobSchedulingOneTime and JSON. It covers the shared isEnabled and
 * type members plus runAt, which travels as ISO-8601 instant text.
 */
package io.zalnetia.common.model.jobScheduling;

import io.vertx.core.json.JsonObject;
import io.vertx.core.json.impl.JsonUtil;

import java.time.Instant;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.Map;

/**
 * Converter and mapper for {@link io.zalnetia.common.model.jobScheduling.FeJobSchedulingOneTime}.
 * NOTE: This class has been automatically generated from the {@link io.zalnetia.common.model.jobScheduling.FeJobSchedulingOneTime} original class using Vert.x codegen.
 */
public class FeJobSchedulingOneTimeConverter {

  private static final Base64.Decoder BASE64_DECODER = JsonUtil.BASE64_DECODER;
  private static final Base64.Encoder BASE64_ENCODER = JsonUtil.BASE64_ENCODER;

  /**
   * Unknown keys and values of the wrong JSON type are skipped, leaving the matching field
   * unchanged.
   */
  public static void fromJson(Iterable<Map.Entry<String, Object>> json, FeJobSchedulingOneTime obj) {
    for (Map.Entry<String, Object> member : json) {
      switch (member.getKey()) {
        case "isEnabled":
          if (member.getValue() instanceof Boolean) {
            obj.setIsEnabled((Boolean)member.getValue());
          }
          break;
        case "runAt":
          if (member.getValue() instanceof String) {
            // ISO_INSTANT expects UTC text ending in "Z". A string it can't parse makes the parse
            // throw DateTimeParseException, which aborts the whole conversion.
            obj.setRunAt(Instant.from(DateTimeFormatter.ISO_INSTANT.parse((String)member.getValue())));
          }
          break;
        case "type":
          if (member.getValue() instanceof String) {
            obj.setType(FeJobSchedulingType.deserialize((String)member.getValue()));
          }
          break;
      }
    }
  }

  public static void toJson(FeJobSchedulingOneTime obj, JsonObject json) {
    toJson(obj, json.getMap());
  }

  public static void toJson(FeJobSchedulingOneTime obj, Map<String, Object> json) {
    json.put("isEnabled", obj.getIsEnabled());
    // runAt is left out when null, so reading the output back keeps the null that means run now.
    if (obj.getRunAt() != null) {
      json.put("runAt", DateTimeFormatter.ISO_INSTANT.format(obj.getRunAt()));
    }
    if (obj.getType() != null) {
      // type goes out as its lower-camel value, such as "oneTime".
      json.put("type", FeJobSchedulingType.serialize(obj.getType()));
    }
  }
}
