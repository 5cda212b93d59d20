/*
 * Maps a FeJobExclusionRule to and from JSON members. regexParam is carried as a plain string,
 * while regexType and targetType are strings written and read by the serialize and deserialize
 * helpers of their enum types. fromJson acts on these three keys only when the value is a String,
 * so unknown, missing or wrongly typed members leave the object's current values untouched. toJson
 * writes a key only when its field is non-null.
 */
package io.zalnetia.common.model;

import io.vertx.core.json.JsonObject;
import io.vertx.core.json.impl.JsonUtil;

import java.util.Base64;

/**
 * Converter and mapper for {@link io.zalnetia.common.model.FeJobExclusionRule}.
 * NOTE: This class has been automatically generated from the {@link io.zalnetia.common.model.FeJobExclusionRule} original class using Vert.x codegen.
 */
public class FeJobExclusionRuleConverter {

  private static final Base64.Decoder BASE64_DECODER = JsonUtil.BASE64_DECODER;
  private static final Base64.Encoder BASE64_ENCODER = JsonUtil.BASE64_ENCODER;

  public static void fromJson(Iterable<java.util.Map.Entry<String, Object>> json, FeJobExclusionRule obj) {
    for (java.util.Map.Entry<String, Object> member : json) {
      // Keys are matched exactly and case-sensitively; any other key falls through the switch
      // without effect.
      switch (member.getKey()) {
        case "regexParam":
          if (member.getValue() instanceof String) {
            obj.setRegexParam((String)member.getValue());
          }
          break;
        case "regexType":
          if (member.getValue() instanceof String) {
            obj.setRegexType(io.zalnetia.common.model.FeJobRegexType.deserialize((String)member.getValue()));
          }
          break;
        case "targetType":
          if (member.getValue() instanceof String) {
            obj.setTargetType(io.zalnetia.common.model.FeJobRuleTargetType.deserialize((String)member.getValue()));
          }
          break;
      }
    }
  }

  public static void toJson(FeJobExclusionRule obj, JsonObject json) {
    // Writes into the JsonObject's backing map, so the entries land in json itself.
    toJson(obj, json.getMap());
  }

  public static void toJson(FeJobExclusionRule obj, java.util.Map<String, Object> json) {
    if (obj.getRegexParam() != null) {
      json.put("regexParam", obj.getRegexParam());
    }
    if (obj.getRegexType() != null) {
      json.put("regexType", io.zalnetia.common.model.FeJobRegexType.serialize(obj.getRegexType()));
    }
    if (obj.getTargetType() != null) {
      json.put("targetType", io.zalnetia.common.model.FeJobRuleTargetType.serialize(obj.getTargetType()));
    }
  }
}
