/*
 * Generated mapping between FeJobSchedulingRecurrent and JSON. fromJson walks each member once and
 * sets the matching field only when the JSON type fits, ignoring other keys. toJson writes
 * isEnabled, runHours and runMinutes every time, and adds type and weekDays when they are
 * non-null.
 */
package io.zalnetia.common.model.jobScheduling;

import io.zalnetia.common.model.FeWeekDay;
import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;
import io.vertx.core.json.impl.JsonUtil;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Map;

/**
 * Converter and mapper for {@link io.zalnetia.common.model.jobScheduling.FeJobSchedulingRecurrent}.
 * NOTE: This class has been automatically generated from the {@link io.zalnetia.common.model.jobScheduling.FeJobSchedulingRecurrent} original class using Vert.x codegen.
 */
public class FeJobSchedulingRecurrentConverter {

  private static final Base64.Decoder BASE64_DECODER = JsonUtil.BASE64_DECODER;
  private static final Base64.Encoder BASE64_ENCODER = JsonUtil.BASE64_ENCODER;

  public static void fromJson(Iterable<Map.Entry<String, Object>> json, FeJobSchedulingRecurrent obj) {
    for (Map.Entry<String, Object> member : json) {
      switch (member.getKey()) {
        case "isEnabled":
          if (member.getValue() instanceof Boolean) {
            obj.setIsEnabled((Boolean)member.getValue());
          }
          break;
        // Any JSON number is narrowed with intValue, so 7.9 becomes hour 7. No range check is made
        // on hours or minutes.
        case "runHours":
          if (member.getValue() instanceof Number) {
            obj.setRunHours(((Number)member.getValue()).intValue());
          }
          break;
        case "runMinutes":
          if (member.getValue() instanceof Number) {
            obj.setRunMinutes(((Number)member.getValue()).intValue());
          }
          break;
        case "type":
          if (member.getValue() instanceof String) {
            obj.setType(FeJobSchedulingType.deserialize((String)member.getValue()));
          }
          break;
        // A fresh list replaces the old one, and non-string items in the array are dropped.
        case "weekDays":
          if (member.getValue() instanceof JsonArray) {
            ArrayList<FeWeekDay> list = new ArrayList<>();
            ((Iterable<Object>)member.getValue()).forEach( item -> {
              if (item instanceof String)
                list.add(FeWeekDay.deserialize((String)item));
            });
            obj.setWeekDays(list);
          }
          break;
      }
    }
  }

  public static void toJson(FeJobSchedulingRecurrent obj, JsonObject json) {
    toJson(obj, json.getMap());
  }

  public static void toJson(FeJobSchedulingRecurrent obj, Map<String, Object> json) {
    json.put("isEnabled", obj.getIsEnabled());
    // The getter boxes an int field, so this test always passes and runHours is written even when
    // never set, as 0. The same holds for runMinutes.
    if (obj.getRunHours() != null) {
      json.put("runHours", obj.getRunHours());
    }
    if (obj.getRunMinutes() != null) {
      json.put("runMinutes", obj.getRunMinutes());
    }
    if (obj.getType() != null) {
      json.put("type", FeJobSchedulingType.serialize(obj.getType()));
    }
    // Each day goes out through FeWeekDay.serialize in list order. An empty list yields an empty
    // array.
    if (obj.getWeekDays() != null) {
      JsonArray array = new JsonArray();
      obj.getWeekDays().forEach(item -> array.add(FeWeekDay.serialize(item)));
      json.put("weekDays", array);
    }
  }
}
