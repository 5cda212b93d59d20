/*
 * Generated mapping between JSON and isEnabled and type, the two fields every schedule shares,
 * following the same rules as the subclass converters.
 */
package io.zalnetia.common.model.jobScheduling;

import io.vertx.core.json.JsonObject;
import io.vertx.core.json.impl.JsonUtil;

import java.util.Base64;
import java.util.Map;

/**
 * Converter and mapper for {@link io.zalnetia.common.model.jobScheduling.FeJobScheduling}.
 * NOTE: This class has been automatically generated from the {@link io.zalnetia.common.model.jobScheduling.FeJobScheduling} original class using Vert.x codegen.
 */
public class FeJobSchedulingConverter {

  private static final Base64.Decoder BASE64_DECODER = JsonUtil.BASE64_DECODER;
  private static final Base64.Encoder BASE64_ENCODER = JsonUtil.BASE64_ENCODER;

  /**
   * Members with other keys or wrong JSON types are ignored. A type string that matches no
   * constant sets the type to null.
   */
  public static void fromJson(Iterable<Map.Entry<String, Object>> json, FeJobScheduling obj) {
    for (Map.Entry<String, Object> member : json) {
      switch (member.getKey()) {
        case "isEnabled":
          if (member.getValue() instanceof Boolean) {
            obj.setIsEnabled((Boolean)member.getValue());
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

  public static void toJson(FeJobScheduling obj, JsonObject json) {
    toJson(obj, json.getMap());
  }

  /**
   * isEnabled is always written. type is written as its lower-camel value, so ONE_TIME becomes
   * "oneTime", and it is left out when null.
   */
  public static void toJson(FeJobScheduling obj, Map<String, Object> json) {
    json.put("isEnabled", obj.getIsEnabled());
    if (obj.getType() != null) {
      json.put("type", FeJobSchedulingType.serialize(obj.getType()));
    }
  }
}
