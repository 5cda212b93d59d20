/*
 * Maps the policy configuration to and from a Vert.x JSON map key by key. fromJson walks the
 * entries and calls the matching setter only when the value has the expected JSON type; toJson
 * writes both second counts unconditionally and each unit-plus-display pair only when its unit is
 * set.
 */
package io.zalnetia.common.model;

import io.vertx.core.json.JsonObject;
import io.vertx.core.json.impl.JsonUtil;

import java.util.Base64;
import java.util.Map;

/**
 * Converter and mapper for {@link io.zalnetia.common.model.FeVolumeImmutabilityPolicyConfiguration}.
 * NOTE: This class has been automatically generated from the {@link io.zalnetia.common.model.FeVolumeImmutabilityPolicyConfiguration} original class using Vert.x codegen.
 */
public class FeVolumeImmutabilityPolicyConfigurationConverter {

  private static final Base64.Decoder BASE64_DECODER = JsonUtil.BASE64_DECODER;
  private static final Base64.Encoder BASE64_ENCODER = JsonUtil.BASE64_ENCODER;

  /**
   * Unknown keys are ignored, including afterForDisplay and durationForDisplay, so display values
   * are never read back and are recomputed from the seconds on each toJson. A value of the wrong
   * type, or JSON null, leaves the field as it was.
   */
  public static void fromJson(Iterable<Map.Entry<String, Object>> json, FeVolumeImmutabilityPolicyConfiguration obj) {
    for (Map.Entry<String, Object> member : json) {
      switch (member.getKey()) {
        case "afterDisplayUnit":
          if (member.getValue() instanceof String) {
            obj.setAfterDisplayUnit(FeTimeUnit.deserialize((String)member.getValue()));
          }
          break;
        case "afterSeconds":
          if (member.getValue() instanceof Number) {
            // longValue truncates a fractional number, so 90.7 becomes 90.
            obj.setAfterSeconds(((Number)member.getValue()).longValue());
          }
          break;
        case "durationDisplayUnit":
          if (member.getValue() instanceof String) {
            obj.setDurationDisplayUnit(FeTimeUnit.deserialize((String)member.getValue()));
          }
          break;
        case "durationSeconds":
          if (member.getValue() instanceof Number) {
            obj.setDurationSeconds(((Number)member.getValue()).longValue());
          }
          break;
      }
    }
  }

  public static void toJson(FeVolumeImmutabilityPolicyConfiguration obj, JsonObject json) {
    // Writes straight into the JSON object's backing map, so existing keys with the same names are
    // overwritten.
    toJson(obj, json.getMap());
  }

  public static void toJson(FeVolumeImmutabilityPolicyConfiguration obj, Map<String, Object> json) {
    // Each display value is written only with its unit, because its getter switches on that unit.
    if (obj.getAfterDisplayUnit() != null) {
      json.put("afterDisplayUnit", FeTimeUnit.serialize(obj.getAfterDisplayUnit()));
      json.put("afterForDisplay", obj.getAfterForDisplay());
    }
    // A primitive long, so this key is present even when the value is 0.
    json.put("afterSeconds", obj.getAfterSeconds());
    if (obj.getDurationDisplayUnit() != null) {
      json.put("durationDisplayUnit", FeTimeUnit.serialize(obj.getDurationDisplayUnit()));
      json.put("durationForDisplay", obj.getDurationForDisplay());
    }
    json.put("durationSeconds", obj.getDurationSeconds());
  }
}
