/*
 * Copies FeFileSystemInterfaceSettings to and from JSON. fromJson applies only members whose value
 * has the expected type and leaves the other fields untouched, so an object built from JSON
 * without isEnabled keeps the primitive default false. toJson always writes both flags and omits
 * mountPointPath when it is null.
 */
package io.zalnetia.common.model.interfaceSettings;

import io.vertx.core.json.JsonObject;
import io.vertx.core.json.impl.JsonUtil;

import java.util.Base64;
import java.util.Map;

public class FeFileSystemInterfaceSettingsConverter {

 private static final Base64.Decoder BASE64_DECODER = JsonUtil.BASE64_DECODER;
 private static final Base64.Encoder BASE64_ENCODER = JsonUtil.BASE64_ENCODER;

 public static void fromJson(Iterable<java.util.Map.Entry<String, Object>> json, FeFileSystemInterfaceSettings obj) {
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
     // A non-string value, including JSON null, is ignored, so the path keeps its previous value.
     if (member.getValue() instanceof String) {
      obj.setMountPointPath((String)member.getValue());
     }
     break;
   }
  }
 }

 public static void toJson(FeFileSystemInterfaceSettings obj, JsonObject json) {
  toJson(obj, json.getMap());
 }

 public static void toJson(FeFileSystemInterfaceSettings obj, Map<String, Object> json) {
  json.put("isAllowOtherUsers", obj.getIsAllowOtherUsers());
  json.put("isEnabled", obj.getIsEnabled());
  if (obj.getMountPointPath() != null) {
   json.put("mountPointPath", obj.getMountPointPath());
  }
 }
}
