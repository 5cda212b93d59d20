/*
 * One time range within a day with a throttle value, where both times are kept as strings.
 * toString gives a readable label, and compareTo orders intervals by start time parsed as
 * LocalTime.
 */
package io.zalnetia.common.model;

import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

import java.time.LocalTime;

@DataObject(generateConverter = true)
public class FeThrottlingInterval implements Comparable<FeThrottlingInterval> {

  private String startTime;
  private String endTime;
  private Long throttleValue;

  public FeThrottlingInterval(String startTime, String endTime, Long throttleValue) {
    this.startTime = startTime;
    this.endTime = endTime;
    this.throttleValue = throttleValue;
  }

  public FeThrottlingInterval(JsonObject json) {
    FeThrottlingIntervalConverter.fromJson(json, this);
  }

  public JsonObject toJson() {
    JsonObject json = new JsonObject();
    FeThrottlingIntervalConverter.toJson(this, json);
    return json;
  }

  public String getStartTime() {
    return startTime;
  }

  public void setStartTime(String startTime) {
    this.startTime = startTime;
  }

  public String getEndTime() {
    return endTime;
  }

  public void setEndTime(String endTime) {
    this.endTime = endTime;
  }

  public Long getThrottleValue() {
    return throttleValue;
  }

  public void setThrottleValue(Long throttleValue) {
    this.throttleValue = throttleValue;
  }

  @Override
  public String toString() {
    // When start and end are both "00:00", the label is the whole day; any other pair prints as,
    // for example, "08:00 - 17:30". A null startTime throws NullPointerException here.
    if (startTime.equals("00:00") && endTime.equals("00:00")) {
      return "whole day";
    } else {
      return startTime + " - " + endTime;
    }
  }

  @Override
  public int compareTo(FeThrottlingInterval o) {
    // Parsing happens on each call, so times must be in ISO form such as "08:00"; a value like
    // "8:00" throws DateTimeParseException. End time and throttle value are ignored, so intervals
    // with the same start compare equal.
    return LocalTime.parse(startTime).compareTo(LocalTime.parse(o.startTime));
  }
}
