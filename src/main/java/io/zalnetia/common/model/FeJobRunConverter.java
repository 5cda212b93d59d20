/*
 * Copies FeJobRun properties between the run object and JSON. fromJson dispatches on each entry's
 * key and calls the matching setter. It parses instants from ISO_INSTANT strings, enums through
 * their deserialize methods, and nested details and performance objects through their JsonObject
 * constructors. toJson reverses each mapping and writes only non-null properties. The performance
 * and performanceSummary keys share the FeJobPerformance type and its conversion.
 */
package io.zalnetia.common.model;

import io.vertx.core.json.JsonObject;
import io.vertx.core.json.impl.JsonUtil;

import java.time.Instant;
import java.time.format.DateTimeFormatter;
import java.util.Base64;

/**
 * Converter and mapper for {@link io.zalnetia.common.model.FeJobRun}.
 * NOTE: This class has been automatically generated from the {@link io.zalnetia.common.model.FeJobRun} original class using Vert.x codegen.
 */
public class FeJobRunConverter {

  private static final Base64.Decoder BASE64_DECODER = JsonUtil.BASE64_DECODER;
  private static final Base64.Encoder BASE64_ENCODER = JsonUtil.BASE64_ENCODER;

  /**
   * Unknown keys and values of an unexpected type, including JSON null, are skipped and leave the
   * existing field unchanged. A timestamp string that fails to parse is not skipped: the parse
   * throws and stops the loop.
   */
  public static void fromJson(Iterable<java.util.Map.Entry<String, Object>> json, FeJobRun obj) {
    for (java.util.Map.Entry<String, Object> member : json) {
      switch (member.getKey()) {
        case "details":
          if (member.getValue() instanceof JsonObject) {
            obj.setDetails(new FeJobRunDetails((JsonObject)member.getValue()));
          }
          break;
        case "endAt":
          if (member.getValue() instanceof String) {
            // The string is parsed with ISO_INSTANT, the same formatter toJson writes with, so
            // start and end survive a round trip.
            obj.setEndAt(Instant.from(DateTimeFormatter.ISO_INSTANT.parse((String)member.getValue())));
          }
          break;
        case "feedback":
          if (member.getValue() instanceof String) {
            obj.setFeedback(FeJobRunFeedback.deserialize((String)member.getValue()));
          }
          break;
        case "performance":
          if (member.getValue() instanceof JsonObject) {
            obj.setPerformance(new FeJobPerformance((JsonObject)member.getValue()));
          }
          break;
        case "performanceSummary":
          if (member.getValue() instanceof JsonObject) {
            obj.setPerformanceSummary(new FeJobPerformance((JsonObject)member.getValue()));
          }
          break;
        case "progress":
          if (member.getValue() instanceof Number) {
            // Any Number is widened to double, so an integer progress of 1 becomes 1.0, meaning
            // 100%.
            obj.setProgress(((Number)member.getValue()).doubleValue());
          }
          break;
        case "runType":
          if (member.getValue() instanceof String) {
            obj.setRunType(FeJobRunType.deserialize((String)member.getValue()));
          }
          break;
        case "startAt":
          if (member.getValue() instanceof String) {
            obj.setStartAt(Instant.from(DateTimeFormatter.ISO_INSTANT.parse((String)member.getValue())));
          }
          break;
        case "startReason":
          if (member.getValue() instanceof String) {
            obj.setStartReason(FeJobStartReason.deserialize((String)member.getValue()));
          }
          break;
        case "state":
          if (member.getValue() instanceof String) {
            obj.setState(FeJobRunState.deserialize((String)member.getValue()));
          }
          break;
      }
    }
  }

  public static void toJson(FeJobRun obj, JsonObject json) {
    // Delegates to the map overload with the JsonObject's backing map, so the entries appear
    // directly in json.
    toJson(obj, json.getMap());
  }

  /**
   * Every property has a null check, so a run decoded from empty JSON serialises to an empty
   * object.
   */
  public static void toJson(FeJobRun obj, java.util.Map<String, Object> json) {
    if (obj.getDetails() != null) {
      json.put("details", obj.getDetails().toJson());
    }
    if (obj.getEndAt() != null) {
      json.put("endAt", DateTimeFormatter.ISO_INSTANT.format(obj.getEndAt()));
    }
    if (obj.getFeedback() != null) {
      json.put("feedback", FeJobRunFeedback.serialize(obj.getFeedback()));
    }
    if (obj.getPerformance() != null) {
      // Nested objects are embedded as JsonObjects from their own toJson. performance and
      // performanceSummary are written independently, so either one can appear without the other.
      json.put("performance", obj.getPerformance().toJson());
    }
    if (obj.getPerformanceSummary() != null) {
      json.put("performanceSummary", obj.getPerformanceSummary().toJson());
    }
    if (obj.getProgress() != null) {
      json.put("progress", obj.getProgress());
    }
    if (obj.getRunType() != null) {
      json.put("runType", FeJobRunType.serialize(obj.getRunType()));
    }
    if (obj.getStartAt() != null) {
      // The start instant is written with the same ISO_INSTANT formatter that fromJson parses
      // with.
      json.put("startAt", DateTimeFormatter.ISO_INSTANT.format(obj.getStartAt()));
    }
    if (obj.getStartReason() != null) {
      json.put("startReason", FeJobStartReason.serialize(obj.getStartReason()));
    }
    if (obj.getState() != null) {
      json.put("state", FeJobRunState.serialize(obj.getState()));
    }
  }
}
