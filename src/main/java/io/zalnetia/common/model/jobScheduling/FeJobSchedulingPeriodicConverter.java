/*
 * Generated mapping between FeJobSchedulingPeriodic and JSON. fromJson walks every member once and
 * sets the field whose key and JSON type match. toJson always writes frequency and isEnabled, and
 * writes the other members only when they are non-null, with type and week days in their
 * serialized string forms.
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
 * Converter and mapper for {@link io.zalnetia.common.model.jobScheduling.FeJobSchedulingPeriodic}.
 * NOTE: This class has been automatically generated from the {@link io.zalnetia.common.model.jobScheduling.FeJobSchedulingPeriodic} original class using Vert.x codegen.
 */
public class FeJobSchedulingPeriodicConverter {

  private static final Base64.Decoder BASE64_DECODER = JsonUtil.BASE64_DECODER;
  private static final Base64.Encoder BASE64_ENCODER = JsonUtil.BASE64_ENCODER;

  public static void fromJson(Iterable<Map.Entry<String, Object>> json, FeJobSchedulingPeriodic obj) {
    for (Map.Entry<String, Object> member : json) {
      switch (member.getKey()) {
        // Any JSON number is accepted and narrowed with intValue, so fractions are dropped and
        // 3600.9 becomes 3600.
        case "frequency":
          if (member.getValue() instanceof Number) {
            obj.setFrequency(((Number)member.getValue()).intValue());
          }
          break;
        // fromTime and toTime are copied as raw strings with no format check.
        case "fromTime":
          if (member.getValue() instanceof String) {
            obj.setFromTime((String)member.getValue());
          }
          break;
        case "isEnabled":
          if (member.getValue() instanceof Boolean) {
            obj.setIsEnabled((Boolean)member.getValue());
          }
          break;
        case "toTime":
          if (member.getValue() instanceof String) {
            obj.setToTime((String)member.getValue());
          }
          break;
        case "type":
          if (member.getValue() instanceof String) {
            obj.setType(FeJobSchedulingType.deserialize((String)member.getValue()));
          }
          break;
        // Builds a fresh list that replaces any earlier one. Items that are not strings are
        // skipped, so an array of two strings and one number yields a two-element list.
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

  public static void toJson(FeJobSchedulingPeriodic obj, JsonObject json) {
    toJson(obj, json.getMap());
  }

  public static void toJson(FeJobSchedulingPeriodic obj, Map<String, Object> json) {
    // Always written, as 0 when the frequency was never set.
    json.put("frequency", obj.getFrequency());
    if (obj.getFromTime() != null) {
      json.put("fromTime", obj.getFromTime());
    }
    json.put("isEnabled", obj.getIsEnabled());
    if (obj.getToTime() != null) {
      json.put("toTime", obj.getToTime());
    }
    if (obj.getType() != null) {
      json.put("type", FeJobSchedulingType.serialize(obj.getType()));
    }
    // An empty list is still written as an empty array; only a null list is left out.
    if (obj.getWeekDays() != null) {
      JsonArray array = new JsonArray();
      obj.getWeekDays().forEach(item -> array.add(FeWeekDay.serialize(item)));
      json.put("weekDays", array);
    }
  }
}
