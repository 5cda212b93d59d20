/*
 * Translates FeDeleteTrashObjectsOperation to and from JSON for four keys. List fields are copied
 * element by element, so the object and the JSON never share a list. fromJson walks the entries
 * and dispatches on the key; toJson writes only the fields that are non-null.
 */
package io.zalnetia.common.model.object;

import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;
import io.vertx.core.json.impl.JsonUtil;

import java.util.Base64;
import java.util.Map;

public class FeDeleteTrashObjectsOperationConverter {

  private static final Base64.Decoder BASE64_DECODER = JsonUtil.BASE64_DECODER;
  private static final Base64.Encoder BASE64_ENCODER = JsonUtil.BASE64_ENCODER;

  public static void fromJson(Iterable<java.util.Map.Entry<String, Object>> json, FeDeleteTrashObjectsOperation obj) {
    for (java.util.Map.Entry<String, Object> member : json) {
      switch (member.getKey()) {
        case "disambiguationPage":
          // Any JSON number is accepted and truncated by intValue, so 2.9 becomes page 2.
          if (member.getValue() instanceof Number) {
            obj.setDisambiguationPage(((Number)member.getValue()).intValue());
          }
          break;
        case "exactMatch":
          if (member.getValue() instanceof Boolean) {
            obj.setExactMatch((Boolean)member.getValue());
          }
          break;
        case "objectIds":
          // Array items of the wrong type are dropped silently, so ["a", 5, "b"] becomes ["a",
          // "b"], and an empty array yields an empty list rather than null.
          if (member.getValue() instanceof JsonArray) {
            java.util.ArrayList<java.lang.String> list = new java.util.ArrayList<>();
            ((Iterable<Object>)member.getValue()).forEach( item -> {
              if (item instanceof String)
                list.add((String)item);
            });
            obj.setObjectIds(list);
          }
          break;
        case "selections":
          if (member.getValue() instanceof JsonArray) {
            java.util.ArrayList<java.lang.Integer> list = new java.util.ArrayList<>();
            ((Iterable<Object>)member.getValue()).forEach( item -> {
              // Each number is narrowed with intValue, so 1.5 becomes 1 and a long outside int
              // range keeps only its low 32 bits.
              if (item instanceof Number)
                list.add(((Number)item).intValue());
            });
            obj.setSelections(list);
          }
          break;
      }
    }
  }

  public static void toJson(FeDeleteTrashObjectsOperation obj, JsonObject json) {
    toJson(obj, json.getMap());
  }

  public static void toJson(FeDeleteTrashObjectsOperation obj, Map<String, Object> json) {
    // Null fields are omitted, so an object built only from objectIds serializes with no
    // exactMatch, selections or disambiguationPage keys.
    if (obj.getDisambiguationPage() != null) {
      json.put("disambiguationPage", obj.getDisambiguationPage());
    }
    if (obj.getExactMatch() != null) {
      json.put("exactMatch", obj.getExactMatch());
    }
    if (obj.getObjectIds() != null) {
      JsonArray array = new JsonArray();
      obj.getObjectIds().forEach(item -> array.add(item));
      json.put("objectIds", array);
    }
    if (obj.getSelections() != null) {
      JsonArray array = new JsonArray();
      obj.getSelections().forEach(item -> array.add(item));
      json.put("selections", array);
    }
  }
}
