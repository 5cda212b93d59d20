/*
 * Copies the two time strings of a FeAirGapInterval between JSON and the object. Values go through
 * the setters, so the empty-to-midnight rule of the two-argument constructor does not apply to
 * intervals read from JSON.
 */
package io.zalnetia.common.model.volume;

import io.vertx.core.json.JsonObject;
import io.vertx.core.json.impl.JsonUtil;

import java.util.Base64;
import java.util.Map;

/**
 * Converter and mapper for {@link io.zalnetia.common.model.volume.FeAirGapInterval}.
 * NOTE: This class has been automatically generated from the {@link io.zalnetia.common.model.volume.FeAirGapInterval} original class using Vert.x codegen.
 */
public class FeAirGapIntervalConverter {

  private static final Base64.Decoder BASE64_DECODER = JsonUtil.BASE64_DECODER;
  private static final Base64.Encoder BASE64_ENCODER = JsonUtil.BASE64_ENCODER;

  /**
   * Only string values under the two known keys are applied. Other keys and non-string values are
   * skipped, leaving those fields as they were.
   */
  public static void fromJson(Iterable<Map.Entry<String, Object>> json, FeAirGapInterval obj) {
    for (Map.Entry<String, Object> member : json) {
      switch (member.getKey()) {
        case "disabledFromTime":
          if (member.getValue() instanceof String) {
            obj.setDisabledFromTime((String)member.getValue());
          }
          break;
        case "disabledToTime":
          if (member.getValue() instanceof String) {
            obj.setDisabledToTime((String)member.getValue());
          }
          break;
      }
    }
  }

  public static void toJson(FeAirGapInterval obj, JsonObject json) {
    // Writes into the JsonObject's backing map, so the entries land in the object passed in.
    toJson(obj, json.getMap());
  }

  /**
   * A null time is omitted rather than written as JSON null.
   */
  public static void toJson(FeAirGapInterval obj, Map<String, Object> json) {
    if (obj.getDisabledFromTime() != null) {
      json.put("disabledFromTime", obj.getDisabledFromTime());
    }
    if (obj.getDisabledToTime() != null) {
      json.put("disabledToTime", obj.getDisabledToTime());
    }
  }
}
