/*
 * Maps FePublicAdvancedSettingsUpdate to and from a JSON map, key by key. fromJson walks the
 * entries and sets a field only when the key matches and the value has the expected JSON type.
 * toJson writes only the non-null fields. Both directions use the same key names, so a round trip
 * keeps every non-null field as long as its value fits the field's numeric type.
 */
package io.zalnetia.common.model;

import io.vertx.core.json.JsonObject;
import io.vertx.core.json.impl.JsonUtil;

import java.util.Base64;

/**
 * Converter for {@link io.zalnetia.common.model.FePublicAdvancedSettingsUpdate}.
 */
public class FePublicAdvancedSettingsUpdateConverter {

  private static final Base64.Decoder BASE64_DECODER = JsonUtil.BASE64_DECODER;
  private static final Base64.Encoder BASE64_ENCODER = JsonUtil.BASE64_ENCODER;

  /**
   * Fills obj in place. Unknown keys fall through the switch and are ignored. A field whose key is
   * absent keeps its prior value, which is null after the JSON constructor.
   */
  public static void fromJson(Iterable<java.util.Map.Entry<String, Object>> json, FePublicAdvancedSettingsUpdate obj) {
    for (java.util.Map.Entry<String, Object> member : json) {
      switch (member.getKey()) {
        case "dataParallelThreads":
          // Any Number is accepted and narrowed with intValue. For example, 4.7 becomes 4, and
          // 2147483648 wraps to -2147483648.
          if (member.getValue() instanceof Number) {
            obj.setDataParallelThreads(((Number)member.getValue()).intValue());
          }
          break;
        case "fileSyncActionWorkers":
          if (member.getValue() instanceof Number) {
            obj.setFileSyncActionWorkers(((Number)member.getValue()).intValue());
          }
          break;
        case "fileSyncReadBufferSize":
          if (member.getValue() instanceof Number) {
            obj.setFileSyncReadBufferSize(((Number)member.getValue()).intValue());
          }
          break;
        case "logMaxSize":
          if (member.getValue() instanceof Number) {
            // longValue drops any fraction, so 1024.9 is stored as 1024.
            obj.setLogMaxSize(((Number)member.getValue()).longValue());
          }
          break;
        case "maxMemory":
          if (member.getValue() instanceof Number) {
            obj.setMaxMemory(((Number)member.getValue()).longValue());
          }
          break;
        case "proxyHost":
          // A JSON null, or a number, for a string field fails this check and leaves the field
          // unchanged.
          if (member.getValue() instanceof String) {
            obj.setProxyHost((String)member.getValue());
          }
          break;
        case "proxyPassword":
          if (member.getValue() instanceof String) {
            obj.setProxyPassword((String)member.getValue());
          }
          break;
        case "proxyPort":
          if (member.getValue() instanceof String) {
            obj.setProxyPort((String)member.getValue());
          }
          break;
        case "proxyUser":
          if (member.getValue() instanceof String) {
            obj.setProxyUser((String)member.getValue());
          }
          break;
      }
    }
  }

  /**
   * Writes straight into the JsonObject's backing map. Keys of the same name are overwritten and
   * all other keys are kept.
   */
  public static void toJson(FePublicAdvancedSettingsUpdate obj, JsonObject json) {
    toJson(obj, json.getMap());
  }

  public static void toJson(FePublicAdvancedSettingsUpdate obj, java.util.Map<String, Object> json) {
    if (obj.getDataParallelThreads() != null) {
      json.put("dataParallelThreads", obj.getDataParallelThreads());
    }
    if (obj.getFileSyncActionWorkers() != null) {
      json.put("fileSyncActionWorkers", obj.getFileSyncActionWorkers());
    }
    if (obj.getFileSyncReadBufferSize() != null) {
      json.put("fileSyncReadBufferSize", obj.getFileSyncReadBufferSize());
    }
    if (obj.getLogMaxSize() != null) {
      json.put("logMaxSize", obj.getLogMaxSize());
    }
    if (obj.getMaxMemory() != null) {
      json.put("maxMemory", obj.getMaxMemory());
    }
    if (obj.getProxyHost() != null) {
      json.put("proxyHost", obj.getProxyHost());
    }
    if (obj.getProxyPassword() != null) {
      json.put("proxyPassword", obj.getProxyPassword());
    }
    if (obj.getProxyPort() != null) {
      json.put("proxyPort", obj.getProxyPort());
    }
    if (obj.getProxyUser() != null) {
      json.put("proxyUser", obj.getProxyUser());
    }
  }
}
