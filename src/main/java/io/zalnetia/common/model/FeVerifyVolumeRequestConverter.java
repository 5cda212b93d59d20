/*
 * Converts FeVerifyVolumeRequest to and from JSON for its single key, airGapScheduleList. fromJson
 * rebuilds the list element by element through the FeAirGapWeekDaySchedule JSON constructor.
 * toJson writes each element's toJson output into a fresh array.
 */
package io.zalnetia.common.model;

import io.zalnetia.common.model.volume.FeAirGapWeekDaySchedule;
import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;
import io.vertx.core.json.impl.JsonUtil;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Map;

/**
 * Converter for {@link io.zalnetia.common.model.FeVerifyVolumeRequest}.
 * NOTE: This class has been automatically generated from the {@link io.zalnetia.common.model.FeVerifyVolumeRequest} original class using Vert.x codegen.
 */
public class FeVerifyVolumeRequestConverter {

  private static final Base64.Decoder BASE64_DECODER = JsonUtil.BASE64_DECODER;
  private static final Base64.Encoder BASE64_ENCODER = JsonUtil.BASE64_ENCODER;

  public static void fromJson(Iterable<Map.Entry<String, Object>> json, FeVerifyVolumeRequest obj) {
    for (Map.Entry<String, Object> member : json) {
      switch (member.getKey()) {
        case "airGapScheduleList":
          if (member.getValue() instanceof JsonArray) {
            // Non-object elements are skipped, so [{...}, "x"] gives a one-element list. A value
            // that is not an array leaves the field untouched.
            ArrayList<FeAirGapWeekDaySchedule> list =  new ArrayList<>();
            ((Iterable<Object>)member.getValue()).forEach( item -> {
              if (item instanceof JsonObject)
                list.add(new FeAirGapWeekDaySchedule((JsonObject)item));
            });
            obj.setAirGapScheduleList(list);
          }
          break;
      }
    }
  }

  public static void toJson(FeVerifyVolumeRequest obj, JsonObject json) {
    toJson(obj, json.getMap());
  }

  public static void toJson(FeVerifyVolumeRequest obj, Map<String, Object> json) {
    // A null list leaves the key out, while an empty list writes an empty array.
    if (obj.getAirGapScheduleList() != null) {
      JsonArray array = new JsonArray();
      obj.getAirGapScheduleList().forEach(item -> array.add(item.toJson()));
      json.put("airGapScheduleList", array);
    }
  }
}
