/*
 * Maps a FeThrottlingDay to and from JSON. Reading builds a new ArrayList of FeThrottlingInterval
 * from a JSON array and turns the weekDay string into a FeWeekDay through FeWeekDay.deserialize.
 * Writing nests each interval's own toJson output and serializes the weekday, skipping any field
 * that is null.
 */
package io.zalnetia.common.model;

import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;
import io.vertx.core.json.impl.JsonUtil;

import java.util.Base64;

public class FeThrottlingDayConverter {

  private static final Base64.Decoder BASE64_DECODER = JsonUtil.BASE64_DECODER;
  private static final Base64.Encoder BASE64_ENCODER = JsonUtil.BASE64_ENCODER;

  public static void fromJson(Iterable<java.util.Map.Entry<String, Object>> json, FeThrottlingDay obj) {
    for (java.util.Map.Entry<String, Object> member : json) {
      switch (member.getKey()) {
        // Only JsonObject items become intervals, and other items such as strings or nulls are
        // dropped silently: an array of three items where one is a string yields two intervals.
        case "throttlingIntervals":
          if (member.getValue() instanceof JsonArray) {
            java.util.ArrayList<FeThrottlingInterval> list = new java.util.ArrayList<>();
            ((Iterable<Object>) member.getValue()).forEach(item -> {
              if (item instanceof JsonObject)
                list.add(new FeThrottlingInterval((JsonObject) item));
            });
            obj.setThrottlingIntervals(list);
          }
          break;
        case "weekDay":
          if (member.getValue() instanceof String) {
            obj.setWeekDay(FeWeekDay.deserialize((String)member.getValue()));
          }
          break;
      }
    }
  }

  public static void toJson(FeThrottlingDay obj, JsonObject json) {
    toJson(obj, json.getMap());
  }

  public static void toJson(FeThrottlingDay obj, java.util.Map<String, Object> json) {
    // A null list omits the key entirely, while an empty list writes an empty array.
    if (obj.getThrottlingIntervals() != null) {
      JsonArray array = new JsonArray();
      obj.getThrottlingIntervals().forEach(item -> array.add(item.toJson()));
      json.put("throttlingIntervals", array);
    }
    if (obj.getWeekDay() != null) {
      json.put("weekDay", FeWeekDay.serialize(obj.getWeekDay()));
    }
  }
}
