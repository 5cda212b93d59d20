/*
 * Moves the emailPasswordHash string between FeUnlockRequest and JSON. Reading ignores other keys
 * and any value that is not a string. Writing omits the key when the field is null, so a request
 * built from empty JSON serializes back to an empty object.
 */
package io.zalnetia.common.model;

import io.vertx.core.json.JsonObject;
import io.vertx.core.json.impl.JsonUtil;

import java.util.Base64;

public class FeUnlockRequestConverter {

  private static final Base64.Decoder BASE64_DECODER = JsonUtil.BASE64_DECODER;
  private static final Base64.Encoder BASE64_ENCODER = JsonUtil.BASE64_ENCODER;

  public static void fromJson(Iterable<java.util.Map.Entry<String, Object>> json, FeUnlockRequest obj) {
    for (java.util.Map.Entry<String, Object> member : json) {
      switch (member.getKey()) {
        case "emailPasswordHash":
          if (member.getValue() instanceof String) {
            obj.setEmailPasswordHash((String) member.getValue());
          }
          break;
      }
    }
  }

  public static void toJson(FeUnlockRequest obj, JsonObject json) {
    toJson(obj, json.getMap());
  }

  /**
   * The null check keeps a "null" JSON value out of the output, so absence, not null, marks an
   * unset hash.
   */
  public static void toJson(FeUnlockRequest obj, java.util.Map<String, Object> json) {
    if (obj.getEmailPasswordHash() != null) {
      json.put("emailPasswordHash", obj.getEmailPasswordHash());
    }
  }

}
