/*
 * Converts FeDeleteVersionsOperation to and from JSON under the keys objectId and versionIds, with
 * versionIds carried as a JsonArray of integers. fromJson fills the passed object in place, and
 * toJson skips null fields.
 */
package io.zalnetia.common.model.object;

import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;
import io.vertx.core.json.impl.JsonUtil;

import java.util.Base64;
import java.util.Map;

public class FeDeleteVersionsOperationConverter {

  private static final Base64.Decoder BASE64_DECODER = JsonUtil.BASE64_DECODER;
  private static final Base64.Encoder BASE64_ENCODER = JsonUtil.BASE64_ENCODER;

  public static void fromJson(Iterable<java.util.Map.Entry<String, Object>> json, FeDeleteVersionsOperation obj) {
    for (java.util.Map.Entry<String, Object> member : json) {
      switch (member.getKey()) {
        case "objectId":
          if (member.getValue() instanceof String) {
            obj.setObjectId((String)member.getValue());
          }
          break;
        case "versionIds":
          // Items that are not numbers are skipped and numbers are narrowed with intValue, so [3,
          // "x", 4.7] yields [3, 4].
          if (member.getValue() instanceof JsonArray) {
            java.util.ArrayList<java.lang.Integer> list = new java.util.ArrayList<>();
            ((Iterable<Object>)member.getValue()).forEach( item -> {
              if (item instanceof Number)
                list.add(((Number)item).intValue());
            });
            // The list built here is never null, so the setter's null check cannot fire.
            obj.setVersionIds(list);
          }
          break;
      }
    }
  }

  public static void toJson(FeDeleteVersionsOperation obj, JsonObject json) {
    toJson(obj, json.getMap());
  }

  public static void toJson(FeDeleteVersionsOperation obj, Map<String, Object> json) {
    if (obj.getObjectId() != null) {
      json.put("objectId", obj.getObjectId());
    }
    if (obj.getVersionIds() != null) {
      // The array is built fresh, so later edits to the resulting JSON do not touch versionIds.
      JsonArray array = new JsonArray();
      obj.getVersionIds().forEach(item -> array.add(item));
      json.put("versionIds", array);
    }
  }
}
