/*
 * Copies a FeAirGapWeekDaySchedule to and from JSON, where the intervals form an array of objects
 * and the week day is a string. Each interval goes through FeAirGapInterval's own JSON constructor
 * and toJson, so the nested format is defined there.
 */
package io.zalnetia.common.model.volume;

import io.zalnetia.common.model.FeWeekDay;
import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;
import io.vertx.core.json.impl.JsonUtil;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Map;

/**
 * Converter and mapper for {@link io.zalnetia.common.model.volume.FeAirGapWeekDaySchedule}.
 * NOTE: This class has been automatically generated from the {@link io.zalnetia.common.model.volume.FeAirGapWeekDaySchedule} original class using Vert.x codegen.
 */
public class FeAirGapWeekDayScheduleConverter {

  private static final Base64.Decoder BASE64_DECODER = JsonUtil.BASE64_DECODER;
  private static final Base64.Encoder BASE64_ENCODER = JsonUtil.BASE64_ENCODER;

  /**
   * Keys other than the two handled are ignored, and a value of the wrong JSON type leaves that
   * field untouched.
   */
  public static void fromJson(Iterable<Map.Entry<String, Object>> json, FeAirGapWeekDaySchedule obj) {
    for (Map.Entry<String, Object> member : json) {
      switch (member.getKey()) {
        case "airGapIntervals":
          if (member.getValue() instanceof JsonArray) {
            // A new list replaces any previous one. Array items that are not JSON objects are
            // dropped, so an array of two objects and a string yields two intervals.
            ArrayList<FeAirGapInterval> list =  new ArrayList<>();
            ((Iterable<Object>)member.getValue()).forEach( item -> {
              if (item instanceof JsonObject)
                list.add(new FeAirGapInterval((JsonObject)item));
            });
            obj.setAirGapIntervals(list);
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

  public static void toJson(FeAirGapWeekDaySchedule obj, JsonObject json) {
    toJson(obj, json.getMap());
  }

  public static void toJson(FeAirGapWeekDaySchedule obj, Map<String, Object> json) {
    if (obj.getAirGapIntervals() != null) {
      JsonArray array = new JsonArray();
      // Intervals are written in list order; a null element throws NullPointerException on
      // item.toJson().
      obj.getAirGapIntervals().forEach(item -> array.add(item.toJson()));
      json.put("airGapIntervals", array);
    }
    if (obj.getWeekDay() != null) {
      json.put("weekDay", FeWeekDay.serialize(obj.getWeekDay()));
    }
  }
}
