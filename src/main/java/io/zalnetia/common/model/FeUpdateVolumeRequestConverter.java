/*
 * Generated mapping between FeUpdateVolumeRequest and Vert.x JSON. fromJson matches each JSON key
 * to a setter and applies it only when the value has the expected JSON type. toJson writes each
 * non-null getter value back under the same key. accessibilityType and the entries of
 * enabledInterfaces travel as strings through their types' own deserialize and serialize methods.
 * Air-gap schedules travel as nested JSON objects.
 */
package io.zalnetia.common.model;

import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;
import io.vertx.core.json.impl.JsonUtil;

import java.util.Base64;

/**
 * Converter and mapper for {@link io.zalnetia.common.model.FeUpdateVolumeRequest}.
 * NOTE: This class has been automatically generated from the {@link io.zalnetia.common.model.FeUpdateVolumeRequest} original class using Vert.x codegen.
 */
public class FeUpdateVolumeRequestConverter {

  private static final Base64.Decoder BASE64_DECODER = JsonUtil.BASE64_DECODER;
  private static final Base64.Encoder BASE64_ENCODER = JsonUtil.BASE64_ENCODER;

  /**
   * Each key is handled on its own, so a key missing from the input leaves its field untouched.
   * For example, {"isMountAsDrive": "yes", "driveName": "D"} sets driveName to D. isMountAsDrive
   * stays as it was, because a string is not a Boolean.
   */
  public static void fromJson(Iterable<java.util.Map.Entry<String, Object>> json, FeUpdateVolumeRequest obj) {
    for (java.util.Map.Entry<String, Object> member : json) {
      switch (member.getKey()) {
        case "accessibilityType":
          if (member.getValue() instanceof String) {
            // The string is passed to FeVolumeAccessibilityType.deserialize; what an unknown
            // string yields depends on that method.
            obj.setAccessibilityType(io.zalnetia.common.model.volume.FeVolumeAccessibilityType.deserialize((String)member.getValue()));
          }
          break;
        case "airGapScheduleList":
          if (member.getValue() instanceof JsonArray) {
            // Elements that are not JsonObjects are dropped, so an array of one object and the
            // number 3 gives a one-element list.
            java.util.ArrayList<io.zalnetia.common.model.volume.FeAirGapWeekDaySchedule> list = new java.util.ArrayList<>();
            ((Iterable<Object>)member.getValue()).forEach( item -> {
              if (item instanceof JsonObject)
                list.add(new io.zalnetia.common.model.volume.FeAirGapWeekDaySchedule((JsonObject)item));
            });
            obj.setAirGapScheduleList(list);
          }
          break;
        case "bypassFsAccess":
          if (member.getValue() instanceof Boolean) {
            obj.setBypassFsAccess((Boolean)member.getValue());
          }
          break;
        case "driveName":
          if (member.getValue() instanceof String) {
            obj.setDriveName((String)member.getValue());
          }
          break;
        case "enabledInterfaces":
          if (member.getValue() instanceof JsonArray) {
            // Each string element becomes an interface id through FeInterfaceId.deserialize, and
            // non-string elements are skipped.
            java.util.ArrayList<io.zalnetia.common.model.FeInterfaceId> list = new java.util.ArrayList<>();
            ((Iterable<Object>)member.getValue()).forEach( item -> {
              if (item instanceof String)
                list.add(io.zalnetia.common.model.FeInterfaceId.deserialize((String)item));
            });
            obj.setEnabledInterfaces(list);
          }
          break;
        case "isCustomMounting":
          if (member.getValue() instanceof Boolean) {
            obj.setIsCustomMounting((Boolean)member.getValue());
          }
          break;
        case "isMountAsDrive":
          if (member.getValue() instanceof Boolean) {
            obj.setIsMountAsDrive((Boolean)member.getValue());
          }
          break;
        case "mountPoint":
          if (member.getValue() instanceof String) {
            obj.setMountPoint((String)member.getValue());
          }
          break;
        case "smbMoveShares":
          if (member.getValue() instanceof Boolean) {
            obj.setSmbMoveShares((Boolean)member.getValue());
          }
          break;
        case "useDefaultFsMountPoint":
          if (member.getValue() instanceof Boolean) {
            obj.setUseDefaultFsMountPoint((Boolean)member.getValue());
          }
          break;
      }
    }
  }

  public static void toJson(FeUpdateVolumeRequest obj, JsonObject json) {
    toJson(obj, json.getMap());
  }

  /**
   * Null fields are omitted, not written as JSON null, so reading the output back with fromJson
   * leaves them null again.
   */
  public static void toJson(FeUpdateVolumeRequest obj, java.util.Map<String, Object> json) {
    if (obj.getAccessibilityType() != null) {
      json.put("accessibilityType", io.zalnetia.common.model.volume.FeVolumeAccessibilityType.serialize(obj.getAccessibilityType()));
    }
    if (obj.getAirGapScheduleList() != null) {
      JsonArray array = new JsonArray();
      obj.getAirGapScheduleList().forEach(item -> array.add(item.toJson()));
      json.put("airGapScheduleList", array);
    }
    if (obj.getBypassFsAccess() != null) {
      json.put("bypassFsAccess", obj.getBypassFsAccess());
    }
    if (obj.getDriveName() != null) {
      json.put("driveName", obj.getDriveName());
    }
    if (obj.getEnabledInterfaces() != null) {
      JsonArray array = new JsonArray();
      // Each id is written back in string form through FeInterfaceId.serialize, mirroring the
      // deserialize call in fromJson.
      obj.getEnabledInterfaces().forEach(item -> array.add(io.zalnetia.common.model.FeInterfaceId.serialize(item)));
      json.put("enabledInterfaces", array);
    }
    if (obj.getIsCustomMounting() != null) {
      json.put("isCustomMounting", obj.getIsCustomMounting());
    }
    if (obj.getIsMountAsDrive() != null) {
      json.put("isMountAsDrive", obj.getIsMountAsDrive());
    }
    if (obj.getMountPoint() != null) {
      json.put("mountPoint", obj.getMountPoint());
    }
    if (obj.getSmbMoveShares() != null) {
      json.put("smbMoveShares", obj.getSmbMoveShares());
    }
    if (obj.getUseDefaultFsMountPoint() != null) {
      json.put("useDefaultFsMountPoint", obj.getUseDefaultFsMountPoint());
    }
  }
}
