/*
 * Maps FeRecoverCacheRequest to and from JSON, covering the encryption flag both ways and the
 * location on output only.
 */
package io.zalnetia.common.model.cache;

import io.vertx.core.json.JsonObject;
import io.vertx.core.json.impl.JsonUtil;

import java.util.Base64;

/**
 * Converter and mapper for {@link FeRecoverCacheRequest}.
 * NOTE: This class has been automatically generated from the {@link FeRecoverCacheRequest} original class using Vert.x codegen.
 */
public class FeRecoverCacheRequestConverter {
  private static final Base64.Decoder BASE64_DECODER = JsonUtil.BASE64_DECODER;
  private static final Base64.Encoder BASE64_ENCODER = JsonUtil.BASE64_ENCODER;

  /**
   * Reads only "wasEncryptionEnabled". A value that is not a Boolean is skipped and the current
   * flag is kept. Other keys, "location" included, are ignored here.
   */
  public static void fromJson(Iterable<java.util.Map.Entry<String, Object>> json, FeRecoverCacheRequest obj) {
    for (java.util.Map.Entry<String, Object> member : json) {
      switch (member.getKey()) {
        case "wasEncryptionEnabled":
          if (member.getValue() instanceof Boolean) {
            obj.setWasEncryptionEnabled((Boolean)member.getValue());
          }
          break;
      }
    }
  }

  public static void toJson(FeRecoverCacheRequest obj, JsonObject json) {
    toJson(obj, json.getMap());
  }

  /**
   * Writes "location" through the location's own toJson only when a location is set.
   * "wasEncryptionEnabled" is a primitive and is always written, false included.
   */
  public static void toJson(FeRecoverCacheRequest obj, java.util.Map<String, Object> json) {
    if (obj.getLocation() != null) {
      json.put("location", obj.getLocation().toJson());
    }
    json.put("wasEncryptionEnabled", obj.getWasEncryptionEnabled());
  }
}
