/*
 * Copies a FeJobInfo to and from JSON members. fromJson walks each entry, matches known keys
 * exactly, and applies a value only when it has the expected JSON type, so unknown, missing or
 * mistyped members leave the object unchanged. Instants travel as ISO instant strings, and enums
 * go through their serialize and deserialize helpers. toJson writes the five boolean flags every
 * time and every other field only when it is non-null, nesting child objects through their own
 * toJson.
 */
package io.zalnetia.common.model;

import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;
import io.vertx.core.json.impl.JsonUtil;

import java.time.Instant;
import java.time.format.DateTimeFormatter;
import java.util.Base64;

/**
 * Converter and mapper for {@link io.zalnetia.common.model.FeJobInfo}.
 * NOTE: This class has been automatically generated from the {@link io.zalnetia.common.model.FeJobInfo} original class using Vert.x codegen.
 */
public class FeJobInfoConverter {

  private static final Base64.Decoder BASE64_DECODER = JsonUtil.BASE64_DECODER;
  private static final Base64.Encoder BASE64_ENCODER = JsonUtil.BASE64_ENCODER;

  public static void fromJson(Iterable<java.util.Map.Entry<String, Object>> json, FeJobInfo obj) {
    for (java.util.Map.Entry<String, Object> member : json) {
      // No case reads scheduling or sourceConfig; the FeJobInfo JSON constructor builds scheduling
      // itself after this method returns.
      switch (member.getKey()) {
        case "activeFirstCopyRanAt":
          if (member.getValue() instanceof String) {
            // The string is parsed as an ISO instant; a malformed string throws
            // DateTimeParseException, which escapes fromJson and the FeJobInfo constructor.
            obj.setActiveFirstCopyRanAt(Instant.from(DateTimeFormatter.ISO_INSTANT.parse((String)member.getValue())));
          }
          break;
        case "destination":
          if (member.getValue() instanceof String) {
            obj.setDestination((String)member.getValue());
          }
          break;
        case "id":
          if (member.getValue() instanceof String) {
            obj.setId((String)member.getValue());
          }
          break;
        case "isConcludeOnCloud":
          // A flag is set only when the member is a JSON boolean; otherwise the field keeps its
          // current value, false on a freshly constructed object.
          if (member.getValue() instanceof Boolean) {
            obj.setIsConcludeOnCloud((Boolean)member.getValue());
          }
          break;
        case "isDeleteOnDestination":
          if (member.getValue() instanceof Boolean) {
            obj.setIsDeleteOnDestination((Boolean)member.getValue());
          }
          break;
        case "isRunnable":
          if (member.getValue() instanceof Boolean) {
            obj.setIsRunnable((Boolean)member.getValue());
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
        case "jobReportId":
          if (member.getValue() instanceof String) {
            obj.setJobReportId((String)member.getValue());
          }
          break;
        case "latestRun":
          if (member.getValue() instanceof JsonObject) {
            // The nested object is handed to the FeJobRun JSON constructor, which does its own
            // parsing.
            obj.setLatestRun(new io.zalnetia.common.model.FeJobRun((io.vertx.core.json.JsonObject)member.getValue()));
          }
          break;
        case "name":
          if (member.getValue() instanceof String) {
            obj.setName((String)member.getValue());
          }
          break;
        case "nextRunAt":
          if (member.getValue() instanceof String) {
            obj.setNextRunAt(Instant.from(DateTimeFormatter.ISO_INSTANT.parse((String)member.getValue())));
          }
          break;
        case "rules":
          // The list is replaced with a new ArrayList and non-object items are dropped, so an
          // array holding one object and one number yields one rule.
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
            obj.setSource(new io.zalnetia.common.model.location.FeJobSourceLocation((io.vertx.core.json.JsonObject)member.getValue()));
          }
          break;
        case "state":
          if (member.getValue() instanceof String) {
            // deserialize turns the stored string back into the enum that serialize wrote in
            // toJson.
            obj.setState(io.zalnetia.common.model.FeJobState.deserialize((String)member.getValue()));
          }
          break;
      }
    }
  }

  public static void toJson(FeJobInfo obj, JsonObject json) {
    // Writes into the JsonObject's backing map, so the members appear in json itself.
    toJson(obj, json.getMap());
  }

  public static void toJson(FeJobInfo obj, java.util.Map<String, Object> json) {
    if (obj.getActiveFirstCopyRanAt() != null) {
      // ISO_INSTANT formats in UTC, giving the string form that fromJson parses back.
      json.put("activeFirstCopyRanAt", DateTimeFormatter.ISO_INSTANT.format(obj.getActiveFirstCopyRanAt()));
    }
    if (obj.getDestination() != null) {
      json.put("destination", obj.getDestination());
    }
    if (obj.getId() != null) {
      json.put("id", obj.getId());
    }
    // The five flags are written unconditionally because primitives cannot be null, so false
    // values appear in the output too.
    json.put("isConcludeOnCloud", obj.getIsConcludeOnCloud());
    json.put("isDeleteOnDestination", obj.getIsDeleteOnDestination());
    json.put("isRunnable", obj.getIsRunnable());
    json.put("isSendEmailOnFinish", obj.getIsSendEmailOnFinish());
    json.put("isSyncSecurityInfo", obj.getIsSyncSecurityInfo());
    if (obj.getJobReportId() != null) {
      json.put("jobReportId", obj.getJobReportId());
    }
    if (obj.getLatestRun() != null) {
      json.put("latestRun", obj.getLatestRun().toJson());
    }
    if (obj.getName() != null) {
      json.put("name", obj.getName());
    }
    if (obj.getNextRunAt() != null) {
      json.put("nextRunAt", DateTimeFormatter.ISO_INSTANT.format(obj.getNextRunAt()));
    }
    // A null list omits the key, while an empty list is written as an empty array and read back as
    // an empty list.
    if (obj.getRules() != null) {
      JsonArray array = new JsonArray();
      obj.getRules().forEach(item -> array.add(item.toJson()));
      json.put("rules", array);
    }
    if (obj.getScheduling() != null) {
      // Scheduling is written through the subclass's own toJson; the FeJobInfo JSON constructor
      // relies on its type member to rebuild it.
      json.put("scheduling", obj.getScheduling().toJson());
    }
    if (obj.getSource() != null) {
      json.put("source", obj.getSource().toJson());
    }
    if (obj.getSourceConfig() != null) {
      json.put("sourceConfig", obj.getSourceConfig().toJson());
    }
    if (obj.getState() != null) {
      json.put("state", io.zalnetia.common.model.FeJobState.serialize(obj.getState()));
    }
  }
}
