/*
 * Copies the seven FeCacheRecoveryHistory fields between an object and JSON by key name. fromJson
 * sets a field only when its value has the expected JSON type: numbers for counts, sizes and
 * times, strings for cacheUrl and errorReportFile, and a Boolean for wasAborted. toJson writes the
 * primitive fields every time and the two strings only when they are non-null.
 */
package io.zalnetia.common.model.cache;

import io.vertx.core.json.JsonObject;
import io.vertx.core.json.impl.JsonUtil;

import java.util.Base64;
import java.util.Map;

/**
 * Converter and mapper for {@link io.zalnetia.common.model.cache.FeCacheRecoveryHistory}.
 * NOTE: This class has been automatically generated from the {@link io.zalnetia.common.model.cache.FeCacheRecoveryHistory} original class using Vert.x codegen.
 */
public class FeCacheRecoveryHistoryConverter {

  private static final Base64.Decoder BASE64_DECODER = JsonUtil.BASE64_DECODER;
  private static final Base64.Encoder BASE64_ENCODER = JsonUtil.BASE64_ENCODER;

  /**
   * Unknown keys and mismatched types are skipped without error. For example, a JSON string such
   * as "12" for blocksRecovered leaves that field at its previous value rather than failing.
   */
  public static void fromJson(Iterable<java.util.Map.Entry<String, Object>> json, FeCacheRecoveryHistory obj) {
    for (java.util.Map.Entry<String, Object> member : json) {
      switch (member.getKey()) {
        case "blocksRecovered":
          if (member.getValue() instanceof Number) {
            obj.setBlocksRecovered(((Number)member.getValue()).longValue());
          }
          break;
        case "cacheUrl":
          if (member.getValue() instanceof String) {
            obj.setCacheUrl((String)member.getValue());
          }
          break;
        case "errorReportFile":
          if (member.getValue() instanceof String) {
            obj.setErrorReportFile((String)member.getValue());
          }
          break;
        case "recoveryEndDate":
          if (member.getValue() instanceof Number) {
            obj.setRecoveryEndDate(((Number)member.getValue()).longValue());
          }
          break;
        case "recoveryStartDate":
          if (member.getValue() instanceof Number) {
            obj.setRecoveryStartDate(((Number)member.getValue()).longValue());
          }
          break;
        case "sizeRecovered":
          if (member.getValue() instanceof Number) {
            obj.setSizeRecovered(((Number)member.getValue()).longValue());
          }
          break;
        case "wasAborted":
          if (member.getValue() instanceof Boolean) {
            obj.setWasAborted((Boolean)member.getValue());
          }
          break;
      }
    }
  }

  public static void toJson(FeCacheRecoveryHistory obj, JsonObject json) {
    toJson(obj, json.getMap());
  }

  public static void toJson(FeCacheRecoveryHistory obj, java.util.Map<String, Object> json) {
    json.put("blocksRecovered", obj.getBlocksRecovered());
    if (obj.getCacheUrl() != null) {
      json.put("cacheUrl", obj.getCacheUrl());
    }
    // Leaving out a null errorReportFile keeps the round trip consistent: the key is absent,
    // fromJson never calls the setter, and the field stays null, which toTable reads as having no
    // errors.
    if (obj.getErrorReportFile() != null) {
      json.put("errorReportFile", obj.getErrorReportFile());
    }
    json.put("recoveryEndDate", obj.getRecoveryEndDate());
    json.put("recoveryStartDate", obj.getRecoveryStartDate());
    json.put("sizeRecovered", obj.getSizeRecovered());
    json.put("wasAborted", obj.getWasAborted());
  }
}
