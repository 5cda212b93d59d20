/*
 * Copies the fields of an FePrivateAdvancedSettingsUpdate between JSON and the object's setters
 * and getters, in both directions. fromJson walks the incoming entries once. It sets a field only
 * when the key is known and the value has the expected JSON type, so unknown keys, wrongly typed
 * values and JSON nulls leave the target untouched rather than clearing it. The toJson overloads
 * write the other way and skip every getter that returns null, so an object with only some fields
 * set comes out with only those keys. The throttling schedules are the only nested values, and
 * each day goes through FeThrottlingDay's own JSON constructor and toJson.
 */
package io.zalnetia.common.model;

import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;
import io.vertx.core.json.impl.JsonUtil;

import java.util.Base64;
import java.util.Map;

public class FePrivateAdvancedSettingsUpdateConverter {

  private static final Base64.Decoder BASE64_DECODER = JsonUtil.BASE64_DECODER;
  private static final Base64.Encoder BASE64_ENCODER = JsonUtil.BASE64_ENCODER;

  /**
   * Accepts any iterable of entries, so a JsonObject can be passed straight in. For example,
   * {"idealAggregationSize": 8, "foo": 1} sets one field and ignores foo. {"maxDBTotalSize": null}
   * sets nothing, because null fails every instanceof check.
   */
  public static void fromJson(Iterable<Map.Entry<String, Object>> json, FePrivateAdvancedSettingsUpdate obj) {
    for (java.util.Map.Entry<String, Object> member : json) {
      switch (member.getKey()) {
        case "defaultDownloadThrottling":
          // Any Number is accepted and narrowed with longValue, so a Double 2.9 is stored as 2.
          if (member.getValue() instanceof Number) {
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
            // A fresh list always replaces the current schedule, and an empty array yields an
            // empty list, not null. Items that are not JSON objects are dropped silently, so an
            // array holding one object and the number 5 gives a one-element list.
            java.util.ArrayList<io.zalnetia.common.model.FeThrottlingDay> list =  new java.util.ArrayList<>();
            ((Iterable<Object>)member.getValue()).forEach( item -> {
              if (item instanceof JsonObject)
                list.add(new io.zalnetia.common.model.FeThrottlingDay((JsonObject)item));
            });
            obj.setDownloadThrottlingSchedule(list);
          }
          break;
        case "idealAggregationSize":
          if (member.getValue() instanceof Number) {
            // For a Long, intValue keeps only the low 32 bits, so 4294967297 is stored as 1.
            obj.setIdealAggregationSize(((Number)member.getValue()).intValue());
          }
          break;
        case "isAggregateBlocksUploadedEnabled":
          // Only a real JSON boolean is accepted, so the string "true" is ignored.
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
          if (member.getValue() instanceof Number) {
            obj.setMaxAggregableBlockSize(((Number)member.getValue()).intValue());
          }
          break;
        case "maxDBTotalSize":
          if (member.getValue() instanceof Number) {
            obj.setMaxDBTotalSize(((Number)member.getValue()).longValue());
          }
          break;
        case "maxLatenciesLogSize":
          if (member.getValue() instanceof Number) {
            obj.setMaxLatenciesLogSize(((Number)member.getValue()).longValue());
          }
          break;
        case "minimumRetentionTime":
          // The retention time is kept as an unparsed string, and no format is checked here.
          if (member.getValue() instanceof String) {
            obj.setMinimumRetentionTime((String)member.getValue());
          }
          break;
        case "numOfAggregationsInFragment":
          if (member.getValue() instanceof Number) {
            obj.setNumOfAggregationsInFragment(((Number)member.getValue()).intValue());
          }
          break;
        case "numOfCacheFolderLevels":
          if (member.getValue() instanceof Number) {
            obj.setNumOfCacheFolderLevels(((Number)member.getValue()).intValue());
          }
          break;
        case "openAggregationWaitTimeMillis":
          if (member.getValue() instanceof Number) {
            obj.setOpenAggregationWaitTimeMillis(((Number)member.getValue()).intValue());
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

  public static void toJson(FePrivateAdvancedSettingsUpdate obj, JsonObject json) {
    // Writes straight into the JsonObject's backing map, so keys already in json are kept unless a
    // non-null field overwrites them.
    toJson(obj, json.getMap());
  }

  /**
   * A null field writes nothing. It does not remove a key of the same name that the map already
   * holds.
   */
  public static void toJson(FePrivateAdvancedSettingsUpdate obj, java.util.Map<String, Object> json) {
    if (obj.getDefaultDownloadThrottling() != null) {
      json.put("defaultDownloadThrottling", obj.getDefaultDownloadThrottling());
    }
    if (obj.getDefaultUploadThrottling() != null) {
      json.put("defaultUploadThrottling", obj.getDefaultUploadThrottling());
    }
    if (obj.getDownloadThrottlingSchedule() != null) {
      // Each schedule entry is serialized through its own toJson into a new array, giving the
      // array of JSON objects that fromJson reads back.
      JsonArray array = new JsonArray();
      obj.getDownloadThrottlingSchedule().forEach(item -> array.add(item.toJson()));
      json.put("downloadThrottlingSchedule", array);
    }
    if (obj.getIdealAggregationSize() != null) {
      json.put("idealAggregationSize", obj.getIdealAggregationSize());
    }
    if (obj.getIsAggregateBlocksUploadedEnabled() != null) {
      json.put("isAggregateBlocksUploadedEnabled", obj.getIsAggregateBlocksUploadedEnabled());
    }
    if (obj.getIsCacheEncryptionEnabled() != null) {
      json.put("isCacheEncryptionEnabled", obj.getIsCacheEncryptionEnabled());
    }
    if (obj.getIsDataPrefetchingEnabled() != null) {
      json.put("isDataPrefetchingEnabled", obj.getIsDataPrefetchingEnabled());
    }
    if (obj.getIsS3DebugEnabled() != null) {
      json.put("isS3DebugEnabled", obj.getIsS3DebugEnabled());
    }
    if (obj.getIsSystemDebugEnabled() != null) {
      json.put("isSystemDebugEnabled", obj.getIsSystemDebugEnabled());
    }
    if (obj.getMaxAggregableBlockSize() != null) {
      json.put("maxAggregableBlockSize", obj.getMaxAggregableBlockSize());
    }
    if (obj.getMaxDBTotalSize() != null) {
      json.put("maxDBTotalSize", obj.getMaxDBTotalSize());
    }
    if (obj.getMaxLatenciesLogSize() != null) {
      json.put("maxLatenciesLogSize", obj.getMaxLatenciesLogSize());
    }
    if (obj.getMinimumRetentionTime() != null) {
      json.put("minimumRetentionTime", obj.getMinimumRetentionTime());
    }
    if (obj.getNumOfAggregationsInFragment() != null) {
      json.put("numOfAggregationsInFragment", obj.getNumOfAggregationsInFragment());
    }
    if (obj.getNumOfCacheFolderLevels() != null) {
      json.put("numOfCacheFolderLevels", obj.getNumOfCacheFolderLevels());
    }
    if (obj.getOpenAggregationWaitTimeMillis() != null) {
      json.put("openAggregationWaitTimeMillis", obj.getOpenAggregationWaitTimeMillis());
    }
    if (obj.getUploadThrottlingSchedule() != null) {
      JsonArray array = new JsonArray();
      obj.getUploadThrottlingSchedule().forEach(item -> array.add(item.toJson()));
      json.put("uploadThrottlingSchedule", array);
    }
  }
}
