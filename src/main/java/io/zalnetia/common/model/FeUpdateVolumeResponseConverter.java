/*
 * Generated mapping between FeUpdateVolumeResponse and Vert.x JSON. The volume travels as a nested
 * object, built by FeVolume's JSON constructor and written by its toJson. The warnings travel as
 * an array of strings.
 */
package io.zalnetia.common.model;

import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;
import io.vertx.core.json.impl.JsonUtil;

import java.util.Base64;

/**
 * Converter and mapper for {@link io.zalnetia.common.model.FeUpdateVolumeResponse}.
 * NOTE: This class has been automatically generated from the {@link io.zalnetia.common.model.FeUpdateVolumeResponse} original class using Vert.x codegen.
 */
public class FeUpdateVolumeResponseConverter {

  private static final Base64.Decoder BASE64_DECODER = JsonUtil.BASE64_DECODER;
  private static final Base64.Encoder BASE64_ENCODER = JsonUtil.BASE64_ENCODER;

  /**
   * Keys other than feVolume and warnings are ignored. A warnings array keeps only its string
   * elements, so ["a", 1, "b"] becomes a two-element list of a and b.
   */
  public static void fromJson(Iterable<java.util.Map.Entry<String, Object>> json, FeUpdateVolumeResponse obj) {
    for (java.util.Map.Entry<String, Object> member : json) {
      switch (member.getKey()) {
        case "feVolume":
          if (member.getValue() instanceof JsonObject) {
            obj.setFeVolume(new io.zalnetia.common.model.volume.FeVolume((JsonObject)member.getValue()));
          }
          break;
        case "warnings":
          if (member.getValue() instanceof JsonArray) {
            java.util.ArrayList<java.lang.String> list = new java.util.ArrayList<>();
            ((Iterable<Object>)member.getValue()).forEach( item -> {
              if (item instanceof String)
                list.add((String)item);
            });
            obj.setWarnings(list);
          }
          break;
      }
    }
  }

  public static void toJson(FeUpdateVolumeResponse obj, JsonObject json) {
    toJson(obj, json.getMap());
  }

  /**
   * A null volume or null warnings list is left out, while an empty list is written as an empty
   * array.
   */
  public static void toJson(FeUpdateVolumeResponse obj, java.util.Map<String, Object> json) {
    if (obj.getFeVolume() != null) {
      json.put("feVolume", obj.getFeVolume().toJson());
    }
    if (obj.getWarnings() != null) {
      JsonArray array = new JsonArray();
      obj.getWarnings().forEach(item -> array.add(item));
      json.put("warnings", array);
    }
  }
}
