/*
 * Converts FeVolumeImmutabilityConfiguration to and from JSON. fromJson sets each field only when
 * its value has the expected JSON type, and builds the permission sets and the policy through
 * their JsonObject constructors. toJson always writes the two boolean flags. It writes the
 * permission sets and the policy only when they are non-null, each as its own toJson output.
 */
package io.zalnetia.common.model;

import io.zalnetia.common.model.immutability.FeImmutabilityPermissions;
import io.vertx.core.json.JsonObject;
import io.vertx.core.json.impl.JsonUtil;

import java.util.Base64;
import java.util.Map;

/**
 * Converter for {@link io.zalnetia.common.model.FeVolumeImmutabilityConfiguration}.
 * NOTE: This class has been automatically generated from the {@link io.zalnetia.common.model.FeVolumeImmutabilityConfiguration} original class using Vert.x codegen.
 */
public class FeVolumeImmutabilityConfigurationConverter {

  private static final Base64.Decoder BASE64_DECODER = JsonUtil.BASE64_DECODER;
  private static final Base64.Encoder BASE64_ENCODER = JsonUtil.BASE64_ENCODER;

  public static void fromJson(Iterable<Map.Entry<String, Object>> json, FeVolumeImmutabilityConfiguration obj) {
    for (Map.Entry<String, Object> member : json) {
      switch (member.getKey()) {
        case "canConfigureByAction":
          // A JSON null or a string such as "true" fails the Boolean check and leaves the flag
          // unchanged.
          if (member.getValue() instanceof Boolean) {
            obj.setCanConfigureByAction((Boolean)member.getValue());
          }
          break;
        case "filePermissions":
          if (member.getValue() instanceof JsonObject) {
            obj.setFilePermissions(new FeImmutabilityPermissions((JsonObject)member.getValue()));
          }
          break;
        case "folderPermissions":
          if (member.getValue() instanceof JsonObject) {
            obj.setFolderPermissions(new FeImmutabilityPermissions((JsonObject)member.getValue()));
          }
          break;
        case "isEnabled":
          if (member.getValue() instanceof Boolean) {
            obj.setIsEnabled((Boolean)member.getValue());
          }
          break;
        case "policyConfiguration":
          if (member.getValue() instanceof JsonObject) {
            obj.setPolicyConfiguration(new FeVolumeImmutabilityPolicyConfiguration((JsonObject)member.getValue()));
          }
          break;
      }
    }
  }

  public static void toJson(FeVolumeImmutabilityConfiguration obj, JsonObject json) {
    // Writes into the JsonObject's backing map, so keys of the same name that are already there
    // are replaced.
    toJson(obj, json.getMap());
  }

  public static void toJson(FeVolumeImmutabilityConfiguration obj, Map<String, Object> json) {
    // Written unconditionally, so a disabled configuration still produces isEnabled false and
    // canConfigureByAction false instead of omitting them.
    json.put("canConfigureByAction", obj.isCanConfigureByAction());
    if (obj.getFilePermissions() != null) {
      json.put("filePermissions", obj.getFilePermissions().toJson());
    }
    if (obj.getFolderPermissions() != null) {
      json.put("folderPermissions", obj.getFolderPermissions().toJson());
    }
    json.put("isEnabled", obj.getIsEnabled());
    if (obj.getPolicyConfiguration() != null) {
      json.put("policyConfiguration", obj.getPolicyConfiguration().toJson());
    }
  }
}
