/*
 * Copies FeS3InterfaceSettingsUpdate to and from JSON, writing each member only when its field is
 * non-null, so a partial update carries just the fields that were set. fromJson has no case for
 * scope, so a scope member is skipped here. The update's JSON constructor then resolves scope from
 * its type member into a bucket or endpoint subtype.
 */
package io.zalnetia.common.model.interfaceSettings;

import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;
import io.vertx.core.json.impl.JsonUtil;

import java.util.Base64;
import java.util.Map;

public class FeS3InterfaceSettingsUpdateConverter {

 private static final Base64.Decoder BASE64_DECODER = JsonUtil.BASE64_DECODER;
 private static final Base64.Encoder BASE64_ENCODER = JsonUtil.BASE64_ENCODER;

 public static void fromJson(Iterable<java.util.Map.Entry<String, Object>> json, FeS3InterfaceSettingsUpdate obj) {
  for (java.util.Map.Entry<String, Object> member : json) {
   switch (member.getKey()) {
    case "domains":
     // Non-string items are dropped from domains. An empty JSON array still yields an empty list,
     // which toJson writes back as [], whereas a null list is omitted.
     if (member.getValue() instanceof JsonArray) {
      java.util.ArrayList<java.lang.String> list =  new java.util.ArrayList<>();
      ((Iterable<Object>)member.getValue()).forEach( item -> {
       if (item instanceof String)
        list.add((String)item);
      });
      obj.setDomains(list);
     }
     break;
    case "isEnabled":
     if (member.getValue() instanceof Boolean) {
      obj.setIsEnabled((Boolean)member.getValue());
     }
     break;
    case "ssl":
     if (member.getValue() instanceof JsonObject) {
      obj.setSsl(new FeS3InterfaceSslSettingsUpdate((JsonObject)member.getValue()));
     }
     break;
   }
  }
 }

 public static void toJson(FeS3InterfaceSettingsUpdate obj, JsonObject json) {
  toJson(obj, json.getMap());
 }

 public static void toJson(FeS3InterfaceSettingsUpdate obj, Map<String, Object> json) {
  if (obj.getDomains() != null) {
   JsonArray array = new JsonArray();
   obj.getDomains().forEach(item -> array.add(item));
   json.put("domains", array);
  }
  if (obj.getIsEnabled() != null) {
   json.put("isEnabled", obj.getIsEnabled());
  }
  if (obj.getScope() != null) {
   json.put("scope", obj.getScope().toJson());
  }
  if (obj.getSsl() != null) {
   json.put("ssl", obj.getSsl().toJson());
  }
 }
}
