/*
 * Copies rollback progress data between a sequence of JSON members and a FeRollbackProgress object
 * in both directions. fromJson dispatches on each key and sets only fields whose value has the
 * expected JSON type. toJson writes the fields back under the same keys, so its output reads back
 * through fromJson. Timestamps travel as ISO_INSTANT strings and the type travels as its
 * serialized enum value.
 */
package io.zalnetia.common.model.userActions.progress;

import io.vertx.core.json.JsonObject;
import io.vertx.core.json.impl.JsonUtil;

import java.time.Instant;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.Map;

/**
 * Converter and mapper for {@link io.zalnetia.common.model.userActions.progress.FeRollbackProgress}.
 * NOTE: This class has been automatically generated from the {@link io.zalnetia.common.model.userActions.progress.FeRollbackProgress} original class using Vert.x codegen.
 */
public class FeRollbackProgressConverter {

  private static final Base64.Decoder BASE64_DECODER = JsonUtil.BASE64_DECODER;
  private static final Base64.Encoder BASE64_ENCODER = JsonUtil.BASE64_ENCODER;

  /**
   * Accepts any iterable of key/value entries, such as a JsonObject. Unknown keys and values of
   * the wrong JSON type are skipped without error. Fields whose key is absent keep their current
   * value, so this fills fields in but never clears them.
   */
  public static void fromJson(Iterable<Map.Entry<String, Object>> json, FeRollbackProgress obj) {
    for (Map.Entry<String, Object> member : json) {
      switch (member.getKey()) {
        case "email":
          if (member.getValue() instanceof String) {
            obj.setEmail((String)member.getValue());
          }
          break;
        case "error":
          if (member.getValue() instanceof String) {
            obj.setError((String)member.getValue());
          }
          break;
        case "filesFromTrash":
          if (member.getValue() instanceof Number) {
            // Any JSON number is accepted and narrowed with longValue, so 12.9 becomes 12; the
            // other counters below work the same way.
            obj.setFilesFromTrash(((Number)member.getValue()).longValue());
          }
          break;
        case "filesMoved":
          if (member.getValue() instanceof Number) {
            obj.setFilesMoved(((Number)member.getValue()).longValue());
          }
          break;
        case "filesToTrash":
          if (member.getValue() instanceof Number) {
            obj.setFilesToTrash(((Number)member.getValue()).longValue());
          }
          break;
        case "finishTime":
          if (member.getValue() instanceof String) {
            // A string that ISO_INSTANT cannot parse makes parse throw DateTimeParseException.
            // That aborts fromJson, and fields handled before it stay set.
            obj.setFinishTime(Instant.from(DateTimeFormatter.ISO_INSTANT.parse(((String)member.getValue()))));
          }
          break;
        case "id":
          if (member.getValue() instanceof String) {
            obj.setId((String)member.getValue());
          }
          break;
        case "progressId":
          if (member.getValue() instanceof String) {
            obj.setProgressId((String)member.getValue());
          }
          break;
        case "restoredVersions":
          if (member.getValue() instanceof Number) {
            obj.setRestoredVersions(((Number)member.getValue()).longValue());
          }
          break;
        case "rollbackDate":
          if (member.getValue() instanceof String) {
            obj.setRollbackDate(Instant.from(DateTimeFormatter.ISO_INSTANT.parse(((String)member.getValue()))));
          }
          break;
        case "startTime":
          if (member.getValue() instanceof String) {
            obj.setStartTime(Instant.from(DateTimeFormatter.ISO_INSTANT.parse(((String)member.getValue()))));
          }
          break;
        case "type":
          if (member.getValue() instanceof String) {
            // Matching ignores case, so "ROLLBACKVOLUME" gives ROLLBACK_VOLUME. An unknown string
            // gives null, which overwrites any type already set.
            obj.setType(FeUserActionProgressType.deserialize((String)member.getValue()));
          }
          break;
        case "volumeName":
          if (member.getValue() instanceof String) {
            obj.setVolumeName((String)member.getValue());
          }
          break;
      }
    }
  }

  public static void toJson(FeRollbackProgress obj, JsonObject json) {
    // Writes into the JsonObject's backing map, so the entries land in the object passed in.
    toJson(obj, json.getMap());
  }

  /**
   * Null fields are left out rather than written as JSON null.
   */
  public static void toJson(FeRollbackProgress obj, Map<String, Object> json) {
    if (obj.getEmail() != null) {
      json.put("email", obj.getEmail());
    }
    if (obj.getError() != null) {
      json.put("error", obj.getError());
    }
    // The counters are put without a null check, so they are always present, zero included.
    json.put("filesFromTrash", obj.getFilesFromTrash());
    json.put("filesMoved", obj.getFilesMoved());
    json.put("filesToTrash", obj.getFilesToTrash());
    if (obj.getFinishTime() != null) {
      json.put("finishTime", DateTimeFormatter.ISO_INSTANT.format(obj.getFinishTime()));
    }
    if (obj.getId() != null) {
      json.put("id", obj.getId());
    }
    if (obj.getProgressId() != null) {
      json.put("progressId", obj.getProgressId());
    }
    json.put("restoredVersions", obj.getRestoredVersions());
    if (obj.getRollbackDate() != null) {
      json.put("rollbackDate", DateTimeFormatter.ISO_INSTANT.format(obj.getRollbackDate()));
    }
    if (obj.getStartTime() != null) {
      json.put("startTime", DateTimeFormatter.ISO_INSTANT.format(obj.getStartTime()));
    }
    if (obj.getType() != null) {
      // serialize emits the camelCase value, e.g. "rollbackVolume" for ROLLBACK_VOLUME, not the
      // "rollback" that toString gives.
      json.put("type", FeUserActionProgressType.serialize(obj.getType()));
    }
    if (obj.getVolumeName() != null) {
      json.put("volumeName", obj.getVolumeName());
    }
  }
}
