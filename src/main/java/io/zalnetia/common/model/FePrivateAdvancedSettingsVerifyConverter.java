/*
 * Maps the two throttling schedules of FePrivateAdvancedSettingsVerify to and from JSON arrays of
 * FeThrottlingDay objects. fromJson reads the keys downloadThrottlingSchedule and
 * uploadThrottlingSchedule. The toJson overloads write the same keys, so output from toJson can be
 * fed back to fromJson.
 */
package io.zalnetia.common.model;

import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;
import io.vertx.core.json.impl.JsonUtil;

import java.util.Base64;
import java.util.Map;

public class FePrivateAdvancedSettingsVerifyConverter {

  private static final Base64.Decoder BASE64_DECODER = JsonUtil.BASE64_DECODER;
  private static final Base64.Encoder BASE64_ENCODER = JsonUtil.BASE64_ENCODER;

  /**
   * Other keys, non-array values and JSON nulls are ignored, and the current list stays as it was.
   */
  public static void fromJson(Iterable<Map.Entry<String, Object>> json, FePrivateAdvancedSettingsVerify obj) {
    for (java.util.Map.Entry<String, Object> member : json) {
      switch (member.getKey()) {
        case "downloadThrottlingSchedule":
          if (member.getValue() instanceof JsonArray) {
            // A new list is built on every match, so if a key repeats in the input, the last array
            // seen wins. Items that are not JSON objects are skipped.
            java.util.ArrayList<io.zalnetia.common.model.FeThrottlingDay> list =  new java.util.ArrayList<>();
            ((Iterable<Object>)member.getValue()).forEach( item -> {
              if (item instanceof JsonObject)
                list.add(new io.zalnetia.common.model.FeThrottlingDay((JsonObject)item));
            });
            obj.setDownloadThrottlingSchedule(list);
          }
          break;
        case "uploadThrottlingSchedule":
          if (member.getValue() instanceof JsonArray) {
            java.util.ArrayList<io.zalnetia.common.model.FeThrottlingDay> list =  new java.util.ArrayList<>();
            ((Iterable<Object>)member.getValue()).forEach( item -> {
              if (item instanceof JsonObject)
                list.add(new io.zalnetia.common.model.FeThrottlingDay((JsonObject)item));
            });
            obj.setUploadThrottlingSchedule(list);
          }
          break;
      }
    }
  }

  public static void toJson(FePrivateAdvancedSettingsVerify obj, JsonObject json) {
    // Puts into the JsonObject's backing map and keeps any other keys already there.
    toJson(obj, json.getMap());
  }

  /**
   * A null list is left out rather than written as null. An empty list is written as an empty
   * array.
   */
  public static void toJson(FePrivateAdvancedSettingsVerify obj, java.util.Map<String, Object> json) {
    if (obj.getDownloadThrottlingSchedule() != null) {
      JsonArray array = new JsonArray();
      obj.getDownloadThrottlingSchedule().forEach(item -> array.add(item.toJson()));
      json.put("downloadThrottlingSchedule", array);
    }
    if (obj.getUploadThrottlingSchedule() != null) {
      JsonArray array = new JsonArray();
      obj.getUploadThrottlingSchedule().forEach(item -> array.add(item.toJson()));
      json.put("uploadThrottlingSchedule", array);
    }
  }
}
