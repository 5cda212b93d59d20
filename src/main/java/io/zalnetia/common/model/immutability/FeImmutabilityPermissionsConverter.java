/*
 * Copies FeImmutabilityPermissions to and from a JSON object by member name. fromJson walks the
 * members and skips unknown keys and any value of the wrong JSON type, so the object keeps what it
 * already held for those fields. toJson always writes both flags but writes modifyMode only when
 * it is set.
 */
package io.zalnetia.common.model.immutability;

import io.vertx.core.json.JsonObject;
import io.vertx.core.json.impl.JsonUtil;

import java.util.Base64;
import java.util.Map;

public class FeImmutabilityPermissionsConverter {

 private static final Base64.Decoder BASE64_DECODER = JsonUtil.BASE64_DECODER;
 private static final Base64.Encoder BASE64_ENCODER = JsonUtil.BASE64_ENCODER;

 public static void fromJson(Iterable<java.util.Map.Entry<String, Object>> json, FeImmutabilityPermissions obj) {
  for (java.util.Map.Entry<String, Object> member : json) {
   switch (member.getKey()) {
    case "canDelete":
     if (member.getValue() instanceof Boolean) {
      obj.setCanDelete((Boolean)member.getValue());
     }
     break;
    case "canRename":
     if (member.getValue() instanceof Boolean) {
      obj.setCanRename((Boolean)member.getValue());
     }
     break;
    case "modifyMode":
     if (member.getValue() instanceof String) {
            // An unrecognised mode string deserializes to null, and setModifyMode rejects null
            // with a NullPointerException.
            obj.setModifyMode(FeImmutabilityModifyMode.deserialize((String)member.getValue()));
     }
     break;
   }
  }
 }

 public static void toJson(FeImmutabilityPermissions obj, JsonObject json) {
  // Writes into the JsonObject's backing map.
  toJson(obj, json.getMap());
 }

 public static void toJson(FeImmutabilityPermissions obj, Map<String, Object> json) {
  json.put("canDelete", obj.isCanDelete());
  json.put("canRename", obj.isCanRename());
  if (obj.getModifyMode() != null) {
            json.put("modifyMode", FeImmutabilityModifyMode.serialize(obj.getModifyMode()));
  }
 }
}
