/*
 * Converts FeDeleteTrashAbortObjectOperation to and from JSON using only the key objectId.
 * fromJson sets the field on an existing instance, and toJson writes into a supplied JsonObject or
 * map.
 */
package io.zalnetia.common.model.object;

import io.vertx.core.json.JsonObject;
import io.vertx.core.json.impl.JsonUtil;

import java.util.Base64;
import java.util.Map;

public class FeDeleteTrashAbortObjectOperationConverter {

  private static final Base64.Decoder BASE64_DECODER = JsonUtil.BASE64_DECODER;
  private static final Base64.Encoder BASE64_ENCODER = JsonUtil.BASE64_ENCODER;

  public static void fromJson(Iterable<java.util.Map.Entry<String, Object>> json, FeDeleteTrashAbortObjectOperation obj) {
    for (java.util.Map.Entry<String, Object> member : json) {
      switch (member.getKey()) {
        case "objectId":
          // A value of any other type, JSON null included, leaves objectId as it was.
          if (member.getValue() instanceof String) {
            obj.setObjectId((String)member.getValue());
          }
          break;
      }
    }
  }

  public static void toJson(FeDeleteTrashAbortObjectOperation obj, JsonObject json) {
    toJson(obj, json.getMap());
  }

  public static void toJson(FeDeleteTrashAbortObjectOperation obj, Map<String, Object> json) {
    // Skipping null keeps the key absent, so toJson on an empty instance gives {}.
    if (obj.getObjectId() != null) {
      json.put("objectId", obj.getObjectId());
    }
  }
}
