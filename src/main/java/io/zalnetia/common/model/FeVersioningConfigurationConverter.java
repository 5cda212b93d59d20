/*
 * Converts FeVersioningConfiguration to and from JSON using the single key "versions".
 */
package io.zalnetia.common.model;

import io.vertx.core.json.JsonObject;
import io.vertx.core.json.impl.JsonUtil;

import java.util.Base64;
import java.util.Map;

/**
 * Converter for {@link io.zalnetia.common.model.FeVersioningConfiguration}.
 * NOTE: This class has been automatically generated from the {@link io.zalnetia.common.model.FeVersioningConfiguration} original class using Vert.x codegen.
 */
public class FeVersioningConfigurationConverter {

  private static final Base64.Decoder BASE64_DECODER = JsonUtil.BASE64_DECODER;
  private static final Base64.Encoder BASE64_ENCODER = JsonUtil.BASE64_ENCODER;

  public static void fromJson(Iterable<Map.Entry<String, Object>> json, FeVersioningConfiguration obj) {
    for (Map.Entry<String, Object> member : json) {
      switch (member.getKey()) {
        case "versions":
          // Any Number is accepted and narrowed with intValue, so 2.7 becomes 2 and a long beyond
          // the int range wraps.
          if (member.getValue() instanceof Number) {
            obj.setVersions(((Number)member.getValue()).intValue());
          }
          break;
      }
    }
  }

  public static void toJson(FeVersioningConfiguration obj, JsonObject json) {
    toJson(obj, json.getMap());
  }

  public static void toJson(FeVersioningConfiguration obj, Map<String, Object> json) {
    // Always written, even when 0, because the primitive has no null case. A missing key read back
    // also gives 0, so after a round trip the two cases look the same.
    json.put("versions", obj.getVersions());
  }
}
