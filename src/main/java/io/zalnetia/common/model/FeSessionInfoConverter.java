/*
 * Maps FeSessionInfo to and from JSON. Strings and booleans are copied directly. The nested
 * whiteLabel and migrationInfo go through their own JsonObject constructors and toJson methods.
 * The platform goes through FePlatformType.deserialize and serialize. Only the two primitive flags
 * are written unconditionally; every other field is skipped when null.
 */
package io.zalnetia.common.model;

import io.vertx.core.json.JsonObject;
import io.vertx.core.json.impl.JsonUtil;

import java.util.Base64;

/**
 * Converter for {@link io.zalnetia.common.model.FeSessionInfo}.
 */
public class FeSessionInfoConverter {

  private static final Base64.Decoder BASE64_DECODER = JsonUtil.BASE64_DECODER;
  private static final Base64.Encoder BASE64_ENCODER = JsonUtil.BASE64_ENCODER;

  /**
   * Fills obj in place. Unknown keys are ignored, and a value of the wrong type leaves its field
   * unchanged.
   */
  public static void fromJson(Iterable<java.util.Map.Entry<String, Object>> json, FeSessionInfo obj) {
    for (java.util.Map.Entry<String, Object> member : json) {
      switch (member.getKey()) {
        case "appVersion":
          if (member.getValue() instanceof String) {
            obj.setAppVersion((String)member.getValue());
          }
          break;
        case "email":
          if (member.getValue() instanceof String) {
            obj.setEmail((String)member.getValue());
          }
          break;
        case "firstName":
          if (member.getValue() instanceof String) {
            obj.setFirstName((String)member.getValue());
          }
          break;
        case "isConnected":
          // The checked Boolean is unboxed into the primitive setter, so a JSON null here is
          // skipped rather than failing.
          if (member.getValue() instanceof Boolean) {
            obj.setIsConnected((Boolean)member.getValue());
          }
          break;
        case "isSessionLocked":
          if (member.getValue() instanceof Boolean) {
            obj.setIsSessionLocked((Boolean)member.getValue());
          }
          break;
        case "lastName":
          if (member.getValue() instanceof String) {
            obj.setLastName((String)member.getValue());
          }
          break;
        case "migrationInfo":
          // Builds a new FeMigrationInfo from the nested object. Any other value type, including
          // JSON null, leaves the field unset.
          if (member.getValue() instanceof JsonObject) {
            obj.setMigrationInfo(new FeMigrationInfo((JsonObject)member.getValue()));
          }
          break;
        case "mountPointName":
          if (member.getValue() instanceof String) {
            obj.setMountPointName((String)member.getValue());
          }
          break;
        case "platform":
          if (member.getValue() instanceof String) {
            // The text becomes the platform value through FePlatformType.deserialize, the
            // counterpart of the serialize call in toJson. Both must agree on the text form for a
            // round trip.
            obj.setPlatform(io.zalnetia.common.model.FePlatformType.deserialize(((String)member.getValue())));
          }
          break;
        case "volumeMounted":
          if (member.getValue() instanceof Boolean) {
            obj.setVolumeMounted((Boolean)member.getValue());
          }
          break;
        case "whiteLabel":
          if (member.getValue() instanceof JsonObject) {
            obj.setWhiteLabel(new FeWhiteLabel((JsonObject)member.getValue()));
          }
          break;
      }
    }
  }

  public static void toJson(FeSessionInfo obj, JsonObject json) {
    toJson(obj, json.getMap());
  }

  public static void toJson(FeSessionInfo obj, java.util.Map<String, Object> json) {
    if (obj.getAppVersion() != null) {
      json.put("appVersion", obj.getAppVersion());
    }
    if (obj.getEmail() != null) {
      json.put("email", obj.getEmail());
    }
    if (obj.getFirstName() != null) {
      json.put("firstName", obj.getFirstName());
    }
    // Written even when false, because these fields are primitives.
    json.put("isConnected", obj.getIsConnected());
    json.put("isSessionLocked", obj.getIsSessionLocked());
    if (obj.getLastName() != null) {
      json.put("lastName", obj.getLastName());
    }
    if (obj.getMigrationInfo() != null) {
      // Nested objects are stored as their own JsonObject form, not as the model objects.
      json.put("migrationInfo", obj.getMigrationInfo().toJson());
    }
    if (obj.getMountPointName() != null) {
      json.put("mountPointName", obj.getMountPointName());
    }
    if (obj.getPlatform() != null) {
      json.put("platform", io.zalnetia.common.model.FePlatformType.serialize(obj.getPlatform()));
    }
    if (obj.getVolumeMounted() != null) {
      json.put("volumeMounted", obj.getVolumeMounted());
    }
    if (obj.getWhiteLabel() != null) {
      json.put("whiteLabel", obj.getWhiteLabel().toJson());
    }
  }
}
