/*
 * Copies FeJobReport properties between the report and JSON. fromJson applies each recognised key
 * through its setter and builds the nested FeJobRun from its own JSON object. toJson writes each
 * non-null property under the same key. Because fromJson goes through the setters, it bypasses the
 * non-null checks of the report's field constructor.
 */
package io.zalnetia.common.model;

import io.vertx.core.json.JsonObject;
import io.vertx.core.json.impl.JsonUtil;

import java.util.Base64;

/**
 * Converter and mapper for {@link io.zalnetia.common.model.FeJobReport}.
 * NOTE: This class has been automatically generated from the {@link io.zalnetia.common.model.FeJobReport} original class using Vert.x codegen.
 */
public class FeJobReportConverter {

  private static final Base64.Decoder BASE64_DECODER = JsonUtil.BASE64_DECODER;
  private static final Base64.Encoder BASE64_ENCODER = JsonUtil.BASE64_ENCODER;

  /**
   * Unknown keys and values of the wrong type, including JSON null, are ignored and leave the
   * earlier field value in place. No key is required, so a report decoded from incomplete JSON can
   * hold null ids or a null run.
   */
  public static void fromJson(Iterable<java.util.Map.Entry<String, Object>> json, FeJobReport obj) {
    for (java.util.Map.Entry<String, Object> member : json) {
      switch (member.getKey()) {
        case "destinationPath":
          if (member.getValue() instanceof String) {
            obj.setDestinationPath((String)member.getValue());
          }
          break;
        case "id":
          if (member.getValue() instanceof String) {
            obj.setId((String)member.getValue());
          }
          break;
        case "jobId":
          if (member.getValue() instanceof String) {
            obj.setJobId((String)member.getValue());
          }
          break;
        case "jobName":
          if (member.getValue() instanceof String) {
            obj.setJobName((String)member.getValue());
          }
          break;
        case "jobRun":
          if (member.getValue() instanceof JsonObject) {
            // The nested run is decoded by FeJobRun's JsonObject constructor, which in turn uses
            // FeJobRunConverter.
            obj.setJobRun(new FeJobRun((JsonObject)member.getValue()));
          }
          break;
        case "jobSourceName":
          if (member.getValue() instanceof String) {
            obj.setJobSourceName((String)member.getValue());
          }
          break;
        case "jobSourceUrl":
          if (member.getValue() instanceof String) {
            obj.setJobSourceUrl((String)member.getValue());
          }
          break;
      }
    }
  }

  public static void toJson(FeJobReport obj, JsonObject json) {
    // Delegates to the map overload with the JsonObject's backing map, so the entries appear
    // directly in json.
    toJson(obj, json.getMap());
  }

  public static void toJson(FeJobReport obj, java.util.Map<String, Object> json) {
    // Every property has a null check, so null fields are left out instead of being written as
    // JSON null. When that JSON is read back, fromJson leaves those fields null.
    if (obj.getDestinationPath() != null) {
      json.put("destinationPath", obj.getDestinationPath());
    }
    if (obj.getId() != null) {
      json.put("id", obj.getId());
    }
    if (obj.getJobId() != null) {
      json.put("jobId", obj.getJobId());
    }
    if (obj.getJobName() != null) {
      json.put("jobName", obj.getJobName());
    }
    if (obj.getJobRun() != null) {
      // The run is stored as the nested JsonObject built by FeJobRun.toJson.
      json.put("jobRun", obj.getJobRun().toJson());
    }
    if (obj.getJobSourceName() != null) {
      json.put("jobSourceName", obj.getJobSourceName());
    }
    if (obj.getJobSourceUrl() != null) {
      json.put("jobSourceUrl", obj.getJobSourceUrl());
    }
  }
}
