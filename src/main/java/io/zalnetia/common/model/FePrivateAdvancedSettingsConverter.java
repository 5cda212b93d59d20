/*
 * Copies FePrivateAdvancedSettings to and from Vert.x JSON. fromJson walks the entries of a JSON
 * object and, for each key it recognises whose value has the expected JSON type, calls the
 * matching setter on an instance the caller already holds. toJson reads the getters and writes
 * keys into a map; the JsonObject overload writes through to that object's backing map. Both
 * directions use the same fifteen key names.
 */
package io.zalnetia.common.model;

import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;
import io.vertx.core.json.impl.JsonUtil;

import java.util.Base64;

/**
 * Converter and mapper for {@link io.zalnetia.common.model.FePrivateAdvancedSettings}.
 */
public class FePrivateAdvancedSettingsConverter {

  private static final Base64.Decoder BASE64_DECODER = JsonUtil.BASE64_DECODER;
  private static final Base64.Encoder BASE64_ENCODER = JsonUtil.BASE64_ENCODER;

  /**
   * Changes obj in place instead of building a new one. Keys that match no case are ignored. A
   * value of the wrong JSON type, including JSON null, is skipped, so its setter is not called and
   * the field keeps whatever obj held before. Entries are applied in iteration order, so if a key
   * repeats, the later entry wins.
   */
  public static void fromJson(Iterable<java.util.Map.Entry<String, Object>> json, io.zalnetia.common.model.FePrivateAdvancedSettings obj) {
    for (java.util.Map.Entry<String, Object> member : json) {
      switch (member.getKey()) {
        case "defaultDownloadThrottling":
          if (member.getValue() instanceof Number) {
            // Any Number is accepted and narrowed with longValue, so a JSON decimal such as 2.9 is
            // stored as 2.
            obj.setDefaultDownloadThrottling(((Number)member.getValue()).longValue());
          }
          break;
        case "defaultUploadThrottling":
          if (member.getValue() instanceof Number) {
            obj.setDefaultUploadThrottling(((Number)member.getValue()).longValue());
          }
          break;
        case "downloadThrottlingSchedule":
          if (member.getValue() instanceof JsonArray) {
            // A fresh list replaces the previous schedule as a whole. Array items that are not
            // JSON objects are dropped silently, so [{...}, 5, {...}] yields a two-element list.
            java.util.ArrayList<io.zalnetia.common.model.FeThrottlingDay> list =  new java.util.ArrayList<>();
            ((Iterable<Object>)member.getValue()).forEach( item -> {
              if (item instanceof JsonObject)
                list.add(new io.zalnetia.common.model.FeThrottlingDay((JsonObject)item));
            });
            obj.setDownloadThrottlingSchedule(list);
          }
          break;
        case "idealAggregationSize":
          if (member.getValue() instanceof JsonObject) {
            // The LinkedHashMap keeps the source key order. Entries whose values are not numbers
            // are left out, and numbers are narrowed with intValue.
            java.util.Map<java.lang.String, java.lang.Integer> map = new java.util.LinkedHashMap<>();
            ((Iterable<java.util.Map.Entry<String, Object>>)member.getValue()).forEach(entry -> {
              if (entry.getValue() instanceof Number)
                map.put(entry.getKey(), ((Number)entry.getValue()).intValue());
            });
            obj.setIdealAggregationSize(map);
          }
          break;
        case "isAggregateBlocksUploadedEnabled":
          if (member.getValue() instanceof Boolean) {
            obj.setIsAggregateBlocksUploadedEnabled((Boolean)member.getValue());
          }
          break;
        case "isCacheEncryptionEnabled":
          if (member.getValue() instanceof Boolean) {
            obj.setIsCacheEncryptionEnabled((Boolean)member.getValue());
          }
          break;
        case "isDataPrefetchingEnabled":
          if (member.getValue() instanceof Boolean) {
            obj.setIsDataPrefetchingEnabled((Boolean)member.getValue());
          }
          break;
        case "isS3DebugEnabled":
          if (member.getValue() instanceof Boolean) {
            obj.setIsS3DebugEnabled((Boolean)member.getValue());
          }
          break;
        case "isSystemDebugEnabled":
          if (member.getValue() instanceof Boolean) {
            obj.setIsSystemDebugEnabled((Boolean)member.getValue());
          }
          break;
        case "maxAggregableBlockSize":
          if (member.getValue() instanceof JsonObject) {
            java.util.Map<java.lang.String, java.lang.Integer> map = new java.util.LinkedHashMap<>();
            ((Iterable<java.util.Map.Entry<String, Object>>)member.getValue()).forEach(entry -> {
              if (entry.getValue() instanceof Number)
                map.put(entry.getKey(), ((Number)entry.getValue()).intValue());
            });
            obj.setMaxAggregableBlockSize(map);
          }
          break;
        case "maxDBTotalSize":
          if (member.getValue() instanceof Number) {
            obj.setMaxDBTotalSize(((Number)member.getValue()).longValue());
          }
          break;
        case "numOfAggregationsInFragment":
          if (member.getValue() instanceof Number) {
            // intValue keeps only the low 32 bits, so 3000000000 arrives as -1294967296.
            obj.setNumOfAggregationsInFragment(((Number)member.getValue()).intValue());
          }
          break;
        case "numOfCacheFolderLevels":
          if (member.getValue() instanceof Number) {
            obj.setNumOfCacheFolderLevels(((Number)member.getValue()).intValue());
          }
          break;
        case "openAggregationTimeMillis":
          if (member.getValue() instanceof Number) {
            obj.setOpenAggregationTimeMillis(((Number)member.getValue()).intValue());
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

  public static void toJson(io.zalnetia.common.model.FePrivateAdvancedSettings obj, JsonObject json) {
    // Writes through the object's backing map, so the keys appear in json itself. Keys already in
    // json that are not written here are left in place.
    toJson(obj, json.getMap());
  }

  /**
   * Only the two schedule lists, the two maps and the three integer settings are guarded by null
   * checks and omitted when null. The two default throttling values, maxDBTotalSize and the five
   * booleans are written on every call with whatever the getter returns.
   */
  public static void toJson(io.zalnetia.common.model.FePrivateAdvancedSettings obj, java.util.Map<String, Object> json) {
    json.put("defaultDownloadThrottling", obj.getDefaultDownloadThrottling());
    json.put("defaultUploadThrottling", obj.getDefaultUploadThrottling());
    if (obj.getDownloadThrottlingSchedule() != null) {
      JsonArray array = new JsonArray();
      // Each day is serialised with its own toJson and appended in list order.
      obj.getDownloadThrottlingSchedule().forEach(item -> array.add(item.toJson()));
      json.put("downloadThrottlingSchedule", array);
    }
    if (obj.getIdealAggregationSize() != null) {
      JsonObject map = new JsonObject();
      // The entries are copied into a new JsonObject, so later changes to the settings' map do not
      // show in the written output.
      obj.getIdealAggregationSize().forEach((key, value) -> map.put(key, value));
      json.put("idealAggregationSize", map);
    }
    json.put("isAggregateBlocksUploadedEnabled", obj.getIsAggregateBlocksUploadedEnabled());
    json.put("isCacheEncryptionEnabled", obj.getIsCacheEncryptionEnabled());
    json.put("isDataPrefetchingEnabled", obj.getIsDataPrefetchingEnabled());
    json.put("isS3DebugEnabled", obj.getIsS3DebugEnabled());
    json.put("isSystemDebugEnabled", obj.getIsSystemDebugEnabled());
    if (obj.getMaxAggregableBlockSize() != null) {
      JsonObject map = new JsonObject();
      obj.getMaxAggregableBlockSize().forEach((key, value) -> map.put(key, value));
      json.put("maxAggregableBlockSize", map);
    }
    json.put("maxDBTotalSize", obj.getMaxDBTotalSize());
    if (obj.getNumOfAggregationsInFragment() != null) {
      json.put("numOfAggregationsInFragment", obj.getNumOfAggregationsInFragment());
    }
    if (obj.getNumOfCacheFolderLevels() != null) {
      json.put("numOfCacheFolderLevels", obj.getNumOfCacheFolderLevels());
    }
    if (obj.getOpenAggregationTimeMillis() != null) {
      json.put("openAggregationTimeMillis", obj.getOpenAggregationTimeMillis());
    }
    if (obj.getUploadThrottlingSchedule() != null) {
      JsonArray array = new JsonArray();
      obj.getUploadThrottlingSchedule().forEach(item -> array.add(item.toJson()));
      json.put("uploadThrottlingSchedule", array);
    }
  }
}
