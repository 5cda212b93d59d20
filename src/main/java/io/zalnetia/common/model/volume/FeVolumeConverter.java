/*
 * Maps a FeVolume to and from the flat key/value form of a Vert.x JsonObject. fromJson walks the
 * incoming entries once and sends each known key to the matching setter. It builds nested objects
 * through their JsonObject constructors and enum fields through their deserialize methods. toJson
 * goes the other way, through the getters and the nested toJson methods. Unknown or mistyped input
 * is dropped rather than reported, and both methods change the object or map they are given
 * instead of returning a result.
 */
package io.zalnetia.common.model.volume;

import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;
import io.vertx.core.json.impl.JsonUtil;

import java.util.Base64;

/**
 * Converter and mapper for {@link io.zalnetia.common.model.volume.FeVolume}.
 */
public class FeVolumeConverter {

  private static final Base64.Decoder BASE64_DECODER = JsonUtil.BASE64_DECODER;
  private static final Base64.Encoder BASE64_ENCODER = JsonUtil.BASE64_ENCODER;

   /**
    * Package-private, unlike fromJson in FeVolumeInterfaceConverter and FeVolumeUsageConverter, so
    * only code in this package can call it. Only keys present in the input are touched, so a
    * volume read from an empty object keeps whatever its fields already held. A key whose value
    * has the wrong JSON type (say "name": 5) is skipped without error, and so is any key with no
    * case below. If the iterable yields the same key twice, the later entry wins because each
    * setter simply overwrites.
    */
   static void fromJson(Iterable<java.util.Map.Entry<String, Object>> json, FeVolume obj) {
    for (java.util.Map.Entry<String, Object> member : json) {
      switch (member.getKey()) {
        case "accessibilityType":
          if (member.getValue() instanceof String) {
            obj.setAccessibilityType(FeVolumeAccessibilityType.deserialize((String)member.getValue()));
          }
          break;
        case "airGapScheduleList":
          if (member.getValue() instanceof JsonArray) {
            // Array elements that are not JSON objects (numbers, strings, nulls) are dropped
            // silently, so [ {...}, 3, {...} ] gives a two-element list. The new list replaces the
            // old one rather than merging with it.
            java.util.ArrayList<io.zalnetia.common.model.volume.FeAirGapWeekDaySchedule> list =  new java.util.ArrayList<>();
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
        case "dispersion":
          if (member.getValue() instanceof JsonObject) {
            obj.setDispersion(new io.zalnetia.common.model.volume.FeVolumeDispersion((io.vertx.core.json.JsonObject)member.getValue()));
          }
          break;
        case "driveName":
          if (member.getValue() instanceof String) {
            obj.setDriveName((String)member.getValue());
          }
          break;
        case "id":
          if (member.getValue() instanceof String) {
            obj.setId((String)member.getValue());
          }
          break;
        case "immutabilityConf":
          if (member.getValue() instanceof JsonObject) {
            obj.setImmutabilityConf(new io.zalnetia.common.model.FeVolumeImmutabilityConfiguration((io.vertx.core.json.JsonObject)member.getValue()));
          }
          break;
        case "interfaces":
          if (member.getValue() instanceof JsonArray) {
            java.util.ArrayList<io.zalnetia.common.model.volume.FeVolumeInterface> list =  new java.util.ArrayList<>();
            ((Iterable<Object>)member.getValue()).forEach( item -> {
              if (item instanceof JsonObject)
                list.add(new io.zalnetia.common.model.volume.FeVolumeInterface((JsonObject)item));
            });
            obj.setInterfaces(list);
          }
          break;
        case "isAccessible":
          if (member.getValue() instanceof Boolean) {
            obj.setIsAccessible((Boolean)member.getValue());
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
        case "minStorageDuration":
          if (member.getValue() instanceof Number) {
            // Any JSON number is accepted and narrowed with intValue, so 2.9 becomes 2 and a value
            // beyond the int range does not raise an error.
            obj.setMinStorageDuration(((Number)member.getValue()).intValue());
          }
          break;
        case "mountPoint":
          if (member.getValue() instanceof String) {
            obj.setMountPoint((String)member.getValue());
          }
          break;
        case "name":
          if (member.getValue() instanceof String) {
            obj.setName((String)member.getValue());
          }
          break;
        case "s3Conf":
          if (member.getValue() instanceof JsonObject) {
            obj.setS3Conf(new io.zalnetia.common.model.FeS3Configuration((io.vertx.core.json.JsonObject)member.getValue()));
          }
          break;
        case "state":
          if (member.getValue() instanceof String) {
            // FeVolumeState.deserialize returns null for a string that matches no state, and that
            // null is stored, clearing any earlier state. Matching ignores case, so "MOUNTED" and
            // "mounted" both give MOUNTED.
            obj.setState(FeVolumeState.deserialize((String)member.getValue()));
          }
          break;
        case "template":
          if (member.getValue() instanceof JsonObject) {
            obj.setTemplate(new io.zalnetia.common.model.volume.FeVolumeTemplate((io.vertx.core.json.JsonObject)member.getValue()));
          }
          break;
        case "trashConf":
          if (member.getValue() instanceof JsonObject) {
            obj.setTrashConf(new io.zalnetia.common.model.FeTrashConfiguration((io.vertx.core.json.JsonObject)member.getValue()));
          }
          break;
        case "usage":
          if (member.getValue() instanceof JsonObject) {
            obj.setUsage(new io.zalnetia.common.model.volume.FeVolumeUsage((io.vertx.core.json.JsonObject)member.getValue()));
          }
          break;
        case "useDefaultFsMountPoint":
          if (member.getValue() instanceof Boolean) {
            obj.setUseDefaultFsMountPoint((Boolean)member.getValue());
          }
          break;
        case "versioningConf":
          if (member.getValue() instanceof JsonObject) {
            obj.setVersioningConf(new io.zalnetia.common.model.FeVersioningConfiguration((io.vertx.core.json.JsonObject)member.getValue()));
          }
          break;
      }
    }
  }

  static void toJson(FeVolume obj, JsonObject json) {
    // getMap exposes the JsonObject's backing map, so the puts below land directly in the caller's
    // object.
    toJson(obj, json.getMap());
  }

  /**
   * Reference-typed fields are written only when non-null, so an absent value leaves no key at
   * all. bypassFsAccess, isAccessible, isCustomMounting, isMountAsDrive, minStorageDuration and
   * useDefaultFsMountPoint are put unconditionally. Keys already in the map with these names are
   * overwritten, and other keys are left in place.
   */
  static void toJson(FeVolume obj, java.util.Map<String, Object> json) {
    if (obj.getAccessibilityType() != null) {
      json.put("accessibilityType", FeVolumeAccessibilityType.serialize(obj.getAccessibilityType()));
    }
    if (obj.getAirGapScheduleList() != null) {
      JsonArray array = new JsonArray();
      // toJson is called on each list element, so a null element inside a non-null list throws a
      // NullPointerException.
      obj.getAirGapScheduleList().forEach(item -> array.add(item.toJson()));
      json.put("airGapScheduleList", array);
    }
    json.put("bypassFsAccess", obj.getBypassFsAccess());
    if (obj.getDispersion() != null) {
      json.put("dispersion", obj.getDispersion().toJson());
    }
    if (obj.getDriveName() != null) {
      json.put("driveName", obj.getDriveName());
    }
    if (obj.getId() != null) {
      json.put("id", obj.getId());
    }
    if (obj.getImmutabilityConf() != null) {
      json.put("immutabilityConf", obj.getImmutabilityConf().toJson());
    }
    if (obj.getInterfaces() != null) {
      JsonArray array = new JsonArray();
      obj.getInterfaces().forEach(item -> array.add(item.toJson()));
      json.put("interfaces", array);
    }
    json.put("isAccessible", obj.getIsAccessible());
    json.put("isCustomMounting", obj.getIsCustomMounting());
    json.put("isMountAsDrive", obj.getIsMountAsDrive());
    json.put("minStorageDuration", obj.getMinStorageDuration());
    if (obj.getMountPoint() != null) {
      json.put("mountPoint", obj.getMountPoint());
    }
    if (obj.getName() != null) {
      json.put("name", obj.getName());
    }
    // nodes is emitted here, but fromJson has no case for this key, so reading this output back
    // leaves the volume's nodes unset.
    if (obj.getNodes() != null) {
      JsonArray array = new JsonArray();
      obj.getNodes().forEach(item -> array.add(item.toJson()));
      json.put("nodes", array);
    }
    if (obj.getS3Conf() != null) {
      json.put("s3Conf", obj.getS3Conf().toJson());
    }
    if (obj.getState() != null) {
      // serialize yields the enum's wire value, e.g. MIGRATION_ERROR becomes "migrationError",
      // which fromValue maps back to the same constant.
      json.put("state", FeVolumeState.serialize(obj.getState()));
    }
    if (obj.getTemplate() != null) {
      json.put("template", obj.getTemplate().toJson());
    }
    if (obj.getTrashConf() != null) {
      json.put("trashConf", obj.getTrashConf().toJson());
    }
    if (obj.getUsage() != null) {
      json.put("usage", obj.getUsage().toJson());
    }
    json.put("useDefaultFsMountPoint", obj.getUseDefaultFsMountPoint());
    if (obj.getVersioningConf() != null) {
      json.put("versioningConf", obj.getVersioningConf().toJson());
    }
  }
}
