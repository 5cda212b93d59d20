/*
 * Converts FeVersionUpdateSource to and from JSON, carrying its source as a string. The string is
 * produced by FeActionSource.serialize and read back with FeActionSource.deserialize. Only a
 * string value for "source" reaches deserialize; any other type is skipped and the field keeps its
 * value.
 */
package io.zalnetia.common.model;

import io.vertx.core.json.JsonObject;
import io.vertx.core.json.impl.JsonUtil;

import java.util.Base64;
import java.util.Map;

/**
 * Converter for {@link io.zalnetia.common.model.FeVersionUpdateSource}.
 * NOTE: This class has been automatically generated from the {@link io.zalnetia.common.model.FeVersionUpdateSource} original class using Vert.x codegen.
 */
public class FeVersionUpdateSourceConverter {

  private static final Base64.Decoder BASE64_DECODER = JsonUtil.BASE64_DECODER;
  private static final Base64.Encoder BASE64_ENCODER = JsonUtil.BASE64_ENCODER;

  public static void fromJson(Iterable<Map.Entry<String, Object>> json, FeVersionUpdateSource obj) {
    for (Map.Entry<String, Object> member : json) {
      switch (member.getKey()) {
        case "source":
          if (member.getValue() instanceof String) {
            obj.setSource(FeActionSource.deserialize((String)member.getValue()));
          }
          break;
      }
    }
  }

  public static void toJson(FeVersionUpdateSource obj, JsonObject json) {
    toJson(obj, json.getMap());
  }

  public static void toJson(FeVersionUpdateSource obj, Map<String, Object> json) {
    if (obj.getSource() != null) {
      // A null source leaves the key out entirely instead of passing null to serialize.
      json.put("source", FeActionSource.serialize(obj.getSource()));
    }
  }
}
