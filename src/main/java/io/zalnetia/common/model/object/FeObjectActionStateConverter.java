/*
 * Maps FeObjectActionState to and from JSON under the keys activeOwnerPath, inherited and
 * lastFinishTime. fromJson applies each known key whose value has the expected type and ignores
 * the rest. toJson writes only non-null fields, so in JSON a missing key and a null field mean the
 * same thing.
 */
package io.zalnetia.common.model.object;

import io.vertx.core.json.JsonObject;
import io.vertx.core.json.impl.JsonUtil;

import java.time.format.DateTimeFormatter;
import java.util.Base64;

/**
 * Converter and mapper for {@link io.zalnetia.common.model.object.FeObjectActionState}.
 * NOTE: This class has been automatically generated from the {@link io.zalnetia.common.model.object.FeObjectActionState} original class using Vert.x codegen.
 */
public class FeObjectActionStateConverter {

  private static final Base64.Decoder BASE64_DECODER = JsonUtil.BASE64_DECODER;
  private static final Base64.Encoder BASE64_ENCODER = JsonUtil.BASE64_ENCODER;

  public static void fromJson(Iterable<java.util.Map.Entry<String, Object>> json, FeObjectActionState obj) {
    for (java.util.Map.Entry<String, Object> member : json) {
      switch (member.getKey()) {
        case "activeOwnerPath":
          if (member.getValue() instanceof String) {
            obj.setActiveOwnerPath((String)member.getValue());
          }
          break;
        case "inherited":
          if (member.getValue() instanceof Boolean) {
            obj.setInherited((Boolean)member.getValue());
          }
          break;
        case "lastFinishTime":
          if (member.getValue() instanceof String) {
            // lastFinishTime must be an ISO-8601 instant string; anything else makes parse throw
            // DateTimeParseException out of fromJson.
            obj.setLastFinishTime(java.time.Instant.from(DateTimeFormatter.ISO_INSTANT.parse((String)member.getValue())));
          }
          break;
      }
    }
  }

  public static void toJson(FeObjectActionState obj, JsonObject json) {
    toJson(obj, json.getMap());
  }

  public static void toJson(FeObjectActionState obj, java.util.Map<String, Object> json) {
    if (obj.getActiveOwnerPath() != null) {
      json.put("activeOwnerPath", obj.getActiveOwnerPath());
    }
    if (obj.getInherited() != null) {
      json.put("inherited", obj.getInherited());
    }
    if (obj.getLastFinishTime() != null) {
      // Formatted with the same ISO_INSTANT formatter that fromJson parses with, so the value
      // round-trips unchanged.
      json.put("lastFinishTime", DateTimeFormatter.ISO_INSTANT.format(obj.getLastFinishTime()));
    }
  }
}
