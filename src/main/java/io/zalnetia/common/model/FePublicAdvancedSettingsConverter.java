/*
 * Copies FePublicAdvancedSettings to and from JSON by key. fromJson applies each known key whose
 * value has the expected JSON type and ignores the rest. The toJson overloads write the same keys
 * back. Boxed fields are written only when non-null, while the two booleans and the two data-sync
 * ints are always written because primitives cannot be null.
 */
package io.zalnetia.common.model;

import io.vertx.core.json.JsonObject;
import io.vertx.core.json.impl.JsonUtil;

import java.util.Base64;
import java.util.Map;

public class FePublicAdvancedSettingsConverter {

  private static final Base64.Decoder BASE64_DECODER = JsonUtil.BASE64_DECODER;
  private static final Base64.Encoder BASE64_ENCODER = JsonUtil.BASE64_ENCODER;

  /**
   * A JSON null or a wrongly typed value leaves the field unchanged. For instance, {"maxMemory":
   * "2G"} sets nothing, because a string is not a Number.
   */
  public static void fromJson(Iterable<Map.Entry<String, Object>> json, FePublicAdvancedSettings obj) {
    for (java.util.Map.Entry<String, Object> member : json) {
      switch (member.getKey()) {
        case "dataParallelThreads":
          if (member.getValue() instanceof Number) {
            // Numbers are narrowed with intValue, so 2.5 becomes 2, and a Long outside the int
            // range keeps only its low 32 bits.
            obj.setDataParallelThreads(((Number)member.getValue()).intValue());
          }
          break;
        case "dataSyncActionWorkers":
          if (member.getValue() instanceof Number) {
            obj.setDataSyncActionWorkers(((Number)member.getValue()).intValue());
          }
          break;
        case "dataSyncReadBufferSize":
          if (member.getValue() instanceof Number) {
            obj.setDataSyncReadBufferSize(((Number)member.getValue()).intValue());
          }
          break;
        case "isRestartAvailable":
          if (member.getValue() instanceof Boolean) {
            obj.setIsRestartAvailable((Boolean)member.getValue());
          }
          break;
        case "isRestartRequired":
          if (member.getValue() instanceof Boolean) {
            // The Boolean is unboxed into a primitive setter, and the instanceof check keeps a
            // null from reaching the unboxing.
            obj.setIsRestartRequired((Boolean)member.getValue());
          }
          break;
        case "logCurrentSize":
          if (member.getValue() instanceof Number) {
            obj.setLogCurrentSize(((Number)member.getValue()).longValue());
          }
          break;
        case "logMaxSize":
          if (member.getValue() instanceof Number) {
            obj.setLogMaxSize(((Number)member.getValue()).longValue());
          }
          break;
        case "maxMemory":
          if (member.getValue() instanceof Number) {
            obj.setMaxMemory(((Number)member.getValue()).longValue());
          }
          break;
        case "proxyHost":
          if (member.getValue() instanceof String) {
            obj.setProxyHost((String)member.getValue());
          }
          break;
        case "proxyPort":
          // The port is stored as text, so a numeric JSON port such as 8080 is not a String and is
          // ignored.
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

  public static void toJson(FePublicAdvancedSettings obj, JsonObject json) {
    // Puts into the JsonObject's backing map, so existing keys not written here are kept.
    toJson(obj, json.getMap());
  }

  public static void toJson(FePublicAdvancedSettings obj, java.util.Map<String, Object> json) {
    if (obj.getDataParallelThreads() != null) {
      json.put("dataParallelThreads", obj.getDataParallelThreads());
    }
    // These four keys are written on every call, so toJsonExceptHidden always finds both data-sync
    // keys to remove.
    json.put("dataSyncActionWorkers", obj.getDataSyncActionWorkers());
    json.put("dataSyncReadBufferSize", obj.getDataSyncReadBufferSize());
    json.put("isRestartAvailable", obj.getIsRestartAvailable());
    json.put("isRestartRequired", obj.getIsRestartRequired());
    if (obj.getLogCurrentSize() != null) {
      json.put("logCurrentSize", obj.getLogCurrentSize());
    }
    if (obj.getLogMaxSize() != null) {
      json.put("logMaxSize", obj.getLogMaxSize());
    }
    if (obj.getMaxMemory() != null) {
      json.put("maxMemory", obj.getMaxMemory());
    }
    // A null proxy field is omitted, but an empty string is written as it is.
    if (obj.getProxyHost() != null) {
      json.put("proxyHost", obj.getProxyHost());
    }
    if (obj.getProxyPort() != null) {
      json.put("proxyPort", obj.getProxyPort());
    }
    if (obj.getProxyUser() != null) {
      json.put("proxyUser", obj.getProxyUser());
    }
  }
}
