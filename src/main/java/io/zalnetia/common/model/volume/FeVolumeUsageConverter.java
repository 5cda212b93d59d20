/*
 * Converts FeVolumeUsage to and from a JSON map. fromJson visits each entry once, narrows numeric
 * values to long and rebuilds the ghost-space list from its object elements. toJson writes every
 * counter, plus the list when it is present.
 */
package io.zalnetia.common.model.volume;

import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;
import io.vertx.core.json.impl.JsonUtil;

import java.util.Base64;

/**
 * Converter and mapper for {@link io.zalnetia.common.model.volume.FeVolumeUsage}.
 */
public class FeVolumeUsageConverter {

  private static final Base64.Decoder BASE64_DECODER = JsonUtil.BASE64_DECODER;
  private static final Base64.Encoder BASE64_ENCODER = JsonUtil.BASE64_ENCODER;

  /**
   * Any Number is accepted and converted with longValue, so 3.7 becomes 3. A string such as "100"
   * is not a Number and is skipped, leaving the counter untouched. Keys with no case are ignored.
   */
  public static void fromJson(Iterable<java.util.Map.Entry<String, Object>> json, FeVolumeUsage obj) {
    for (java.util.Map.Entry<String, Object> member : json) {
      switch (member.getKey()) {
        case "dataSpace":
          if (member.getValue() instanceof Number) {
            obj.setDataSpace(((Number)member.getValue()).longValue());
          }
          break;
        case "downloads":
          if (member.getValue() instanceof Number) {
            obj.setDownloads(((Number)member.getValue()).longValue());
          }
          break;
        case "downloadsUsed":
          if (member.getValue() instanceof Number) {
            obj.setDownloadsUsed(((Number)member.getValue()).longValue());
          }
          break;
        case "extraDownloads":
          if (member.getValue() instanceof Number) {
            obj.setExtraDownloads(((Number)member.getValue()).longValue());
          }
          break;
        case "extraDownloadsUsed":
          if (member.getValue() instanceof Number) {
            obj.setExtraDownloadsUsed(((Number)member.getValue()).longValue());
          }
          break;
        case "ghostSpace":
          if (member.getValue() instanceof Number) {
            obj.setGhostSpace(((Number)member.getValue()).longValue());
          }
          break;
        case "ghostSpaceReleaseInfo":
          if (member.getValue() instanceof JsonArray) {
            // Only JSON object elements become FeGhostSpaceEntry instances, and other elements are
            // dropped, so [ {...}, null ] yields a one-element list. An empty array sets an empty
            // list, not null, which toJson later writes back as [].
            java.util.ArrayList<io.zalnetia.common.model.FeGhostSpaceEntry> list =  new java.util.ArrayList<>();
            ((Iterable<Object>)member.getValue()).forEach( item -> {
              if (item instanceof JsonObject)
                list.add(new io.zalnetia.common.model.FeGhostSpaceEntry((JsonObject)item));
            });
            obj.setGhostSpaceReleaseInfo(list);
          }
          break;
        case "storage":
          if (member.getValue() instanceof Number) {
            obj.setStorage(((Number)member.getValue()).longValue());
          }
          break;
        case "totalStorageUsed":
          if (member.getValue() instanceof Number) {
            obj.setTotalStorageUsed(((Number)member.getValue()).longValue());
          }
          break;
        case "trashSpace":
          if (member.getValue() instanceof Number) {
            obj.setTrashSpace(((Number)member.getValue()).longValue());
          }
          break;
        case "versioningSpace":
          if (member.getValue() instanceof Number) {
            obj.setVersioningSpace(((Number)member.getValue()).longValue());
          }
          break;
      }
    }
  }

  /**
   * Writes through getMap into the JsonObject's own backing map, so keys already present with
   * these names are replaced.
   */
  public static void toJson(FeVolumeUsage obj, JsonObject json) {
    toJson(obj, json.getMap());
  }

  /**
   * The counters are longs and are always written, so a usage built from {} serialises with all
   * ten counters at 0; only ghostSpaceReleaseInfo can be missing. Each list element must be
   * non-null, because toJson is called on it.
   */
  public static void toJson(FeVolumeUsage obj, java.util.Map<String, Object> json) {
    json.put("dataSpace", obj.getDataSpace());
    json.put("downloads", obj.getDownloads());
    json.put("downloadsUsed", obj.getDownloadsUsed());
    json.put("extraDownloads", obj.getExtraDownloads());
    json.put("extraDownloadsUsed", obj.getExtraDownloadsUsed());
    json.put("ghostSpace", obj.getGhostSpace());
    if (obj.getGhostSpaceReleaseInfo() != null) {
      JsonArray array = new JsonArray();
      obj.getGhostSpaceReleaseInfo().forEach(item -> array.add(item.toJson()));
      json.put("ghostSpaceReleaseInfo", array);
    }
    json.put("storage", obj.getStorage());
    json.put("totalStorageUsed", obj.getTotalStorageUsed());
    json.put("trashSpace", obj.getTrashSpace());
    json.put("versioningSpace", obj.getVersioningSpace());
  }
}
