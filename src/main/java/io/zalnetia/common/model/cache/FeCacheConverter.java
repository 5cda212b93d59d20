/*
 * Moves FeCache's fields between an object and JSON by key name. Reading handles id,
 * isUseAllAvailableSpace, state, totalSpace and usedSpace, each only when its value has the
 * expected type, and turns the state string into a value through FeCacheState.deserialize;
 * location is left to FeCache's own constructor. Writing adds a derived "fullUrl" and the
 * location's own JSON, and leaves out keys whose values are null.
 */
package io.zalnetia.common.model.cache;

import io.vertx.core.json.JsonObject;
import io.vertx.core.json.impl.JsonUtil;

import java.util.Base64;
import java.util.Map;

/**
 * Converter and mapper for {@link io.zalnetia.common.model.cache.FeCache}.
 * NOTE: This class has been automatically generated from the {@link io.zalnetia.common.model.cache.FeCache} original class using Vert.x codegen.
 */
public class FeCacheConverter {

  private static final Base64.Decoder BASE64_DECODER = JsonUtil.BASE64_DECODER;
  private static final Base64.Encoder BASE64_ENCODER = JsonUtil.BASE64_ENCODER;

  /**
   * A state string that matches no FeCacheState value is stored as null rather than rejected,
   * because deserialize compares case-insensitively and returns null for unknown text.
   */
  public static void fromJson(Iterable<java.util.Map.Entry<String, Object>> json, FeCache obj) {
    for (java.util.Map.Entry<String, Object> member : json) {
      switch (member.getKey()) {
        case "id":
          if (member.getValue() instanceof String) {
            obj.setId((String)member.getValue());
          }
          break;
        case "isUseAllAvailableSpace":
          if (member.getValue() instanceof Boolean) {
            obj.setIsUseAllAvailableSpace((Boolean)member.getValue());
          }
          break;
        case "state":
          if (member.getValue() instanceof String) {
            obj.setState(FeCacheState.deserialize((String)member.getValue()));
          }
          break;
        case "totalSpace":
          if (member.getValue() instanceof Number) {
            obj.setTotalSpace(((Number)member.getValue()).longValue());
          }
          break;
        case "usedSpace":
          if (member.getValue() instanceof Number) {
            obj.setUsedSpace(((Number)member.getValue()).longValue());
          }
          break;
      }
    }
  }

  public static void toJson(FeCache obj, JsonObject json) {
    toJson(obj, json.getMap());
  }

  public static void toJson(FeCache obj, java.util.Map<String, Object> json) {
    // fullUrl is derived from the location and has no matching case in fromJson, so it appears
    // only in output and is ignored when the JSON is read back.
    if (obj.getFullUrl() != null) {
      json.put("fullUrl", obj.getFullUrl());
    }
    if (obj.getId() != null) {
      json.put("id", obj.getId());
    }
    json.put("isUseAllAvailableSpace", obj.getIsUseAllAvailableSpace());
    if (obj.getLocation() != null) {
      json.put("location", obj.getLocation().toJson());
    }
    if (obj.getState() != null) {
      json.put("state", FeCacheState.serialize(obj.getState()));
    }
    json.put("totalSpace", obj.getTotalSpace());
    json.put("usedSpace", obj.getUsedSpace());
  }
}
