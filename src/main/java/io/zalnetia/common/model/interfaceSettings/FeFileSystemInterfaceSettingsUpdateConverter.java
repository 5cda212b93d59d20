/*
 * Copies the partial-update form of file-system interface settings to and from JSON. Every field
 * is a nullable wrapper, and toJson writes a member only when it is non-null. Unset fields are
 * therefore left out of the output, while an explicit false is still written.
 */
package io.zalnetia.common.model.interfaceSettings;

import io.vertx.core.json.JsonObject;
import io.vertx.core.json.impl.JsonUtil;

import java.util.Base64;
import java.util.Map;

public class FeFileSystemInterfaceSettingsUpdateConverter {

 private static final Base64.Decoder BASE64_DECODER = JsonUtil.BASE64_DECODER;
 private static final Base64.Encoder BASE64_ENCODER = JsonUtil.BASE64_ENCODER;

 public static void fromJson(Iterable<java.util.Map.Entry<String, Object>> json, FeFileSystemInterfaceSettingsUpdate obj) {
  for (java.util.Map.Entry<String, Object> member : json) {
   switch (member.getKey()) {
    case "isAllowOtherUsers":
     if (member.getValue() instanceof Boolean) {
      obj.setIsAllowOtherUsers((Boolean)member.getValue());
     }
     break;
    case "isEnabled":
     if (member.getValue() instanceof Boolean) {
      obj.setIsEnabled((Boolean)member.getValue());
     }
     break;
    case "mountPointPath":
     if (member.getValue() instanceof String) {
      obj.setMountPointPath((String)member.getValue());
     }
     break;
    // smbMoveShares is set only through JSON or its setter, because the three-argument constructor
    // leaves it null.
    case "smbMoveShares":
     if (member.getValue() instanceof Boolean) {
      obj.setSmbMoveShares((Boolean)member.getValue());
     }
     break;
   }
  }
 }

 public static void toJson(FeFileSystemInterfaceSettingsUpdate obj, JsonObject json) {
  toJson(obj, json.getMap());
 }

 public static void toJson(FeFileSystemInterfaceSettingsUpdate obj, Map<String, Object> json) {
  // Round trip: an update built with (true, null, null) gives {"isEnabled":true}, and reading that
  // back leaves the other fields null.
  if (obj.getIsAllowOtherUsers() != null) {
   json.put("isAllowOtherUsers", obj.getIsAllowOtherUsers());
  }
  if (obj.getIsEnabled() != null) {
   json.put("isEnabled", obj.getIsEnabled());
  }
  if (obj.getMountPointPath() != null) {
   json.put("mountPointPath", obj.getMountPointPath());
  }
  if (obj.getSmbMoveShares() != null) {
   json.put("smbMoveShares", obj.getSmbMoveShares());
  }
 }
}
