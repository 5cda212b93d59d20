/*
 * Copies FeAppVersion fields to and from JSON entries. fromJson walks every entry, matches the
 * known keys and sets a field only when the value has the expected runtime type. toJson writes
 * into the JsonObject's backing map: string fields only when they are non-null, boolean fields
 * every time.
 */
package io.zalnetia.common.model;

import io.vertx.core.json.JsonObject;
import io.vertx.core.json.impl.JsonUtil;

import java.util.Base64;
import java.util.Map;

/**
 * Converter and mapper for {@link FeAppVersion}.
 * NOTE: This class has been automatically generated from the {@link FeAppVersion} original class using Vert.x codegen.
 */
public class FeAppVersionConverter {

  private static final Base64.Decoder BASE64_DECODER = JsonUtil.BASE64_DECODER;
  private static final Base64.Encoder BASE64_ENCODER = JsonUtil.BASE64_ENCODER;

  /**
   * Unknown keys are skipped. Values of the wrong type are skipped too: "isNewVersion": "true" (a
   * string) or a JSON null leaves the field untouched.
   */
  public static void fromJson(Iterable<java.util.Map.Entry<String, Object>> json, FeAppVersion obj) {
    for (java.util.Map.Entry<String, Object> member : json) {
      switch (member.getKey()) {
        case "currentVersion":
          if (member.getValue() instanceof String) {
            obj.setCurrentVersion((String)member.getValue());
          }
          break;
        case "downloadLink":
          if (member.getValue() instanceof String) {
            obj.setDownloadLink((String)member.getValue());
          }
          break;
        case "errorMessage":
          if (member.getValue() instanceof String) {
            obj.setErrorMessage((String)member.getValue());
          }
          break;
        case "isNewVersion":
          // The instanceof check guarantees a non-null Boolean, so the unboxing in the setter
          // cannot throw.
          if (member.getValue() instanceof Boolean) {
            obj.setIsNewVersion((Boolean)member.getValue());
          }
          break;
        case "isReinstall":
          if (member.getValue() instanceof Boolean) {
            obj.setIsReinstall((Boolean)member.getValue());
          }
          break;
        case "isRestartAvailable":
          if (member.getValue() instanceof Boolean) {
            obj.setIsRestartAvailable((Boolean)member.getValue());
          }
          break;
        case "latestVersion":
          if (member.getValue() instanceof String) {
            obj.setLatestVersion((String)member.getValue());
          }
          break;
        case "microVersion":
          if (member.getValue() instanceof String) {
            obj.setMicroVersion((String)member.getValue());
          }
          break;
      }
    }
  }

  public static void toJson(FeAppVersion obj, JsonObject json) {
    // Vert.x JsonObject.getMap returns the object's own map, so the entries put there appear in
    // the JsonObject.
    toJson(obj, json.getMap());
  }

  public static void toJson(FeAppVersion obj, java.util.Map<String, Object> json) {
    // A null string is left out instead of being written as null. Reading it back leaves the field
    // null anyway.
    if (obj.getCurrentVersion() != null) {
      json.put("currentVersion", obj.getCurrentVersion());
    }
    if (obj.getDownloadLink() != null) {
      json.put("downloadLink", obj.getDownloadLink());
    }
    if (obj.getErrorMessage() != null) {
      json.put("errorMessage", obj.getErrorMessage());
    }
    // Booleans are always written, so the JSON carries false explicitly.
    json.put("isNewVersion", obj.getIsNewVersion());
    json.put("isReinstall", obj.getIsReinstall());
    json.put("isRestartAvailable", obj.getIsRestartAvailable());
    if (obj.getLatestVersion() != null) {
      json.put("latestVersion", obj.getLatestVersion());
    }
    if (obj.getMicroVersion() != null) {
      json.put("microVersion", obj.getMicroVersion());
    }
  }
}
