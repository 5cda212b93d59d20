/*
 * Copies the four white-label text properties between FeWhiteLabel and a Vert.x JSON map. Reading
 * sets a property only when its value is a string, and writing skips null properties, so an unset
 * property appears as a missing key rather than a JSON null.
 */
package io.zalnetia.common.model;

import io.vertx.core.json.JsonObject;
import io.vertx.core.json.impl.JsonUtil;

import java.util.Base64;
import java.util.Map;

/**
 * Converter and mapper for {@link io.zalnetia.common.model.FeWhiteLabel}.
 * NOTE: This class has been automatically generated from the {@link io.zalnetia.common.model.FeWhiteLabel} original class using Vert.x codegen.
 */
public class FeWhiteLabelConverter {

  private static final Base64.Decoder BASE64_DECODER = JsonUtil.BASE64_DECODER;
  private static final Base64.Encoder BASE64_ENCODER = JsonUtil.BASE64_ENCODER;

  /**
   * Fills an existing object: keys that are absent, unknown or not strings leave its current
   * values untouched, so properties set earlier survive.
   */
  public static void fromJson(Iterable<Map.Entry<String, Object>> json, FeWhiteLabel obj) {
    for (Map.Entry<String, Object> member : json) {
      switch (member.getKey()) {
        case "logoUrl":
          if (member.getValue() instanceof String) {
            obj.setLogoUrl((String)member.getValue());
          }
          break;
        case "primaryColor":
          if (member.getValue() instanceof String) {
            obj.setPrimaryColor((String)member.getValue());
          }
          break;
        case "rebrandId":
          if (member.getValue() instanceof String) {
            obj.setRebrandId((String)member.getValue());
          }
          break;
        case "secondaryColor":
          if (member.getValue() instanceof String) {
            obj.setSecondaryColor((String)member.getValue());
          }
          break;
      }
    }
  }

  public static void toJson(FeWhiteLabel obj, JsonObject json) {
    // Delegates to the map overload, writing into the JSON object's own backing map.
    toJson(obj, json.getMap());
  }

  /**
   * A null property produces no key, so a later fromJson pass also leaves that property as it
   * finds it.
   */
  public static void toJson(FeWhiteLabel obj, Map<String, Object> json) {
    if (obj.getLogoUrl() != null) {
      json.put("logoUrl", obj.getLogoUrl());
    }
    if (obj.getPrimaryColor() != null) {
      json.put("primaryColor", obj.getPrimaryColor());
    }
    if (obj.getRebrandId() != null) {
      json.put("rebrandId", obj.getRebrandId());
    }
    if (obj.getSecondaryColor() != null) {
      json.put("secondaryColor", obj.getSecondaryColor());
    }
  }
}
