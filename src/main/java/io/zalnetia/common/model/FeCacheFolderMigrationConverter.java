package io.zalnetia.common.model;

import io.vertx.core.json.JsonObject;
import io.vertx.core.json.impl.JsonUtil;

import java.util.Base64;
import java.util.Map;

/**
 * Converter and mapper for {@link FeCacheFolderMigration}.
 * NOTE: This class has been automatically generated from the {@link FeCacheFolderMigration} original class using Vert.x codegen.
 */
public class FeCacheFolderMigrationConverter {

  private static final Base64.Decoder BASE64_DECODER = JsonUtil.BASE64_DECODER;
  private static final Base64.Encoder BASE64_ENCODER = JsonUtil.BASE64_ENCODER;

  /**
   * Only isRunning is read. Other keys, and a non-Boolean value such as null, are ignored, leaving
   * the field unchanged.
   */
  public static void fromJson(Iterable<java.util.Map.Entry<String, Object>> json, FeCacheFolderMigration obj) {
    for (java.util.Map.Entry<String, Object> member : json) {
      switch (member.getKey()) {
        case "isRunning":
          if (member.getValue() instanceof Boolean) {
            obj.setIsRunning((Boolean)member.getValue());
          }
          break;
      }
    }
  }

  public static void toJson(FeCacheFolderMigration obj, JsonObject json) {
    toJson(obj, json.getMap());
  }

  /**
   * isRunning is always written, so the output never omits it, even when false.
   */
  public static void toJson(FeCacheFolderMigration obj, java.util.Map<String, Object> json) {
    json.put("isRunning", obj.getIsRunning());
  }
}
