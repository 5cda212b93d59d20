/*
 * Copies FeVolumeInterface fields between an object and a JSON map. fromJson walks the entries and
 * sets fields for the two known keys, and toJson writes them back. Both use FeInterfaceId's
 * serialize and deserialize for the identifier.
 */
package io.zalnetia.common.model.volume;

import io.zalnetia.common.model.FeInterfaceId;
import io.vertx.core.json.JsonObject;
import io.vertx.core.json.impl.JsonUtil;

import java.util.Base64;

/**
 * Converter and mapper for {@link io.zalnetia.common.model.volume.FeVolumeInterface}.
 */
public class FeVolumeInterfaceConverter {

  private static final Base64.Decoder BASE64_DECODER = JsonUtil.BASE64_DECODER;
  private static final Base64.Encoder BASE64_ENCODER = JsonUtil.BASE64_ENCODER;

  /**
   * Unknown keys and values of the wrong JSON type are skipped. For example, {"isEnabled": "true"}
   * leaves the flag unchanged because the value is a string, not a Boolean.
   */
  public static void fromJson(Iterable<java.util.Map.Entry<String, Object>> json, FeVolumeInterface obj) {
    for (java.util.Map.Entry<String, Object> member : json) {
      switch (member.getKey()) {
        case "interfaceId":
          if (member.getValue() instanceof String) {
            obj.setInterfaceId(FeInterfaceId.deserialize((String)member.getValue()));
          }
          break;
        case "isEnabled":
          if (member.getValue() instanceof Boolean) {
            obj.setIsEnabled((Boolean)member.getValue());
          }
          break;
      }
    }
  }

  public static void toJson(FeVolumeInterface obj, JsonObject json) {
    toJson(obj, json.getMap());
  }

  /**
   * isEnabled is a primitive and is always written, while interfaceId is left out when null.
   */
  public static void toJson(FeVolumeInterface obj, java.util.Map<String, Object> json) {
    if (obj.getInterfaceId() != null) {
      json.put("interfaceId", FeInterfaceId.serialize(obj.getInterfaceId()));
    }
    json.put("isEnabled", obj.getIsEnabled());
  }
}
