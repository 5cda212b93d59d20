/*
 * Maps an FeVerifyJobRequest to and from Vert.x JSON, with one key per property. fromJson walks
 * the entries and calls the matching setter only when the value has the expected JSON type, so
 * unknown keys and mistyped values are skipped and the field keeps its value. The two toJson
 * overloads share one body: the JsonObject form hands its backing map to the Map form, which
 * writes each non-null property and leaves null ones out. Nested objects are built through their
 * own JsonObject constructors and written back through their toJson methods.
 */
package io.zalnetia.common.model;

import io.zalnetia.common.model.location.FeJobSourceLocation;
import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;
import io.vertx.core.json.impl.JsonUtil;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Map;

/**
 * Converter for {@link io.zalnetia.common.model.FeVerifyJobRequest}.
 * NOTE: This class has been automatically generated from the {@link io.zalnetia.common.model.FeVerifyJobRequest} original class using Vert.x codegen.
 */
public class FeVerifyJobRequestConverter {

  private static final Base64.Decoder BASE64_DECODER = JsonUtil.BASE64_DECODER;
  private static final Base64.Encoder BASE64_ENCODER = JsonUtil.BASE64_ENCODER;

  public static void fromJson(Iterable<Map.Entry<String, Object>> json, FeVerifyJobRequest obj) {
    // Each case just calls the setter, so a later entry for the same key wins. A JSON null fails
    // every instanceof test and so never clears a field.
    for (Map.Entry<String, Object> member : json) {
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
            // Items that are not JSON objects are dropped, so [{...}, 5, null] yields a one-rule
            // list. An empty array still sets an empty list rather than null.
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
            obj.setSource(new FeJobSourceLocation((JsonObject)member.getValue()));
          }
          break;
      }
    }
  }

  public static void toJson(FeVerifyJobRequest obj, JsonObject json) {
    // getMap exposes the JsonObject's own map, so the entries land directly in the caller's
    // object.
    toJson(obj, json.getMap());
  }

  public static void toJson(FeVerifyJobRequest obj, Map<String, Object> json) {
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
    // scheduling and sourceConfig are written here; fromJson has no case for either key.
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
