/*
 * Copies a FeSmbShareConflictResponse to and from JSON: the two paths as strings and the shares as
 * an array of objects. Each share is built by FeSmbShareEntry's JsonObject constructor on read and
 * rendered by its toJson on write, so the nested layout lives in that class.
 */
package io.zalnetia.common.model.volume;

import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;
import io.vertx.core.json.impl.JsonUtil;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Map;

/**
 * Converter and mapper for {@link io.zalnetia.common.model.volume.FeSmbShareConflictResponse}.
 * NOTE: This class has been automatically generated from the {@link io.zalnetia.common.model.volume.FeSmbShareConflictResponse} original class using Vert.x codegen.
 */
public class FeSmbShareConflictResponseConverter {

  private static final Base64.Decoder BASE64_DECODER = JsonUtil.BASE64_DECODER;
  private static final Base64.Encoder BASE64_ENCODER = JsonUtil.BASE64_ENCODER;

  /**
   * Unknown keys and values of the wrong JSON type are skipped, leaving those fields as they were.
   */
  public static void fromJson(Iterable<Map.Entry<String, Object>> json, FeSmbShareConflictResponse obj) {
    for (Map.Entry<String, Object> member : json) {
      switch (member.getKey()) {
        case "newPath":
          if (member.getValue() instanceof String) {
            obj.setNewPath((String)member.getValue());
          }
          break;
        case "oldPath":
          if (member.getValue() instanceof String) {
            obj.setOldPath((String)member.getValue());
          }
          break;
        case "shares":
          if (member.getValue() instanceof JsonArray) {
            // A fresh list replaces any earlier one. Non-object array items are dropped, so an
            // array of two objects and a number gives two shares.
            ArrayList<FeSmbShareEntry> list =  new ArrayList<>();
            ((Iterable<Object>)member.getValue()).forEach( item -> {
              if (item instanceof JsonObject)
                list.add(new FeSmbShareEntry((JsonObject)item));
            });
            obj.setShares(list);
          }
          break;
      }
    }
  }

  public static void toJson(FeSmbShareConflictResponse obj, JsonObject json) {
    toJson(obj, json.getMap());
  }

  /**
   * Null paths and a null share list are left out of the output; an empty list is still written as
   * an empty array.
   */
  public static void toJson(FeSmbShareConflictResponse obj, Map<String, Object> json) {
    if (obj.getNewPath() != null) {
      json.put("newPath", obj.getNewPath());
    }
    if (obj.getOldPath() != null) {
      json.put("oldPath", obj.getOldPath());
    }
    if (obj.getShares() != null) {
      JsonArray array = new JsonArray();
      // Shares are written in list order; a null element throws NullPointerException on
      // item.toJson().
      obj.getShares().forEach(item -> array.add(item.toJson()));
      json.put("shares", array);
    }
  }
}
