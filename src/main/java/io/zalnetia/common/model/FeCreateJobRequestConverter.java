/*
 * Generated mapping between FeCreateJobRequest and JSON, used by that class's JSON constructor and
 * toJson. fromJson walks every entry and sets a field only when the key is known and the value has
 * the expected JSON type; toJson writes each non-null field. Nested objects and rule lists go
 * through their own JsonObject constructors and toJson methods.
 */
package io.zalnetia.common.model;

import io.zalnetia.common.model.location.FeJobSourceLocation;
import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;
import io.vertx.core.json.impl.JsonUtil;

import java.util.ArrayList;
import java.util.Base64;

/**
 * Converter and mapper for {@link io.zalnetia.common.model.FeCreateJobRequest}.
 * NOTE: This class has been automatically generated from the {@link io.zalnetia.common.model.FeCreateJobRequest} original class using Vert.x codegen.
 */
public class FeCreateJobRequestConverter {

  private static final Base64.Decoder BASE64_DECODER = JsonUtil.BASE64_DECODER;
  private static final Base64.Encoder BASE64_ENCODER = JsonUtil.BASE64_ENCODER;

  /**
   * Unknown keys, and keys whose value has the wrong type, are skipped without error and leave the
   * field as it was. For example, "isConcludeOnCloud":"true" holds a string, so the flag keeps its
   * prior value.
   */
  public static void fromJson(Iterable<java.util.Map.Entry<String, Object>> json, FeCreateJobRequest obj) {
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
          if (member.getValue() instanceof JsonArray) {
            // A fresh list replaces any existing rules, and elements that are not JSON objects are
            // dropped, so an array holding one object and the number 5 yields a list of one rule.
            ArrayList<FeJobExclusionRule> list =  new ArrayList<>();
            ((Iterable<Object>)member.getValue()).forEach( item -> {
              if (item instanceof JsonObject)
                list.add(new FeJobExclusionRule((JsonObject)item));
            });
            obj.setRules(list);
          }
          break;
        case "source":
          if (member.getValue() instanceof JsonObject) {
            obj.setSource(new FeJobSourceLocation((io.vertx.core.json.JsonObject)member.getValue()));
          }
          break;
      }
    }
  }

  public static void toJson(FeCreateJobRequest obj, JsonObject json) {
    // Writes straight into the JsonObject's backing map, so entries already present are kept
    // unless a field overwrites the same key.
    toJson(obj, json.getMap());
  }

  /**
   * Null fields are omitted rather than written as JSON null, so fromJson on the output leaves
   * those fields at their defaults.
   */
  public static void toJson(FeCreateJobRequest obj, java.util.Map<String, Object> json) {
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
      // Each rule is serialized through its own toJson in list order; an empty list still yields
      // an empty array.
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
