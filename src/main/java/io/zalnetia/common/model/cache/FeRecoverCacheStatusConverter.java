/*
 * Maps FeRecoverCacheStatus to and from JSON, one key per property, with keys named after the
 * accessor pairs.
 */
package io.zalnetia.common.model.cache;

import io.vertx.core.json.JsonObject;
import io.vertx.core.json.impl.JsonUtil;

import java.util.Base64;

/**
 * Converter and mapper for {@link FeRecoverCacheStatus}.
 * NOTE: This class has been automatically generated from the {@link FeRecoverCacheStatus} original class using Vert.x codegen.
 */
public class FeRecoverCacheStatusConverter {
  private static final Base64.Decoder BASE64_DECODER = JsonUtil.BASE64_DECODER;
  private static final Base64.Encoder BASE64_ENCODER = JsonUtil.BASE64_ENCODER;

  /**
   * Each key is applied only when its value has the expected JSON type; anything else is skipped
   * and the field is kept. Any Number is cut to long, so 1.9 for "blocksRecovered" becomes 1.
   */
  public static void fromJson(Iterable<java.util.Map.Entry<String, Object>> json, FeRecoverCacheStatus obj) {
    for (java.util.Map.Entry<String, Object> member : json) {
      switch (member.getKey()) {
        case "blocksRecovered":
          if (member.getValue() instanceof Number) {
            obj.setBlocksRecovered(((Number)member.getValue()).longValue());
          }
          break;
        case "cacheUrl":
          if (member.getValue() instanceof String) {
            obj.setCacheUrl((String)member.getValue());
          }
          break;
        // Named "running" because the accessors are isRunning/setRunning.
        case "running":
          if (member.getValue() instanceof Boolean) {
            obj.setRunning((Boolean)member.getValue());
          }
          break;
        case "sizeAddedToQueue":
          if (member.getValue() instanceof Number) {
            obj.setSizeAddedToQueue(((Number)member.getValue()).longValue());
          }
          break;
        case "sizeRecovered":
          if (member.getValue() instanceof Number) {
            obj.setSizeRecovered(((Number)member.getValue()).longValue());
          }
          break;
      }
    }
  }

  public static void toJson(FeRecoverCacheStatus obj, JsonObject json) {
    toJson(obj, json.getMap());
  }

  /**
   * Only cacheUrl is left out when null. The boolean and the three counters are primitives and are
   * always written, zeros included.
   */
  public static void toJson(FeRecoverCacheStatus obj, java.util.Map<String, Object> json) {
    json.put("blocksRecovered", obj.getBlocksRecovered());
    if (obj.getCacheUrl() != null) {
      json.put("cacheUrl", obj.getCacheUrl());
    }
    json.put("running", obj.isRunning());
    json.put("sizeAddedToQueue", obj.getSizeAddedToQueue());
    json.put("sizeRecovered", obj.getSizeRecovered());
  }
}
