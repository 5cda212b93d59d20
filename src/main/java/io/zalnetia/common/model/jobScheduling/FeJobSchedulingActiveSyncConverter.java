/*
 * Generated mapping between FeJobSchedulingActiveSync and JSON for its flat members. The nested
 * schedules are written here by delegating to their own toJson, but they are read back by the
 * active-sync JSON constructor, not by fromJson.
 */
package io.zalnetia.common.model.jobScheduling;

import io.vertx.core.json.JsonObject;
import io.vertx.core.json.impl.JsonUtil;

import java.util.Base64;
import java.util.Map;

/**
 * Converter and mapper for {@link io.zalnetia.common.model.jobScheduling.FeJobSchedulingActiveSync}.
 * NOTE: This class has been automatically generated from the {@link io.zalnetia.common.model.jobScheduling.FeJobSchedulingActiveSync} original class using Vert.x codegen.
 */
public class FeJobSchedulingActiveSyncConverter {

  private static final Base64.Decoder BASE64_DECODER = JsonUtil.BASE64_DECODER;
  private static final Base64.Encoder BASE64_ENCODER = JsonUtil.BASE64_ENCODER;

  /**
   * Walks every member once. Unknown keys and values of the wrong JSON type are ignored, so those
   * fields keep whatever the object already held.
   */
  public static void fromJson(Iterable<Map.Entry<String, Object>> json, FeJobSchedulingActiveSync obj) {
    for (Map.Entry<String, Object> member : json) {
      switch (member.getKey()) {
        case "isEnabled":
          if (member.getValue() instanceof Boolean) {
            obj.setIsEnabled((Boolean)member.getValue());
          }
          break;
        case "isReconcileOnStartup":
          if (member.getValue() instanceof Boolean) {
            obj.setIsReconcileOnStartup((Boolean)member.getValue());
          }
          break;
        case "type":
          if (member.getValue() instanceof String) {
            // deserialize yields null for a string that matches no constant, and that null is
            // stored as the type.
            obj.setType(FeJobSchedulingType.deserialize((String)member.getValue()));
          }
          break;
      }
    }
  }

  public static void toJson(FeJobSchedulingActiveSync obj, JsonObject json) {
    toJson(obj, json.getMap());
  }

  public static void toJson(FeJobSchedulingActiveSync obj, Map<String, Object> json) {
    if (obj.getFirstCopySchedule() != null) {
      // Each nested schedule writes its own "type" member, which the JSON constructor needs to
      // choose the subclass when reading it back.
      json.put("firstCopySchedule", obj.getFirstCopySchedule().toJson());
    }
    json.put("isEnabled", obj.getIsEnabled());
    // Written even when the field is null, since the getter reports null as false.
    json.put("isReconcileOnStartup", obj.getIsReconcileOnStartup());
    if (obj.getReconciliationSchedule() != null) {
      json.put("reconciliationSchedule", obj.getReconciliationSchedule().toJson());
    }
    if (obj.getType() != null) {
      json.put("type", FeJobSchedulingType.serialize(obj.getType()));
    }
  }
}
