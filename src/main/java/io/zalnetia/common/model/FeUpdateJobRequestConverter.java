/*
 * Generated mapping between FeUpdateJobRequest and Vert.x JSON. fromJson walks the JSON entries
 * and calls the matching setter for each known key whose value has the expected JSON type. toJson
 * reads the getters and writes each non-null field; nested objects and rule lists are turned into
 * JSON through their own toJson. fromJson has no scheduling case, so FeUpdateJobRequest's JSON
 * constructor fills that field itself.
 */
package io.zalnetia.common.model;

import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;
import io.vertx.core.json.impl.JsonUtil;

import java.util.Base64;

/**
 * Converter and mapper for {@link io.zalnetia.common.model.FeUpdateJobRequest}.
 * NOTE: This class has been automatically generated from the {@link io.zalnetia.common.model.FeUpdateJobRequest} original class using Vert.x codegen.
 */
public class FeUpdateJobRequestConverter {

  private static final Base64.Decoder BASE64_DECODER = JsonUtil.BASE64_DECODER;
  private static final Base64.Encoder BASE64_ENCODER = JsonUtil.BASE64_ENCODER;

  /**
   * Unknown keys fall through the switch untouched, and a value of the wrong type is skipped. For
   * example, {"name": 5, "isSyncSecurityInfo": true} sets only isSyncSecurityInfo. A JSON null is
   * not an instance of any checked type, so it never clears a field.
   */
  public static void fromJson(Iterable<java.util.Map.Entry<String, Object>> json, FeUpdateJobRequest obj) {
    for (java.util.Map.Entry<String, Object> member : json) {
      switch (member.getKey()) {
        case "destination":
          if (member.getValue() instanceof String) {
            obj.setDestination((String)member.getValue());
          }
          break;
        case "isConcludeOnCloud":
          if (member.getValue() instanceof Boolean) {
            obj.setIsConcludeOnCloud((Boolean)member.getValue());
          }
          break;
        case "isDeleteOnDestination":
          if (member.getValue() instanceof Boolean) {
            obj.setIsDeleteOnDestination((Boolean)member.getValue());
          }
          break;
        case "isSendEmailOnFinish":
          if (member.getValue() instanceof Boolean) {
            obj.setIsSendEmailOnFinish((Boolean)member.getValue());
          }
          break;
        case "isSyncSecurityInfo":
          if (member.getValue() instanceof Boolean) {
            obj.setIsSyncSecurityInfo((Boolean)member.getValue());
          }
          break;
        case "name":
          if (member.getValue() instanceof String) {
            obj.setName((String)member.getValue());
          }
          break;
        case "rules":
          // Builds a new list from the array and drops any element that is not a JsonObject. An
          // empty array gives an empty list, not null.
          if (member.getValue() instanceof JsonArray) {
            java.util.ArrayList<io.zalnetia.common.model.FeJobExclusionRule> list = new java.util.ArrayList<>();
            ((Iterable<Object>)member.getValue()).forEach( item -> {
              if (item instanceof JsonObject)
                list.add(new io.zalnetia.common.model.FeJobExclusionRule((JsonObject)item));
            });
            obj.setRules(list);
          }
          break;
        case "source":
          if (member.getValue() instanceof JsonObject) {
            obj.setSource(new io.zalnetia.common.model.location.FeJobSourceLocation((JsonObject)member.getValue()));
          }
          break;
      }
    }
  }

  /**
   * Writes straight into the JsonObject's backing map, so the entries land in the caller's object.
   */
  public static void toJson(FeUpdateJobRequest obj, JsonObject json) {
    toJson(obj, json.getMap());
  }

  /**
   * Null fields are left out entirely rather than written as JSON null. An empty rules list still
   * produces an empty array.
   */
  public static void toJson(FeUpdateJobRequest obj, java.util.Map<String, Object> json) {
    if (obj.getDestination() != null) {
      json.put("destination", obj.getDestination());
    }
    if (obj.getIsConcludeOnCloud() != null) {
      json.put("isConcludeOnCloud", obj.getIsConcludeOnCloud());
    }
    if (obj.getIsDeleteOnDestination() != null) {
      json.put("isDeleteOnDestination", obj.getIsDeleteOnDestination());
    }
    if (obj.getIsSendEmailOnFinish() != null) {
      json.put("isSendEmailOnFinish", obj.getIsSendEmailOnFinish());
    }
    if (obj.getIsSyncSecurityInfo() != null) {
      json.put("isSyncSecurityInfo", obj.getIsSyncSecurityInfo());
    }
    if (obj.getName() != null) {
      json.put("name", obj.getName());
    }
    if (obj.getRules() != null) {
      JsonArray array = new JsonArray();
      obj.getRules().forEach(item -> array.add(item.toJson()));
      json.put("rules", array);
    }
    if (obj.getScheduling() != null) {
      json.put("scheduling", obj.getScheduling().toJson());
    }
    if (obj.getSource() != null) {
      json.put("source", obj.getSource().toJson());
    }
    if (obj.getSourceConfig() != null) {
      json.put("sourceConfig", obj.getSourceConfig().toJson());
    }
  }
}
