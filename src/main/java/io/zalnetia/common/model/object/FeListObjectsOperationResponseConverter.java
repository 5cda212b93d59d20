/*
 * Maps FeListObjectsOperationResponse to and from JSON. fromJson sets the two markers from string
 * values and rebuilds the objects list by constructing a FeObject from each JSON object in the
 * array. toJson writes the non-null fields and turns each FeObject back into JSON through its own
 * toJson. Unknown keys and values of the wrong JSON type are ignored.
 */
package io.zalnetia.common.model.object;

import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;
import io.vertx.core.json.impl.JsonUtil;

import java.util.Base64;

/**
 * Converter and mapper for {@link io.zalnetia.common.model.object.FeListObjectsOperationResponse}.
 * NOTE: This class has been automatically generated from the {@link io.zalnetia.common.model.object.FeListObjectsOperationResponse} original class using Vert.x codegen.
 */
public class FeListObjectsOperationResponseConverter {

  private static final Base64.Decoder BASE64_DECODER = JsonUtil.BASE64_DECODER;
  private static final Base64.Encoder BASE64_ENCODER = JsonUtil.BASE64_ENCODER;

  public static void fromJson(Iterable<java.util.Map.Entry<String, Object>> json, FeListObjectsOperationResponse obj) {
    for (java.util.Map.Entry<String, Object> member : json) {
      switch (member.getKey()) {
        case "nextMarkerBackward":
          if (member.getValue() instanceof String) {
            obj.setNextMarkerBackward((String)member.getValue());
          }
          break;
        case "nextMarkerForward":
          if (member.getValue() instanceof String) {
            obj.setNextMarkerForward((String)member.getValue());
          }
          break;
        case "objects":
          if (member.getValue() instanceof JsonArray) {
            java.util.ArrayList<io.zalnetia.common.model.object.FeObject> list_objects = new java.util.ArrayList<io.zalnetia.common.model.object.FeObject>();
            ((Iterable<Object>)member.getValue()).forEach( item -> {
                // Array items that are not JSON objects are dropped, so [{...}, "x"] gives a
                // one-element list; each kept item goes through FeObject(JsonObject).
                if (item instanceof JsonObject)
                  list_objects.add(new io.zalnetia.common.model.object.FeObject((JsonObject)item));
            });
            obj.setObjects(list_objects);
          }
          break;
      }
    }
  }

  public static void toJson(FeListObjectsOperationResponse obj, JsonObject json) {
    // Writes into the JsonObject's own map, so the fields appear directly in the caller's json.
    toJson(obj, json.getMap());
  }

  public static void toJson(FeListObjectsOperationResponse obj, java.util.Map<String, Object> json) {
    if (obj.getNextMarkerBackward() != null) {
      json.put("nextMarkerBackward", obj.getNextMarkerBackward());
    }
    if (obj.getNextMarkerForward() != null) {
      json.put("nextMarkerForward", obj.getNextMarkerForward());
    }
    if (obj.getObjects() != null) {
      JsonArray array = new JsonArray();
      obj.getObjects().forEach(item -> array.add(item.toJson()));
      json.put("objects", array);
    }
  }
}
