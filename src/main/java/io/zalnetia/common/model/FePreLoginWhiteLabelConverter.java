/*
 * Maps the seven string fields of FePreLoginWhiteLabel to and from JSON keys with the same names.
 * Reading sets a field only for a known key with a string value; writing puts only the non-null
 * fields. A JsonObject can be passed to fromJson directly because it iterates as map entries, and
 * toJson writes through the JsonObject's backing map.
 */
package io.zalnetia.common.model;

import io.vertx.core.json.JsonObject;
import io.vertx.core.json.impl.JsonUtil;

import java.util.Base64;
import java.util.Map;

/**
 * Converter and Mapper for {@link io.zalnetia.common.model.FePreLoginWhiteLabel}.
 * NOTE: This class has been automatically generated from the {@link io.zalnetia.common.model.FePreLoginWhiteLabel} original class using Vert.x codegen.
 */
public class FePreLoginWhiteLabelConverter {

  private static final Base64.Decoder BASE64_DECODER = JsonUtil.BASE64_DECODER;
  private static final Base64.Encoder BASE64_ENCODER = JsonUtil.BASE64_ENCODER;

  /**
   * Each entry is matched by exact key; unknown keys are ignored and a non-string value (a number
   * or a JSON null, for example) is skipped, so the target keeps its earlier value. With
   * {"logoUrl":"a","primaryColor":5}, only logoUrl is set.
   */
  public static void fromJson(Iterable<java.util.Map.Entry<String, Object>> json, FePreLoginWhiteLabel obj) {
    for (java.util.Map.Entry<String, Object> member : json) {
      switch (member.getKey()) {
        case "domainOrigin":
          if (member.getValue() instanceof String) {
            obj.setDomainOrigin((String)member.getValue());
          }
          break;
        case "downloadLink":
          if (member.getValue() instanceof String) {
            obj.setDownloadLink((String)member.getValue());
          }
          break;
        case "faviconUrl":
          if (member.getValue() instanceof String) {
            obj.setFaviconUrl((String)member.getValue());
          }
          break;
        case "logoUrl":
          if (member.getValue() instanceof String) {
            obj.setLogoUrl((String)member.getValue());
          }
          break;
        case "pageTitle":
          if (member.getValue() instanceof String) {
            obj.setPageTitle((String)member.getValue());
          }
          break;
        case "primaryColor":
          if (member.getValue() instanceof String) {
            obj.setPrimaryColor((String)member.getValue());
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

  public static void toJson(FePreLoginWhiteLabel obj, JsonObject json) {
    // Delegates to the map overload with json.getMap(), so the entries land in the JsonObject
    // passed in.
    toJson(obj, json.getMap());
  }

  /**
   * Each field is checked for null separately, so an object with only pageTitle set produces
   * {"pageTitle":...} and no other keys; existing keys in the map are overwritten but never
   * removed.
   */
  public static void toJson(FePreLoginWhiteLabel obj, java.util.Map<String, Object> json) {
    if (obj.getDomainOrigin() != null) {
      json.put("domainOrigin", obj.getDomainOrigin());
    }
    if (obj.getDownloadLink() != null) {
      json.put("downloadLink", obj.getDownloadLink());
    }
    if (obj.getFaviconUrl() != null) {
      json.put("faviconUrl", obj.getFaviconUrl());
    }
    if (obj.getLogoUrl() != null) {
      json.put("logoUrl", obj.getLogoUrl());
    }
    if (obj.getPageTitle() != null) {
      json.put("pageTitle", obj.getPageTitle());
    }
    if (obj.getPrimaryColor() != null) {
      json.put("primaryColor", obj.getPrimaryColor());
    }
    if (obj.getSecondaryColor() != null) {
      json.put("secondaryColor", obj.getSecondaryColor());
    }
  }
}
