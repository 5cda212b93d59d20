/*
 * Maps FeTrashConfiguration to and from JSON. fromJson sets each field only when the value has the
 * expected JSON type and ignores unknown keys; it builds the history from a JSON array of objects.
 * toJson always writes the four scalar fields, writes the history as an array of nested record
 * objects when the history is present, and adds a derived string form of it.
 */
package io.zalnetia.common.model;

import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;
import io.vertx.core.json.impl.JsonUtil;

import java.util.Base64;

public class FeTrashConfigurationConverter {

  private static final Base64.Decoder BASE64_DECODER = JsonUtil.BASE64_DECODER;
  private static final Base64.Encoder BASE64_ENCODER = JsonUtil.BASE64_ENCODER;

  public static void fromJson(Iterable<java.util.Map.Entry<String, Object>> json, FeTrashConfiguration obj) {
    for (java.util.Map.Entry<String, Object> member : json) {
      switch (member.getKey()) {
        case "applyPolicyToVersions":
          if (member.getValue() instanceof Boolean) {
            obj.setApplyPolicyToVersions((Boolean) member.getValue());
          }
          break;
        case "days":
          if (member.getValue() instanceof Number) {
            // intValue narrows the number, so fractional values truncate (7.9 becomes 7) and a
            // long beyond int range wraps.
            obj.setDays(((Number) member.getValue()).intValue());
          }
          break;
        case "enabled":
          if (member.getValue() instanceof Boolean) {
            obj.setEnabled((Boolean) member.getValue());
          }
          break;
        case "minGuaranteedRollbackDate":
          if (member.getValue() instanceof Number) {
            obj.setMinGuaranteedRollbackDate(((Number) member.getValue()).longValue());
          }
          break;
        case "trashConfigurationHistory":
          // Items that are not objects are skipped, and the new list replaces any existing history
          // rather than appending to it.
          if (member.getValue() instanceof JsonArray) {
            java.util.ArrayList<FeTrashConfigurationRecord> list = new java.util.ArrayList<>();
            ((Iterable<Object>) member.getValue()).forEach(item -> {
              if (item instanceof JsonObject)
                list.add(new FeTrashConfigurationRecord((JsonObject)item));
            });
            obj.setTrashConfigurationHistory(list);
          }
          break;
      }
    }
  }

  public static void toJson(FeTrashConfiguration obj, JsonObject json) {
    toJson(obj, json.getMap());
  }

  public static void toJson(FeTrashConfiguration obj, java.util.Map<String, Object> json) {
    json.put("applyPolicyToVersions", obj.getApplyPolicyToVersions());
    json.put("days", obj.getDays());
    json.put("enabled", obj.isEnabled());
    json.put("minGuaranteedRollbackDate", obj.getMinGuaranteedRollbackDate());
    if (obj.getTrashConfigurationHistory() != null) {
      JsonArray array = new JsonArray();
      obj.getTrashConfigurationHistory().forEach(item -> array.add(item.toJson()));
      json.put("trashConfigurationHistory", array);
    }
    // The derived string is only written, never read back, because fromJson has no case for this
    // key. It is computed twice here, once for the check and once for the value.
    if (obj.getTrashConfigurationHistoryAsString() != null) {
      json.put("trashConfigurationHistoryAsString", obj.getTrashConfigurationHistoryAsString());
    }
  }

}
