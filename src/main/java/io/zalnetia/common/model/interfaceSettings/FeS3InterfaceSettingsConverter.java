/*
 * Copies FeS3InterfaceSettings to and from JSON, recursing into the nested scope and ssl objects
 * through their own JSON constructors and toJson. fromJson ignores unknown keys and members of the
 * wrong type. toJson always writes isEnabled and omits domains, scope and ssl when they are null.
 */
package io.zalnetia.common.model.interfaceSettings;

import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;
import io.vertx.core.json.impl.JsonUtil;

import java.util.Base64;
import java.util.Map;

public class FeS3InterfaceSettingsConverter {

 private static final Base64.Decoder BASE64_DECODER = JsonUtil.BASE64_DECODER;
 private static final Base64.Encoder BASE64_ENCODER = JsonUtil.BASE64_ENCODER;

 public static void fromJson(Iterable<java.util.Map.Entry<String, Object>> json, FeS3InterfaceSettings obj) {
  for (java.util.Map.Entry<String, Object> member : json) {
   switch (member.getKey()) {
    case "domains":
     // The domains list is rebuilt as a new ArrayList that keeps only string items, so ["x", 5,
     // "y"] becomes [x, y]. A non-array value leaves domains unchanged.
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
    case "scope":
     if (member.getValue() instanceof JsonObject) {
      // The scope is built as the plain FeS3ScopeSettings type here, and no type member is
      // consulted.
      obj.setScope(new FeS3ScopeSettings((JsonObject)member.getValue()));
     }
     break;
    case "ssl":
     if (member.getValue() instanceof JsonObject) {
      obj.setSsl(new FeS3InterfaceSslSettings((JsonObject)member.getValue()));
     }
     break;
   }
  }
 }

 public static void toJson(FeS3InterfaceSettings obj, JsonObject json) {
  toJson(obj, json.getMap());
 }

 public static void toJson(FeS3InterfaceSettings obj, Map<String, Object> json) {
  if (obj.getDomains() != null) {
   JsonArray array = new JsonArray();
   obj.getDomains().forEach(item -> array.add(item));
   json.put("domains", array);
  }
  json.put("isEnabled", obj.getIsEnabled());
  if (obj.getScope() != null) {
   json.put("scope", obj.getScope().toJson());
  }
  if (obj.getSsl() != null) {
   json.put("ssl", obj.getSsl().toJson());
  }
 }
}
