/*
 * Moves the single previousState field between FePreviousCacheState and JSON in its lowercase
 * string form, through FeCacheState.serialize and deserialize.
 */
package io.zalnetia.common.model.cache;

import io.vertx.core.json.JsonObject;
import io.vertx.core.json.impl.JsonUtil;

import java.util.Base64;
import java.util.Map;

/**
 * Converter and mapper for {@link io.zalnetia.common.model.cache.FePreviousCacheState}.
 * NOTE: This class has been automatically generated from the {@link io.zalnetia.common.model.cache.FePreviousCacheState} original class using Vert.x codegen.
 */
public class FePreviousCacheStateConverter {

  private static final Base64.Decoder BASE64_DECODER = JsonUtil.BASE64_DECODER;
  private static final Base64.Encoder BASE64_ENCODER = JsonUtil.BASE64_ENCODER;

  /**
   * Only a string value is read. Because deserialize matches case-insensitively, "Removing"
   * restores REMOVING, while unknown text sets the field to null.
   */
  public static void fromJson(Iterable<java.util.Map.Entry<String, Object>> json, FePreviousCacheState obj) {
    for (java.util.Map.Entry<String, Object> member : json) {
      switch (member.getKey()) {
        case "previousState":
          if (member.getValue() instanceof String) {
            obj.setPreviousState(FeCacheState.deserialize((String)member.getValue()));
          }
          break;
      }
    }
  }

  public static void toJson(FePreviousCacheState obj, JsonObject json) {
    toJson(obj, json.getMap());
  }

  public static void toJson(FePreviousCacheState obj, java.util.Map<String, Object> json) {
    // A null state writes no key at all, so reading the result back leaves the field null.
    if (obj.getPreviousState() != null) {
      json.put("previousState", FeCacheState.serialize(obj.getPreviousState()));
    }
  }
}
